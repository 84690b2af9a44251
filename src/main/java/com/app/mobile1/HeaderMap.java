package com.app.mobile1;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

/**
 * Request headers built by Glide's LazyHeaders, with its default User-Agent.
 */
public final class HeaderMap implements HeaderProvider {
    public final Headers headers;

    public HeaderMap(Headers headers) {
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    public static final class Builder {
        public HeaderMap build() {
            return new HeaderMap(new LazyHeaders.Builder().build());
        }
    }
}
