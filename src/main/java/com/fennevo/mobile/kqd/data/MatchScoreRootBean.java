package com.fennevo.mobile.kqd.data;

import com.app.mobile1.ItemTyped;

/**
 * Group title row of the score lists, item type 0.
 */
public class MatchScoreRootBean implements ItemTyped {

    public String value;

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
