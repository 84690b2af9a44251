package com.fennevo.mobile.baselib.data.live.data.entity;

import com.app.mobile1.ItemTyped;
import com.fennevo.mobile.common.data.bean.LevelComparable;
import com.fennevo.mobile.anchor.AnchorInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Today's hot anchors of the anchor home page; the page shows them above its list.
 */
public class AnchorTodayHotGroup implements ItemTyped, LevelComparable {
    private int itemType;
    @SerializedName("hotAnchors")
    private List<AnchorInfo> hotAnchors;

    public AnchorTodayHotGroup() {
    }

    public AnchorTodayHotGroup(List<AnchorInfo> hotAnchors) {
        this.hotAnchors = hotAnchors;
    }

    @Override
    public int getLevel() {
        return 2;
    }

    public List<AnchorInfo> getHotAnchors() {
        return hotAnchors;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
