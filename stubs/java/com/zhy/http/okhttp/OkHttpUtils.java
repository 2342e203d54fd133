/*
 * Stand-in for okhttputils' OkHttpUtils (com.zhy:okhttputils, not served by Maven Central): only the
 * part the com.zsxf.framework stand-in uses. Requests are handed on to okhttp3; results reach the
 * callback on the Android main thread. Any HTTP status other than 2xx is reported as an error.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build());
                }
            }
        }
        return instance;
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Sends the request asynchronously; the callback is called once, on the main thread. */
    public void execute(Request request, final int id, final StringCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, id, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendError(call, new IOException("Canceled!"), id, callback);
                    } else if (!response.isSuccessful()) {
                        sendError(call, new IOException("request failed, response's code is : " + response.code()), id, callback);
                    } else {
                        final String body = callback.parseNetworkResponse(response, id);
                        mainHandler().post(() -> callback.onResponse(body, id));
                    }
                } catch (Exception e) {
                    sendError(call, e, id, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendError(final Call call, final Exception e, final int id, final StringCallback callback) {
        mainHandler().post(() -> callback.onError(call, e, id));
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
