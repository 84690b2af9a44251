/*
 * Gson-mapped baseball score payload that extends BasketballScore. It adds a Normaltime total and
 * Period7 to Period10 to the inherited Current, Period1 to Period6, Overtime and periodType, so
 * one decoded object can hold up to ten period entries and the totals. Gson fills each field from
 * the JSON key named in its @SerializedName, and a key absent from the JSON leaves its field null.
 */
package com.fennevo.mobile.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;

/**
 * 棒球比分
 */
public class BaseballAllScore extends BasketballScore {

    /**
     * Normaltime uses the same score bean type as the inherited Current and Overtime, not the
     * per-period item bean, so callers read it the same way as those totals.
     */
    @SerializedName("Normaltime")
    private MatchScheduleTodayPeriodItemScoreBean Normaltime;

    /**
     * Period7 to Period10 continue the inherited Period1 to Period6 numbering. Gson matches keys
     * case-sensitively, so "period7" would not fill this field.
     */
    @SerializedName("Period7")
    private MatchScheduleTodayPeriodItemBean Period7;
    @SerializedName("Period8")
    private MatchScheduleTodayPeriodItemBean Period8;
    @SerializedName("Period9")
    private MatchScheduleTodayPeriodItemBean Period9;
    @SerializedName("Period10")
    private MatchScheduleTodayPeriodItemBean Period10;

    public MatchScheduleTodayPeriodItemScoreBean getNormaltime() {
        return Normaltime;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod10() {
        return Period10;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod7() {
        return Period7;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod8() {
        return Period8;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod9() {
        return Period9;
    }

    public void setNormaltime(MatchScheduleTodayPeriodItemScoreBean normaltime) {
        Normaltime = normaltime;
    }

    public void setPeriod10(MatchScheduleTodayPeriodItemBean period10) {
        Period10 = period10;
    }

    public void setPeriod7(MatchScheduleTodayPeriodItemBean period7) {
        Period7 = period7;
    }

    public void setPeriod8(MatchScheduleTodayPeriodItemBean period8) {
        Period8 = period8;
    }

    public void setPeriod9(MatchScheduleTodayPeriodItemBean period9) {
        Period9 = period9;
    }


}
