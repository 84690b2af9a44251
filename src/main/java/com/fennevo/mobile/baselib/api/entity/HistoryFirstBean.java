/*
 * Groups draw, win and loss counts, a size and a league name with a list of HistoryMatchBean
 * entries, all stored and returned unchanged. The int fields read 0 until set, while leagueName
 * and historyList stay null.
 */
package com.fennevo.mobile.baselib.api.entity;

import java.io.Serializable;
import java.util.List;

public class HistoryFirstBean implements Serializable {

    private int draw;
    private String leagueName;
    private int lost;
    private int size;
    private int win;
    private List<HistoryMatchBean> historyList;

    public int getDraw() {
        return draw;
    }

    public List<HistoryMatchBean> getHistoryList() {
        return historyList;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLost() {
        return lost;
    }

    public int getSize() {
        return size;
    }

    public int getWin() {
        return win;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getHistoryList.
     */
    public void setHistoryList(List<HistoryMatchBean> historyList) {
        this.historyList = historyList;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
