package com.fennevo.mobile.common.im.entity;

/**
 * 篮球横屏比分：比分与节次
 */
public class PsScoreBasketball {

    public PsScore pushScore;
    public String basketBallChapter;
    public int matchId;

    public PsScoreBasketball(PsScore pushScore, String basketBallChapter) {
        this.pushScore = pushScore;
        this.basketBallChapter = basketBallChapter;
        this.matchId = pushScore.matchId;
    }

    public int getMatchId() {
        return matchId;
    }
}
