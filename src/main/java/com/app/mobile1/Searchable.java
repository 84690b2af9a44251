package com.app.mobile1;

import okhttp3.Request;

/**
 * The request side of a FileStorage: its URL, the OkHttp request built from it, and the timeouts
 * and retry mode that HttpClients applies to the call.
 */
public interface Searchable {
    String getUrl();

    Request buildRequest();

    long getConnectTimeout();

    long getReadTimeout();

    long getWriteTimeout();

    int getRetryMode();
}
