/*
 * Counts, for one team, how many matches ended in each half-time and full-time result pairing
 * (win, draw or loss at each point), along with the team id, the host/guest type and the match
 * count. Two sum methods total the counters: one for basketball, leaving out the three pairings
 * that end in a draw, and one for football, adding all nine.
 */
package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

/**
 * 功能: 足球篮球半场全场
 */

public final class MatchHalfFullInfoBean implements ItemTyped {

    private int winAndDraw;

    private int loseAndLose;

    private int winAndWin;

    private int drawAndLose;

    private int loseAndDraw;

    private String hostGuestType;

    private int drawAndWin;

    /**
     * A boxed Integer, unlike the int counters, so it can be null; neither sum method reads it.
     */
    private Integer matchSize;

    private int loseAndWin;

    private String teamId;

    private int drawAndDraw;

    private int winAndLose;


    /**
     * Always returns 0, so every instance reports the same row type.
     */
    @Override
    public int getItemType() {
        return 0;
    }


    public final String getHostGuestType() {
        return this.hostGuestType;
    }


    public final void setHostGuestType(String hostGuestType) {
        this.hostGuestType = hostGuestType;
    }


    public final Integer getMatchSize() {
        return this.matchSize;
    }


    public final void setMatchSize(Integer matchSize) {
        this.matchSize = matchSize;
    }


    public final int getLoseAndLose() {
        return this.loseAndLose;
    }


    public final void setLoseAndLose(int loseAndLose) {
        this.loseAndLose = loseAndLose;
    }


    public final int getDrawAndDraw() {
        return this.drawAndDraw;
    }


    public final void setDrawAndDraw(int drawAndDraw) {
        this.drawAndDraw = drawAndDraw;
    }


    public final int getDrawAndLose() {
        return this.drawAndLose;
    }


    public final void setDrawAndLose(int drawAndLose) {
        this.drawAndLose = drawAndLose;
    }


    public final int getDrawAndWin() {
        return this.drawAndWin;
    }


    public final void setDrawAndWin(int drawAndWin) {
        this.drawAndWin = drawAndWin;
    }


    public final String getTeamId() {
        return this.teamId;
    }


    public final void setTeamId(String teamId) {
        this.teamId = teamId;
    }


    public final int getLoseAndDraw() {
        return this.loseAndDraw;
    }


    public final void setLoseAndDraw(int loseAndDraw) {
        this.loseAndDraw = loseAndDraw;
    }


    public final int getWinAndDraw() {
        return this.winAndDraw;
    }


    public final void setWinAndDraw(int winAndDraw) {
        this.winAndDraw = winAndDraw;
    }


    public final int getLoseAndWin() {
        return this.loseAndWin;
    }


    public final void setLoseAndWin(int loseAndWin) {
        this.loseAndWin = loseAndWin;
    }


    public final int getWinAndWin() {
        return this.winAndWin;
    }


    public final void setWinAndWin(int winAndWin) {
        this.winAndWin = winAndWin;
    }


    public final int getWinAndLose() {
        return this.winAndLose;
    }

    public final void setWinAndLose(int winAndLose) {
        this.winAndLose = winAndLose;
    }


    /**
     * Adds the six pairings whose second result is a win or a loss; winAndDraw, drawAndDraw and
     * loseAndDraw are left out. For example, with winAndWin 3, drawAndLose 2 and loseAndDraw 1,
     * this returns 5.
     */
    public final int getBBSum() {
        return this.winAndWin + this.winAndLose + this.drawAndWin + this.drawAndLose + this.loseAndWin + this.loseAndLose;
    }


    /**
     * Adds all nine counters, so it exceeds getBBSum by exactly the three draw-ending counts. With
     * the same numbers as above (winAndWin 3, drawAndLose 2, loseAndDraw 1), this returns 6.
     */
    public final int getFbSum() {
        return this.winAndWin + this.winAndDraw + this.winAndLose + this.drawAndWin
                + this.drawAndDraw + this.drawAndLose + this.loseAndWin
                + this.loseAndDraw + this.loseAndLose;
    }

}
