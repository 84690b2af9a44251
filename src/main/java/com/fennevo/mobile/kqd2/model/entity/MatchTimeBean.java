/*
 * Holds a time-heading row for a typed list: a display value and its match time, set in the
 * constructor and changeable by setters, with item type 1.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.ItemTyped;

public class MatchTimeBean implements ItemTyped {
    public Long matchTime;
    public String value;

    public MatchTimeBean(String value, Long matchTime) {
        this.value = value;
        this.matchTime = matchTime;
    }

    @Override
    public int getItemType() {
        // The value 1 separates this header from match rows, which report 0.
        return 1;
    }

    public Long getMatchTime() {
        return this.matchTime;
    }

    public String getValue() {
        return this.value;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
