package com.fennevo.mobile.baselib.data.live.data.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The day's lucky boxes: how many are ready and opened, and the box that counts down next.
 */
public class LuckyBoxGroup {
    @SerializedName("boxes")
    private List<LuckyBox> boxes;
    @SerializedName("next")
    private LuckyBox next;
    @SerializedName("current")
    private LuckyBox current;
    @SerializedName("enableCount")
    private int enableCount;
    @SerializedName("opentCount")
    private int opentCount;

    public void setBoxes(List<LuckyBox> boxes) {
        this.boxes = boxes;
    }

    public LuckyBox getNext() {
        return next;
    }

    public void setNext(LuckyBox next) {
        this.next = next;
    }

    public void setCurrent(LuckyBox current) {
        this.current = current;
    }

    public int getEnableCount() {
        return enableCount;
    }

    public void setEnableCount(int enableCount) {
        this.enableCount = enableCount;
    }

    public void setOpentCount(int opentCount) {
        this.opentCount = opentCount;
    }
}
