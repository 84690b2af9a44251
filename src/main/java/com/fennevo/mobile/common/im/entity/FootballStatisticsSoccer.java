package com.fennevo.mobile.common.im.entity;

/**
 * 足球技术统计，每项为主客两队的数值
 */
public class FootballStatisticsSoccer extends PsBean {

    public ScoreBean bigChances;
    public ScoreBean cornerKicks;
    public ScoreBean attack;
    public ScoreBean freeKicks;
    public ScoreBean throwIns;
    public ScoreBean fouls;
    public ScoreBean pass;
    public ScoreBean accuratePasses;
    public ScoreBean crosses;
    public ScoreBean crossesSuccess;
    public ScoreBean longBalls;
    public ScoreBean longBallsSuccess;
    public ScoreBean aerialsWon;
    public ScoreBean clearances;
    public ScoreBean yellowCards;
    public ScoreBean redCards;
    public ScoreBean dangerAttack;
    public ScoreBean goalKicks;
    public ScoreBean shootOnGoal;
    public ScoreBean possession;

    public ScoreBean getBigChances() {
        return bigChances;
    }

    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }

    public ScoreBean getAttack() {
        return attack;
    }

    public ScoreBean getFreeKicks() {
        return freeKicks;
    }

    public ScoreBean getThrowIns() {
        return throwIns;
    }

    public ScoreBean getFouls() {
        return fouls;
    }

    public ScoreBean getPass() {
        return pass;
    }

    public ScoreBean getAccuratePasses() {
        return accuratePasses;
    }

    public ScoreBean getCrosses() {
        return crosses;
    }

    public ScoreBean getCrossesSuccess() {
        return crossesSuccess;
    }

    public ScoreBean getLongBalls() {
        return longBalls;
    }

    public ScoreBean getLongBallsSuccess() {
        return longBallsSuccess;
    }

    public ScoreBean getAerialsWon() {
        return aerialsWon;
    }

    public ScoreBean getClearances() {
        return clearances;
    }

    public ScoreBean getYellowCards() {
        return yellowCards;
    }

    public ScoreBean getRedCards() {
        return redCards;
    }

    public ScoreBean getDangerAttack() {
        return dangerAttack;
    }

    public ScoreBean getGoalKicks() {
        return goalKicks;
    }

    public ScoreBean getShootOnGoal() {
        return shootOnGoal;
    }

    public ScoreBean getPossession() {
        return possession;
    }
}
