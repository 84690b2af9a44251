/*
 * Gson maps the JSON keys url and shortUrl to these fields; only shortUrl has a getter.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

public class ShortUrlResult {

    @SerializedName("url")
    private String url;

    public String getShortUrl() {
        return shortUrl;
    }

    @SerializedName("shortUrl")
    private String shortUrl;
}
