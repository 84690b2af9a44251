/*
 * Parses an HTTP response body into the requested type. The text comes from parseResponse, is
 * returned as-is when String is requested, and otherwise goes through Gson.
 */
package com.app.mobile1;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * Responsible for parsing Response Body
 */
public class GsonResponseParser<T> extends TypeToken2<T> {

    public GsonResponseParser(Type type) {
        super(type);
    }

    /**
     * 按指定类型创建解析器
     */
    public static <T> GsonResponseParser<T> create(Class<T> type) {
        return new GsonResponseParser<>(type);
    }

    @Override
    public T parseBody(Response response) throws IOException {
        String bodyStr = parseResponse(response);
        if (type == String.class) {
            return (T) bodyStr;
        }
        T data = GsonUtil.fromJson(bodyStr, type);
        // A body that Gson turns into null is reported as a parse failure.
        if (data == null) throw new ApiException("data parse fail", response);
        return data;
    }
}
