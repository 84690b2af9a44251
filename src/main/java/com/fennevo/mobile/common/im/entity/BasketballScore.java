/*
 * Gson-mapped live basketball score. It holds a Current total, six period entries (Period1 to
 * Period6), an Overtime total and an integer periodType, on top of the match id and update
 * timestamp inherited from PsBean. Totals use the shared match-schedule score bean, while periods
 * use the item bean. BaseballAllScore extends this class, so changing a field or key here also
 * changes how that payload decodes.
 */
package com.fennevo.mobile.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;

public class BasketballScore extends PsBean {

    /**
     * Current and Overtime are typed as the score bean and Period1 to Period6 as the item bean, so
     * the compiler rejects passing a period where a total is expected.
     */
    @SerializedName("Current")
    private MatchScheduleTodayPeriodItemScoreBean Current;
    @SerializedName("Period1")
    private MatchScheduleTodayPeriodItemBean Period1;
    @SerializedName("Period2")
    private MatchScheduleTodayPeriodItemBean Period2;
    @SerializedName("Period3")
    private MatchScheduleTodayPeriodItemBean Period3;
    @SerializedName("Period4")
    private MatchScheduleTodayPeriodItemBean Period4;
    @SerializedName("Period5")
    private MatchScheduleTodayPeriodItemBean Period5;
    @SerializedName("Period6")
    private MatchScheduleTodayPeriodItemBean Period6;

    /**
     * The annotation sits between the modifier and the type, which Java allows, and it still maps
     * the "Overtime" key.
     */
    private @SerializedName("Overtime")
    MatchScheduleTodayPeriodItemScoreBean Overtime;

    /**
     * periodType is a primitive int, so a missing key decodes to 0. This class gives no meaning to
     * any value.
     */
    private @SerializedName("periodType")
    int periodType;

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return Current;
    }

    /**
     * Overrides only to return PsBean's matchId field directly.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    public MatchScheduleTodayPeriodItemScoreBean getOvertime() {
        return Overtime;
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

    public int getPeriodType() {
        return periodType;
    }

    public void setCurrent(MatchScheduleTodayPeriodItemScoreBean current) {
        Current = current;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setOvertime(MatchScheduleTodayPeriodItemScoreBean overtime) {
        Overtime = overtime;
    }

    public void setPeriod1(MatchScheduleTodayPeriodItemBean period1) {
        Period1 = period1;
    }

    public void setPeriod2(MatchScheduleTodayPeriodItemBean period2) {
        Period2 = period2;
    }

    public void setPeriod3(MatchScheduleTodayPeriodItemBean period3) {
        Period3 = period3;
    }

    public void setPeriod4(MatchScheduleTodayPeriodItemBean period4) {
        Period4 = period4;
    }

    public void setPeriod5(MatchScheduleTodayPeriodItemBean period5) {
        Period5 = period5;
    }

    public void setPeriod6(MatchScheduleTodayPeriodItemBean period6) {
        Period6 = period6;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    /**
     * Includes the inherited updateTimestamp but not matchId, so a logged line does not show which
     * match it belongs to.
     */
    @Override
    public String toString() {
        return "BasketballScore{" +
                "Current=" + Current +
                ", Period1=" + Period1 +
                ", Period2=" + Period2 +
                ", Period3=" + Period3 +
                ", Period4=" + Period4 +
                ", Period5=" + Period5 +
                ", Period6=" + Period6 +
                ", Overtime=" + Overtime +
                ", updateTimestamp=" + updateTimestamp +
                ", periodType=" + periodType +
                '}';
    }

}
