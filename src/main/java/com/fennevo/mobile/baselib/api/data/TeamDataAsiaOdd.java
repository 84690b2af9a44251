/*
 * Plain data holder that extends the empty TeamDataBase and carries one team's Asia tallies. These
 * are four result fields, four matching Num counters, a home/away code, a match-window code and a
 * list of recent signs. Getters return the stored values and setters overwrite them, with no
 * checks or derived values, so any agreement between the fields rests on whoever fills the object.
 */
package com.fennevo.mobile.baselib.api.data;

public class TeamDataAsiaOdd extends TeamDataBase {

    /**赢盘*/
    public int overAsia;
    /**输盘*/
    public int underAsia;
    /**
     * Sits beside the win and lose tallies and, like every int field here, holds 0 until assigned.
     */
    public int drawAsia;
    public int noneAsia;

    public int overAsiaNum;
    /**输盘数*/
    public int underAsiaNum;
    public int drawAsiaNum;
    public int noneAsiaNum;


    /**
     * No code list is given here; the sibling corner, goal and half-full classes label the same
     * field 1 home, 2 away, 3 whole match.
     */
    public int hostGuestType;
    /**场次类别：1近4场，2近6场，3近8场，4近10场，5近12场，6连续*/
    public int matchSize;
    /**近期赛事上下盘 正负*/
    public int[] recentList;


    public int getOverAsia() {
        return overAsia;
    }

    public int getUnderAsia() {
        return underAsia;
    }

    public int getDrawAsia() {
        return drawAsia;
    }

    public int getNoneAsia() {
        return noneAsia;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this object's
     * list; it is null until something assigns it.
     */
    public int[] getRecentList() {
        return recentList;
    }

    public int getOverAsiaNum() {
        return overAsiaNum;
    }

    public int getUnderAsiaNum() {
        return underAsiaNum;
    }

    public int getDrawAsiaNum() {
        return drawAsiaNum;
    }

    public int getNoneAsiaNum() {
        return noneAsiaNum;
    }

    public void setOverAsia(int overAsia) {
        this.overAsia = overAsia;
    }

    public void setUnderAsia(int underAsia) {
        this.underAsia = underAsia;
    }

    public void setDrawAsia(int drawAsia) {
        this.drawAsia = drawAsia;
    }

    public void setNoneAsia(int noneAsia) {
        this.noneAsia = noneAsia;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public void setRecentList(int[] recentList) {
        this.recentList = recentList;
    }

    public void setOverAsiaNum(int overAsiaNum) {
        this.overAsiaNum = overAsiaNum;
    }

    public void setUnderAsiaNum(int underAsiaNum) {
        this.underAsiaNum = underAsiaNum;
    }

    public void setDrawAsiaNum(int drawAsiaNum) {
        this.drawAsiaNum = drawAsiaNum;
    }

    public void setNoneAsiaNum(int noneAsiaNum) {
        this.noneAsiaNum = noneAsiaNum;
    }
}
