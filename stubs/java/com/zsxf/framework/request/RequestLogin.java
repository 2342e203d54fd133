/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): login; answers
 * a RespLoginBean whose data is the new user token.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;

public class RequestLogin {

    public static void login(ReqLoginBean req, StringCallback callback) {
        HttpRequest.post("/api/user/login", req, callback);
    }
}
