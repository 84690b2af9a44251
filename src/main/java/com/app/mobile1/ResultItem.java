package com.app.mobile1;

/**
 * One stream of a group: where it is loaded from, and its bitrate.
 */
public final class ResultItem {
    public final String baseUrl;
    public final int bitrate;

    public ResultItem(String baseUrl, int bitrate) {
        this.baseUrl = baseUrl;
        this.bitrate = bitrate;
    }
}
