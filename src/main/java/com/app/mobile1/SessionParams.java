package com.app.mobile1;

import java.util.Map;

/**
 * The source a Session downloads: its url, the content types known per url and the request
 * headers.
 */
public class SessionParams {
    public final String url;
    public final Map<String, String> infoStorage;
    public final Map<String, String> headerSource;

    public SessionParams(String url, Map<String, String> infoStorage, Map<String, String> headerSource) {
        this.url = url;
        this.infoStorage = infoStorage;
        this.headerSource = headerSource;
    }
}
