/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): profile of
 * the token's user (answers a RespUserInfoBean) and account deletion.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {

    public static void getUserInfo(ReqUser req, StringCallback callback) {
        HttpRequest.post("/api/user/info", req, callback);
    }

    public static void userLogOff(ReqUser req, StringCallback callback) {
        HttpRequest.post("/api/user/logoff", req, callback);
    }
}
