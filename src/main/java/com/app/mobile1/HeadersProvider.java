/*
 * Exposes OkHttp headers, with add and set operations that return FileStorage.
 */
package com.app.mobile1;

import okhttp3.Headers;

public interface HeadersProvider {


    Headers getHeaders();

    FileStorage addHeader(String key, String value);

    FileStorage setHeader(String name, String value);
}
