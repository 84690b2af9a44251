package com.fennevo.mobile.kqd.data;

import com.app.mobile1.ItemTyped;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;

/**
 * One match row of the score lists. type is the adapter's item type (1 today, 2 other days) and
 * dataType the match's group (1 not started, 2 going, 3 finished, 4 other).
 */
public class MatchScheduleScoreBean implements ItemTyped {

    public MatchScheduleListItemBean match;
    public int type;
    public int dataType;
    public boolean isHotItem;

    public MatchScheduleScoreBean(MatchScheduleListItemBean match, int type, int dataType) {
        this.match = match;
        this.type = type;
        this.dataType = dataType;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public int getType() {
        return type;
    }

    public int getDataType() {
        return dataType;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
