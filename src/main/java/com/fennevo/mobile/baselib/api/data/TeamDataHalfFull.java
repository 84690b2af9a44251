/*
 * Nine-cell table of one team's matches by first result followed by final result, each win, draw
 * or lose, filtered by hostGuestType and matchSize. Each cell is its own int field with a plain
 * getter and setter. A caller building a 3x3 grid reads the win row (winAndWin, winAndDraw,
 * winAndLose), then the draw row, then the lose row. Nothing here totals the cells or checks them
 * against the window size.
 */
package com.fennevo.mobile.baselib.api.data;

public class TeamDataHalfFull extends TeamDataBase {

    /**本方/客方类型 ：1主2客3全场*/
    public int hostGuestType;
    /**近X场 ：1-近4 2-近6、3-近8、4-近10、5-近12*/
    public int matchSize;

    /**胜->胜*/
    public int winAndWin;
    /**胜->平*/
    public int winAndDraw;
    /**胜->负*/
    public int winAndLose;
    /**平->胜*/
    public int drawAndWin;
    /**平->平*/
    public int drawAndDraw;
    /**平->负*/
    public int drawAndLose;
    /**负->胜*/
    public int loseAndWin;
    /**负->平*/
    public int loseAndDraw;
    /**负->负*/
    public int loseAndLose;


    public int getHostGuestType() {
        return hostGuestType;
    }

    /**
     * Returns the window code, not a match count; code 4 stands for the last 10 matches, so
     * convert it before using it as a divisor.
     */
    public int getMatchSize() {
        return matchSize;
    }

    public int getWinAndWin() {
        return winAndWin;
    }

    public int getWinAndDraw() {
        return winAndDraw;
    }

    public int getWinAndLose() {
        return winAndLose;
    }

    public int getDrawAndWin() {
        return drawAndWin;
    }

    public int getDrawAndDraw() {
        return drawAndDraw;
    }

    public int getDrawAndLose() {
        return drawAndLose;
    }

    /**
     * Counts matches where the team was losing at the first result and winning at the final one.
     */
    public int getLoseAndWin() {
        return loseAndWin;
    }

    public int getLoseAndDraw() {
        return loseAndDraw;
    }

    public int getLoseAndLose() {
        return loseAndLose;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public void setWinAndWin(int winAndWin) {
        this.winAndWin = winAndWin;
    }

    public void setWinAndDraw(int winAndDraw) {
        this.winAndDraw = winAndDraw;
    }

    public void setWinAndLose(int winAndLose) {
        this.winAndLose = winAndLose;
    }

    public void setDrawAndWin(int drawAndWin) {
        this.drawAndWin = drawAndWin;
    }

    public void setDrawAndDraw(int drawAndDraw) {
        this.drawAndDraw = drawAndDraw;
    }

    public void setDrawAndLose(int drawAndLose) {
        this.drawAndLose = drawAndLose;
    }

    public void setLoseAndWin(int loseAndWin) {
        this.loseAndWin = loseAndWin;
    }

    public void setLoseAndDraw(int loseAndDraw) {
        this.loseAndDraw = loseAndDraw;
    }

    public void setLoseAndLose(int loseAndLose) {
        this.loseAndLose = loseAndLose;
    }
}
