/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): checks a
 * phone number for a product; answers a RespCommon.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqCheckMobile;

public class RequestCheckMoblieConfig {

    public static void getData(ReqCheckMobile req, StringCallback callback) {
        HttpRequest.post("/api/mobile/check", req, callback);
    }
}
