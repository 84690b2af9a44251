/*
 * Wraps one MatchCompareData so it can appear in a list of ItemTyped rows. getItemType always
 * returns the constant 1, whatever data is held.
 */
package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;
import com.fennevo.mobile.baselib.widget.MatchCompareView.MatchCompareData;

public class FootballMatchStatistics implements ItemTyped {

    /**
     * Static and shared by every instance, so all statistics rows report the same view type.
     */
    public static final int itemType = 1;
    private MatchCompareData data;
    public FootballMatchStatistics(MatchCompareData data) {

        this.data = data;
    }

    public MatchCompareData getData() {
        return data;
    }

    public void setData(MatchCompareData data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
