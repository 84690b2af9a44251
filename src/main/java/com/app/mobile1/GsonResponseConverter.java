/*
 * Turns an HTTP response body into the data field of a CollectResult envelope. Gson first tries
 * the generic type built from this converter's type argument, then the raw class. A null result or
 * any parse error becomes an ApiException, and a non-200 code is thrown with the server's message.
 */
package com.app.mobile1;

import java.io.IOException;

import okhttp3.Response;

import rxhttp.wrapper.utils.GsonUtil;

public class GsonResponseConverter<T> extends TypeToken2<T> {

    public GsonResponseConverter() {
    }

    public <T> GsonResponseConverter(Class<T> type) {
        super(type);
    }

    @Override
    public T parseBody(Response response) throws IOException {
        String json = parseResponse(response);
        ParameterizedTypeImpl params = ParameterizedTypeImpl.of(CollectResult.class, type);
        CollectResult<T> bean = null;
        try {
            bean = (CollectResult<T>) GsonUtil.fromJson(json, params);
            if (bean == null) bean = (CollectResult<T>) GsonUtil.fromJson(json, CollectResult.class);
            if (bean == null) throw new ApiException("data parse fail", response);

        } catch (Exception e) {
            e.printStackTrace();
            throw new ApiException("data parse fail", response);
        }

        // The code is checked for every user, logged in or not, before data is returned.
        if (bean.getCode() != 200) {
            throw new ApiException(String.valueOf(bean.getCode()), bean.getMessage(), response);
        }
        // A missing String payload is returned as an empty string instead of null; other types can
        // still return null.
        if (bean.getData() == null && type == String.class) bean.setData((T) "");
        return bean.getData();
    }
}
