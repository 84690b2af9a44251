package com.fennevo.mobile.baselib.data.live.data.entity;

import com.app.mobile1.ItemTyped;
import com.fennevo.mobile.common.data.bean.LevelComparable;

/**
 * 主播首页列表中的轮播图一组；首页不显示这一组。
 */
public class AnchorBannerBeanGroup implements ItemTyped, LevelComparable {
    private int itemType;

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
