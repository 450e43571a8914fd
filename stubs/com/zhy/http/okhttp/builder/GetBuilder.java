// Stand-in for okhttputils (com.zhy.http.okhttp): a small working replacement written for this project from its callers; not the library's code.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Collects a GET request: url, headers and an id echoed to the callback.
 */
public class GetBuilder {

    private String mUrl;
    private Object mTag;
    private int mId;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public GetBuilder tag(Object tag) {
        mTag = tag;
        return this;
    }

    public GetBuilder id(int id) {
        mId = id;
        return this;
    }

    public GetBuilder addHeader(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder().url(mUrl).get();
        if (mTag != null) {
            builder.tag(mTag);
        }
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return new RequestCall(builder.build(), mId);
    }
}
