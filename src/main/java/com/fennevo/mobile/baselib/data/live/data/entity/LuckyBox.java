package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A lucky box (宝箱) of the day. openStatus is "1" opened, "2" ready to open, "3" still counting down; countdown is in milliseconds.
 */
public class LuckyBox {
    @SerializedName("index")
    private int index;
    @SerializedName("openStatus")
    private String openStatus;
    @SerializedName("currentTime")
    private String currentTime;
    @SerializedName("countdown")
    private long countdown;
    @SerializedName("openTime")
    private String openTime;
    @SerializedName("key")
    private String key;
    @SerializedName("next")
    private boolean next;
    @SerializedName("last")
    private boolean last;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
