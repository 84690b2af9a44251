package com.fennevo.mobile.baselib.data.live.data.entity;

import com.fennevo.mobile.kqd.data.MatchIndex;

/**
 * One play of a match's odds table (handicap, over/under, win): its name, its place in the table
 * and the odds now shown for it.
 */
public class DetailsIndexItem {
    public String playName;
    public int type;
    public MatchIndex data;

    public DetailsIndexItem(String playName, int type) {
        this.playName = playName;
        this.type = type;
    }
}
