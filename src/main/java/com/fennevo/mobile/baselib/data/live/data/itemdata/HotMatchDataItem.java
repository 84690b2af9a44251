/*
 * Mixed list entry holding a type code, a span size, an optional base position and an untyped
 * payload, so one list can carry banners, jump links, live matches and hot matches. getItemType
 * exposes the code through ItemTyped.
 */
package com.fennevo.mobile.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;

public class HotMatchDataItem implements ItemTyped {
    /**
     * These are the codes for itemType. Nothing here ties the class of data to the chosen code, so
     * callers must pick both together.
     */
    public static final int BANNER = 1;
    public static final int JUMP_LINK = 2;
    public static final int MATCH_LIVE = 3;
    public static final int HOT_MATCH = 4;

    @SerializedName("basePos")
    private int basePos;
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("spanSize")
    private int spanSize;
    /**
     * Declared as Object, so a Gson parse of this field yields generic maps or lists rather than a
     * specific entity class.
     */
    @SerializedName("data")
    private Object data;

    public HotMatchDataItem(int basePos, int itemType, int spanSize, Object data) {
        this.basePos = basePos;
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    /**
     * Shorthand for items that have no base position; basePos is left at 0.
     */
    public HotMatchDataItem(int itemType, int spanSize, Object item){
        this.basePos = 0;
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = item;
    }

    public int getBasePos() {
        return basePos;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setBasePos(int basePos) {
        this.basePos = basePos;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
