package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The heat (热度) of a live broadcast.
 */
public class AnchorHotNum {
    @SerializedName("anchorHot")
    private String anchorHot;

    public String getAnchorHot() {
        return anchorHot;
    }
}
