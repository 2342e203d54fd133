/*
 * Stand-in for okhttputils' RequestCall (com.zhy:okhttputils, not served by Maven Central): a built
 * request waiting to be executed through OkHttpUtils.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

public class RequestCall {

    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public void execute(StringCallback callback) {
        OkHttpUtils.getInstance().execute(request, id, callback);
    }
}
