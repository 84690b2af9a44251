package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The basic info of a live room: its anchor, chat, title and settings.
 */
public class LiveDetailBasicEntity extends LiveDetailEntityV4 {
    @SerializedName("liveType")
    private int liveType;

    public int getLiveType() {
        return liveType;
    }
}
