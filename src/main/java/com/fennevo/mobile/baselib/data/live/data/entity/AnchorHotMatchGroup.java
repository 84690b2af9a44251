package com.fennevo.mobile.baselib.data.live.data.entity;

import com.app.mobile1.ItemTyped;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The hot matches row of the anchor home page.
 */
public class AnchorHotMatchGroup implements ItemTyped {
    @SerializedName("hotMatchs")
    private List<AnchorHotMatch> hotMatchs;

    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs;
    }

    @Override
    public int getItemType() {
        return 13;
    }
}
