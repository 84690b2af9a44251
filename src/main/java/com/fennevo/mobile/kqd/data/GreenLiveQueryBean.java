/*
 * Serializable Gson data holder for three integer flags, listType, isShielded and notGreenLive,
 * each mapped by @SerializedName to a JSON key of the same name and exposed through getters and
 * setters.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GreenLiveQueryBean implements Serializable {

    /**
     * listType is private, while isShielded and notGreenLive are public, so other code can read or
     * write those two fields directly.
     */
    @SerializedName("listType")
    private int listType;

    @SerializedName("isShielded")
    public int isShielded;

    @SerializedName("notGreenLive")
    public int notGreenLive;

    public int getIsShielded() {
        return isShielded;
    }

    public int getListType() {
        return listType;
    }

    public int getNotGreenLive() {
        return notGreenLive;
    }

    public void setIsShielded(int isShielded) {
        this.isShielded = isShielded;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setNotGreenLive(int notGreenLive) {
        this.notGreenLive = notGreenLive;
    }
}
