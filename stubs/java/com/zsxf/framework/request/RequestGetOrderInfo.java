/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): creates an
 * order (never paid here); answers a RespOrderBean, or a RespCommon with a non-"0" code.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

public class RequestGetOrderInfo {

    public static void getData(ReqOrderBean req, StringCallback callback) {
        HttpRequest.post("/api/order/create", req, callback);
    }
}
