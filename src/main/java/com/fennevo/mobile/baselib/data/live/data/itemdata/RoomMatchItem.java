/*
 * List entry pairing a type code and span size with one HotMatchEntity. Unlike HotMatchDataItem,
 * its payload is typed, so Gson parses data straight into that entity.
 */
package com.fennevo.mobile.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.live.data.entity.HotMatchEntity;
import com.app.mobile1.ItemTyped;

public class RoomMatchItem implements ItemTyped {
    /**
     * itemType : 数据类型
     * spanSize : 宽度
     * data : 数据
     */

    @SerializedName("itemType")
    private int itemType;
    /**
     * spanSize is stored exactly as given; nothing here limits its range.
     */
    @SerializedName("spanSize")
    private int spanSize;
    @SerializedName("data")
    private HotMatchEntity data;

    /**
     * No no-arg constructor is declared, so Gson has to build instances without running this
     * constructor.
     */
    public RoomMatchItem(int itemType, int spanSize, HotMatchEntity data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    public HotMatchEntity getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setData(HotMatchEntity data) {
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
