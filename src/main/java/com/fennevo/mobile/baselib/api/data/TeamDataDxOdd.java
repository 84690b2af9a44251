/*
 * Holds one team's Dx tallies for a chosen home/away side and match window, alongside a recent
 * per-match sign list. Everything is plain fields with direct getters and setters. No counter is
 * derived from another; getters return stored values and setters overwrite them without checks.
 */
package com.fennevo.mobile.baselib.api.data;

public class TeamDataDxOdd extends TeamDataBase {

    public int overDx3;
    public int underDx2;
    /**
     * Only the draw and none counts here have a Num form with no plain counterpart, unlike the
     * Asia class, where each result has both.
     */
    public int drawDxNum;
    public int noneDxNum;

    public int overDxNum;
    public int underDxNum;

    public int hostGuestType;
    /**场次类别：1近4场，2近6场，3近8场，4近10场，5近12场，6连续*/
    public int matchSize;
    /**近期赛事上下盘 正负*/
    public int[] recentList;

    public int getOverDx3() {
        return overDx3;
    }

    public int getUnderDx2() {
        return underDx2;
    }

    public int getDrawDxNum() {
        return drawDxNum;
    }

    public int getNoneDxNum() {
        return noneDxNum;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    /**
     * Returns the stored array itself, not a copy; recentList stays null until assigned.
     */
    public int[] getRecentList() {
        return recentList;
    }

    public int getOverDxNum() {
        return overDxNum;
    }

    public int getUnderDxNum() {
        return underDxNum;
    }

    public void setOverDx3(int overDx3) {
        this.overDx3 = overDx3;
    }

    public void setUnderDx2(int underDx2) {
        this.underDx2 = underDx2;
    }

    public void setDrawDxNum(int drawDxNum) {
        this.drawDxNum = drawDxNum;
    }

    public void setNoneDxNum(int noneDxNum) {
        this.noneDxNum = noneDxNum;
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

    public void setOverDxNum(int overDxNum) {
        this.overDxNum = overDxNum;
    }

    public void setUnderDxNum(int underDxNum) {
        this.underDxNum = underDxNum;
    }
}
