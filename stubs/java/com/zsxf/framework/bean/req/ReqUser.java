/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): request about the
 * user a token belongs to, sent as JSON to the backend.
 */
package com.zsxf.framework.bean.req;

public class ReqUser {

    private String appId;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
