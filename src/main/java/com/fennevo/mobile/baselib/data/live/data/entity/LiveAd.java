package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The advert line of a live room: its text, colours, place and link. A room without one gets a hidden LiveAd.
 */
public class LiveAd {
    @SerializedName("content")
    private String content;
    @SerializedName("position")
    private String position;
    @SerializedName("ftColor")
    private String ftColor;
    @SerializedName("bgColor")
    private String bgColor;
    @SerializedName("browseType")
    private String browseType;
    @SerializedName("url")
    private String url;
    @SerializedName("hidden")
    private boolean hidden;

    public String getContent() {
        return content;
    }

    public String getPosition() {
        return position;
    }

    public String getFtColor() {
        return ftColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBrowseType() {
        return browseType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
