/*
 * Wraps one generic info list item read from JSON: a view type code and an untyped data payload.
 */
package com.fennevo.mobile.kqd1.ui.home.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;

/**
 * @desc 通用资讯用实体
 */
public class BaseInfoIndexEntity implements ItemTyped{

    @SerializedName("itemViewType")
    private int itemViewType;

    /**
     * Declared as Object, so callers must check its runtime type before casting.
     */
    @SerializedName("data")
    private Object data;

    public int getItemViewType() {
        return itemViewType;
    }

    public Object getData() {
        return data;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setData(Object data) {
        this.data = data;
    }


    /**
     * Returns 0 for every instance, whatever itemViewType holds.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
