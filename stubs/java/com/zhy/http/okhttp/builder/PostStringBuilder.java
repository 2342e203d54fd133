/*
 * Stand-in for okhttputils' PostStringBuilder (com.zhy:okhttputils, not served by Maven Central):
 * builds a POST whose body is a string (JSON by default).
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String url;
    private String content = "";
    /**
     * Posts JSON by default in this stub, whereas okhttputils falls back to plain text when no
     * media type is set.
     */
    private MediaType mediaType = JSON;
    private int id;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder id(int id) {
        this.id = id;
        return this;
    }

    public RequestCall build() {
        Request request = new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build();
        return new RequestCall(request, id);
    }
}
