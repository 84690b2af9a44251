package com.fennevo.mobile.kqd.data;

import com.app.mobile1.ItemTyped;

/**
 * Date header row of the score lists, item type 3, placed before the matches of one day.
 */
public class MatchTimeBean implements ItemTyped {

    public String value;
    public long matchTime;
    public int status;

    public MatchTimeBean(String value, long matchTime, int status) {
        this.value = value;
        this.matchTime = matchTime;
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
