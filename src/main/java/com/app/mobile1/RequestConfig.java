package com.app.mobile1;

import android.content.Context;

import java.util.Map;

/**
 * Settings handed on as one object. The domain checker reads the host, api path and params of its
 * ping and report requests, and the domain fetch the body of its fallback request (null where a
 * config sets none); an options picker reads its context, listeners and colours.
 */
public class RequestConfig implements ApiRequest {
    public int type;
    public Context context;
    public OnViewEventListener eventListener;
    public RequestListener listener;
    public int timeoutMillis;
    public int retryCount;
    public int cacheSize;

    public RequestConfig() {
    }

    public RequestConfig(int type) {
        this.type = type;
    }

    public String getHost() {
        return null;
    }

    public String getApi() {
        return null;
    }

    public Map<String, String> getParams() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public String getBody() {
        return null;
    }
}
