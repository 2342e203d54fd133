/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): the shared
 * transport of the request classes. A request bean goes as JSON in a POST to the backend (stand-in)
 * whose base URL is the system property "backend.url" (default http://127.0.0.1:8080), read at
 * every request. The answer reaches the callback on the main thread (see OkHttpUtils).
 */
package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class HttpRequest {

    public static String baseUrl() {
        String url = System.getProperty("backend.url", "http://127.0.0.1:8080");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static void post(String path, Object bean, StringCallback callback) {
        OkHttpUtils.postString().url(baseUrl() + path).content(new Gson().toJson(bean)).build().execute(callback);
    }
}
