package com.fennevo.mobile.kqd1.data;

/**
 * Short address returned for a share.
 */
public class ShareUrlData {

    public String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
