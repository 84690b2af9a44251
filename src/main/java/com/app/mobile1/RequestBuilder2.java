/*
 * Fluent builder that fills one RequestConfig and passes it to an OptionsPickerView. The
 * constructor stores the context and event listener, and each setter writes one field and returns
 * the builder for chaining.
 */
package com.app.mobile1;

import android.content.Context;

public class RequestBuilder2 {
    public RequestConfig config;

    public RequestBuilder2(Context context, OnViewEventListener listener) {
        config = new RequestConfig(1);
        config.context = context;
        config.eventListener = listener;
    }

    public RequestBuilder2 setListener(RequestListener listener) {
        config.listener = listener;
        return this;
    }

    public RequestBuilder2 setTimeoutMillis(int timeoutMillis) {
        config.timeoutMillis = timeoutMillis;
        return this;
    }

    public RequestBuilder2 setRetryCount(int retryCount) {
        config.retryCount = retryCount;
        return this;
    }

    public RequestBuilder2 setCacheSize(int cacheSize) {
        config.cacheSize = cacheSize;
        return this;
    }

    /**
     * The config object is passed as is, not copied here, so setter calls on this builder after
     * build reach the same object the view holds.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }
}
