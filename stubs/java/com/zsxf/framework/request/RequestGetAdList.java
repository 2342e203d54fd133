/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): ad (banner)
 * list by code; answers a RespAdBean.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqGetAdListBean;

public class RequestGetAdList {

    public static void getData(ReqGetAdListBean req, StringCallback callback) {
        HttpRequest.post("/api/ad/list", req, callback);
    }
}
