package com.fennevo.mobile.baselib.data.live.data.entity;

import com.app.mobile1.ItemTyped;

/**
 * 主播首页列表中的轮播图一组；首页不显示这一组。
 */
public class AnchorBannerBeanGroup implements ItemTyped {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
