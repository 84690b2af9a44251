package com.fennevo.mobile.baselib.data.live.data.entity;

import com.app.mobile1.ItemTyped;
import com.fennevo.mobile.common.data.bean.LevelComparable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The hot matches row of the anchor home page.
 */
public class AnchorHotMatchGroup implements ItemTyped, LevelComparable {
    @SerializedName("hotMatchs")
    private List<AnchorHotMatch> hotMatchs;

    public AnchorHotMatchGroup() {
    }

    public AnchorHotMatchGroup(List<AnchorHotMatch> hotMatchs) {
        this.hotMatchs = hotMatchs;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs;
    }

    @Override
    public int getItemType() {
        return 13;
    }
}
