/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): asks the
 * backend to resolve a bilibili video page link to a play URL. The answer arrives on the main thread.
 */
package com.zsxf.framework.request.bilibili;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.HttpRequest;

import java.util.Collections;

import okhttp3.Call;

public class RequestBilibili {

    public static void getPlayUrl(String url, final BilibiliCallBackListener listener) {
        HttpRequest.post("/api/bilibili/playurl", Collections.singletonMap("url", url), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.fail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                listener.success(response);
            }
        });
    }
}
