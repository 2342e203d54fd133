/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): answer of a
 * remote-setting lookup by keyword: {code, msg, data:[{keyword, configValue, remark, adType, payType}]}.
 */
package com.zsxf.framework.bean;

import java.util.List;

public class ConfigBean extends RespCommon {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String keyword;
        private String configValue;
        private String remark;
        private String adType;
        private String payType;

        public String getConfigValue() {
            return configValue;
        }

        public String getRemark() {
            return remark;
        }

        public String getAdType() {
            return adType;
        }

        public String getPayType() {
            return payType;
        }
    }
}
