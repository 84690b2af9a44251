/*
 * Turns an HTTP response into a PagedResponse for the element type given at construction. It reads
 * the body text, deserialises it with Gson as CollectResult wrapping PagedResponse of that type,
 * and unwraps the data field. A null parse result always throws ApiException. Outside guest mode,
 * a code other than 200 or a null data field also throws.
 */
package com.app.mobile1;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 自定义报文带解析
 */
public class ApiResponseConverter<T> extends TypeToken2<PagedResponse<T>> {
    public ApiResponseConverter(Type type) {
        super(type);
    }

    @Override
    public PagedResponse<T> parseBody(Response response) throws IOException {
        Type type = ParameterizedTypeImpl.of(CollectResult.class, PagedResponse.class, this.type);
        String data = parseResponse(response);

        CollectResult info = GsonUtil.fromJson(data, type);
        if (info == null) {
            throw new ApiException("data parse fail", response);
        }

        // Guest mode skips both the code check and the null check, so callers may receive null
        // data here.
        if (NetworkConfig.getLoginChecker() != null && NetworkConfig.getLoginChecker().isGuestMode()) {
            return (PagedResponse<T>) info.getData();
        } else {
            if (info.getCode() != 200)
                throw new ApiException(String.valueOf(info.getCode()), info.getMsg(), response);
            PagedResponse<T> bean = (PagedResponse<T>) info.getData();
            if (bean == null) {
                throw new ApiException(String.valueOf(info.getCode()), info.getMsg(), response);
            } else {
                return bean;
            }
        }
    }
}
