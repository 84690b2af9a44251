package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

/**
 * 阵容列表的一行，itemType 决定显示的布局。
 */
public class FootballSubstituteLineup2 implements ItemTyped {
    private int itemType;
    private MatchLineupItemBean dataItem;
    private MatchLineupEventItem matchLineupEventItem;

    public int getItemType() {
        return itemType;
    }

    public MatchLineupItemBean getDataItem() {
        return dataItem;
    }

    public void setDataItem(MatchLineupItemBean dataItem) {
        this.dataItem = dataItem;
    }

    public MatchLineupEventItem getMatchLineupEventItem() {
        return matchLineupEventItem;
    }

    public void setMatchLineupEventItem(MatchLineupEventItem matchLineupEventItem) {
        this.matchLineupEventItem = matchLineupEventItem;
    }

    public FootballSubstituteLineup2(int itemType) {
        this.itemType = itemType;
    }
}
