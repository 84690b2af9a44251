/*
 * List row that holds the hot circles; getItemType returns itemViewType so that a mixed adapter
 * can choose this row's layout.
 */
package com.fennevo.mobile.kqd1.ui.community.data;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.circle.model.entity.CircleHotItemBean;
import com.app.mobile1.ItemTyped;

import java.util.List;

/**
 * @des:热门圈子列表。
 */
public class CommunityHotCircle implements ItemTyped {
    /**
     * Defaults to 0, which equals CommunityHotConstant.TYPE_HOT_CIRCLES. An itemViewType key in
     * the JSON, or a call to setItemViewType, overrides it.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 0;
    @SerializedName("hotCircleList")
    private List<CircleHotItemBean> hotCircleList;

    public CommunityHotCircle() {

    }

    public List<CircleHotItemBean> getHotCircleList() {
        return hotCircleList;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    public void setHotCircleList(List<CircleHotItemBean> hotCircleList) {
        this.hotCircleList = hotCircleList;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

}
