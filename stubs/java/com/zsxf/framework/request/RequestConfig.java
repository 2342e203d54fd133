/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): remote setting
 * lookup by keyword; answers a ConfigBean.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

public class RequestConfig {

    public static void getData(ReqConfig req, StringCallback callback) {
        HttpRequest.post("/api/config", req, callback);
    }
}
