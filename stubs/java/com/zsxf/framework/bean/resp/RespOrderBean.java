/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): answer of an
 * order creation: {code, msg, data:{mwebUrl, outTradeNo, payDomain, prepayid}}.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;

public class RespOrderBean extends RespCommon {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mwebUrl;
        private String outTradeNo;
        private String payDomain;
        private String prepayid;

        public String getMwebUrl() {
            return mwebUrl;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPayDomain() {
            return payDomain;
        }

        public String getPrepayid() {
            return prepayid;
        }
    }
}
