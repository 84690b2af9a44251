package com.fennevo.mobile.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;

/**
 * One horn (喇叭) message the user has sent: its text, its state (type) and when it was sent.
 */
public class TheHornItem {
    @SerializedName("content")
    private String content;
    @SerializedName("type")
    private String type;
    @SerializedName("createdDate")
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
