package com.fennevo.mobile.common.im.entity;

/**
 * 网球、棒球横屏比分：比分与盘次
 */
public class PsScoreTennis {

    public PsScore pushScore;
    public String chapterDes;
    public int matchId;

    public PsScoreTennis(PsScore pushScore, String chapterDes) {
        this.pushScore = pushScore;
        this.chapterDes = chapterDes;
        this.matchId = pushScore.matchId;
    }

    public int getMatchId() {
        return matchId;
    }
}
