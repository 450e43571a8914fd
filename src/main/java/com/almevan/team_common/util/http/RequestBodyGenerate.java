/*
 * Serializes a parameter map with Gson into an OkHttp JSON request body.
 */
package com.almevan.team_common.util.http;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数生成：参数 Map 转 JSON 请求体
 */
public class RequestBodyGenerate {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 新的空参数表，每次调用都是新的对象
     */
    public static Map<String, Object> getMap() {
        return new HashMap<>();
    }

    /**
     * 参数表转成 JSON 请求体
     */
    public static RequestBody generateRequestBody(Map<String, ?> params) {
        // A null map is sent as an empty JSON object "{}" rather than the text "null"; a new Gson
        // is built on each call.
        String json = new Gson().toJson(params != null ? params : new HashMap<String, Object>());
        return RequestBody.create(JSON, json);
    }
}
