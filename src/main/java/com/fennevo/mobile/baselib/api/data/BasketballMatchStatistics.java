package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;
import com.fennevo.mobile.baselib.widget.MatchCompareView.MatchCompareData;

/**
 * 篮球技术统计列表的一行，包着一个 MatchCompareData；类型固定为 2。
 */
public class BasketballMatchStatistics implements ItemTyped {
    public static final int itemType = 2;
    private MatchCompareData data;

    public BasketballMatchStatistics(MatchCompareData data) {
        this.data = data;
    }

    public MatchCompareData getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
