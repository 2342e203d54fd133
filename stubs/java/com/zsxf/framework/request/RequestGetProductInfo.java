/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): products
 * of one use type; answers a RespRechageBean.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

public class RequestGetProductInfo {

    public static void getData(ReqRechageBean req, StringCallback callback) {
        HttpRequest.post("/api/product/list", req, callback);
    }
}
