package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A lucky packet (福袋) being given out in the room: who gives it, how many diamonds (in cents) and how long it lasts.
 */
public class LuckyPkg {
    @SerializedName("id")
    private String id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("amount")
    private String amount;
    @SerializedName("duration")
    private long duration;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAmount() {
        return amount;
    }

    public long getDuration() {
        return duration;
    }
}
