/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): stores a
 * feedback entry (answers {code, msg}) and lists a device's feedback (answers a RespFeedBackListBean).
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.bean.req.ReqFeedBackList;

public class RequsetFeedBack {

    public static void addData(ReqFeedBack req, StringCallback callback) {
        HttpRequest.post("/api/feedback/add", req, callback);
    }

    public static void getData(ReqFeedBackList req, StringCallback callback) {
        HttpRequest.post("/api/feedback/list", req, callback);
    }
}
