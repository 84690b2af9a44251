/*
 * Gson-mapped circle record holding the id, name, icon, background image and introduction. It
 * serves as a list item whose type comes from itemViewType, and it is Serializable so it can
 * travel in an Intent or Bundle.
 */
package com.fennevo.mobile.circle.model.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;

import java.io.Serializable;

public class CircleHotItemBean implements Serializable ,ItemTyped{
    /**
     * Defaults to 0 when the JSON omits it, so getItemType then returns 0.
     */
    @SerializedName("itemViewType")
    private int itemViewType;

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("icon")
    public String icon;
    @SerializedName("id")
    public long id;
    @SerializedName("backgroundMap")
    public String backgroundMap;
    @SerializedName("circleBriefIntroduction")
    public String circleBriefIntroduction;
}
