/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): one page of
 * video rows of a category; answers a RespVideoBean.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;

public class RequestGetVideo {

    public static void getData(ReqVideoBean req, StringCallback callback) {
        HttpRequest.post("/api/video/list", req, callback);
    }
}
