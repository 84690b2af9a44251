package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the noble (VIP) page needs to know of the room it was opened from.
 */
public class VipHomeParam implements Serializable {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("tabName")
    private String tabName;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
