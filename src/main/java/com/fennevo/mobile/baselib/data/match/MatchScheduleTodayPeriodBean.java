package com.fennevo.mobile.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * The period scores of one match: Period1 to Period9 are the quarters, halves or innings, the
 * others the current total and the stage scores.
 */
public class MatchScheduleTodayPeriodBean {
    @SerializedName("Period1")
    public MatchScheduleTodayPeriodItemBean Period1;
    @SerializedName("Period2")
    public MatchScheduleTodayPeriodItemBean Period2;
    @SerializedName("Period3")
    public MatchScheduleTodayPeriodItemBean Period3;
    @SerializedName("Period4")
    public MatchScheduleTodayPeriodItemBean Period4;
    @SerializedName("Period5")
    public MatchScheduleTodayPeriodItemBean Period5;
    @SerializedName("Period6")
    public MatchScheduleTodayPeriodItemBean Period6;
    @SerializedName("Period7")
    public MatchScheduleTodayPeriodItemBean Period7;
    @SerializedName("Period8")
    public MatchScheduleTodayPeriodItemBean Period8;
    @SerializedName("Period9")
    public MatchScheduleTodayPeriodItemBean Period9;
    @SerializedName("Current")
    public MatchScheduleTodayPeriodItemScoreBean Current;
    @SerializedName("Normaltime")
    public MatchScheduleTodayPeriodItemScoreBean Normaltime;
    @SerializedName("Overtime")
    public MatchScheduleTodayPeriodItemScoreBean Overtime;
    @SerializedName("Penalties")
    public MatchScheduleTodayPeriodItemScoreBean Penalties;
    @SerializedName("ot")
    public MatchScheduleTodayPeriodItemScoreBean ot;
    @SerializedName("pt")
    public MatchScheduleTodayPeriodItemScoreBean pt;

    public MatchScheduleTodayPeriodBean() {
    }

    public MatchScheduleTodayPeriodBean(MatchScheduleTodayPeriodItemBean period4,
                                        MatchScheduleTodayPeriodItemBean period3,
                                        MatchScheduleTodayPeriodItemBean period2,
                                        MatchScheduleTodayPeriodItemBean period1,
                                        MatchScheduleTodayPeriodItemBean period7,
                                        MatchScheduleTodayPeriodItemBean period8,
                                        MatchScheduleTodayPeriodItemBean period9,
                                        MatchScheduleTodayPeriodItemScoreBean normaltime,
                                        MatchScheduleTodayPeriodItemScoreBean overtime,
                                        MatchScheduleTodayPeriodItemScoreBean penalties,
                                        MatchScheduleTodayPeriodItemScoreBean ot,
                                        MatchScheduleTodayPeriodItemScoreBean current) {
        Period4 = period4;
        Period3 = period3;
        Period2 = period2;
        Period1 = period1;
        Period7 = period7;
        Period8 = period8;
        Period9 = period9;
        Normaltime = normaltime;
        Overtime = overtime;
        Penalties = penalties;
        this.ot = ot;
        Current = current;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod1() {
        return Period1;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod2() {
        return Period2;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod3() {
        return Period3;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod4() {
        return Period4;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod5() {
        return Period5;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod6() {
        return Period6;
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

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return Current;
    }

    public MatchScheduleTodayPeriodItemScoreBean getNormaltime() {
        return Normaltime;
    }

    public MatchScheduleTodayPeriodItemScoreBean getOvertime() {
        return Overtime;
    }

    public MatchScheduleTodayPeriodItemScoreBean getPenalties() {
        return Penalties;
    }
}
