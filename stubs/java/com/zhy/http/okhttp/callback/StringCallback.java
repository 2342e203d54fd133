/*
 * Stand-in for okhttputils' StringCallback (com.zhy:okhttputils, not served by Maven Central).
 * Written from the app's callers: they override onError and onResponse only; both are called on
 * the Android main thread by OkHttpUtils.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    /** Runs on the network thread: turns a successful (2xx) response into the text handed to onResponse. */
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body() == null ? "" : response.body().string();
    }

    /** Network failure, cancellation, or an HTTP status other than 2xx. */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
