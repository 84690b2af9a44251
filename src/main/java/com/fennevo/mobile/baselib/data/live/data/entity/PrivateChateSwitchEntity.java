package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Whether private chat is open, and the link it opens.
 */
public class PrivateChateSwitchEntity {
    @SerializedName("isOpen")
    public boolean isOpen;
    @SerializedName("privateLink")
    public String privateLink;
}
