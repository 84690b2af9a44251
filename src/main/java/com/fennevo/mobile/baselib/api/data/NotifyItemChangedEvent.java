/*
 * Event object that names one schedule-list item to refresh. It carries the item bean, its sport
 * type and its match id, and has an optional list index and status flag that can be set
 * afterwards.
 */
package com.fennevo.mobile.baselib.api.data;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;

/**
 * 刷新列表
 */

public class NotifyItemChangedEvent {

    /**
     * The bean has a getter but no setter, so it is fixed at construction.
     */
    private MatchScheduleListItemBean matchListItemBean;
    /**
     * index has no constructor argument and stays 0 until setIndex is called.
     */
    private int index, sportType, matchId;
    private boolean isStatus = false;

    /**
     * The constructor reads matchListItemBean.matchId, so a null bean throws NullPointerException.
     * The id is copied at this point, so a later setMatchId changes only the event and not the
     * bean.
     */
    public NotifyItemChangedEvent(MatchScheduleListItemBean matchListItemBean, int sportType) {
        this.matchId = matchListItemBean.matchId;
        this.matchListItemBean = matchListItemBean;
        this.sportType = sportType;
    }

    public int getIndex() {
        return index;
    }

    public int getMatchId() {
        return matchId;
    }

    public MatchScheduleListItemBean getMatchListItemBean() {
        return matchListItemBean;
    }

    public int getSportType() {
        return sportType;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }
}
