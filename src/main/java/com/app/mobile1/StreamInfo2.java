/*
 * Gson-mapped stream settings that carry a CDN string, a token and an open flag, read from the
 * JSON keys of the same names.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

public class StreamInfo2 {

    @SerializedName("cdn")
    private String cdn;
    /**
     * The constructor leaves this false and no getter exposes it; only Gson deserialization and
     * toString touch it.
     */
    @SerializedName("openFlag")
    private boolean openFlag;
    @SerializedName("token")
    private String token;

    public StreamInfo2(String cdn, String token) {
        this.cdn = cdn;
        this.token = token;
    }

    public String getCdn() {
        return cdn;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "ItemListBean{" +
                "cdn='" + cdn + '\'' +
                ", openFlag=" + openFlag +
                ", token='" + token + '\'' +
                '}';
    }
}
