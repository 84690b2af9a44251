package com.fennevo.mobile.config;

/**
 * Event switches of one e-sport's push or display settings, with the number of switches on.
 */
public class NoticeConfig {

    private boolean firstBlood;
    private boolean firstTower;
    private boolean firstFiveKills;
    private boolean firstTenKills;
    private boolean firstMinorBoss;
    private boolean firstMajorBoss;
    private boolean gameWin;
    private boolean roundOne;
    private boolean roundSixteen;
    private boolean firstToFiveRounds;
    private boolean firstToTenRounds;
    private int pushCount;
    private int displayCount;

    public boolean isFirstBlood() {
        return firstBlood;
    }

    public void setFirstBlood(boolean firstBlood) {
        this.firstBlood = firstBlood;
    }

    public boolean isFirstTower() {
        return firstTower;
    }

    public void setFirstTower(boolean firstTower) {
        this.firstTower = firstTower;
    }

    public boolean isFirstFiveKills() {
        return firstFiveKills;
    }

    public void setFirstFiveKills(boolean firstFiveKills) {
        this.firstFiveKills = firstFiveKills;
    }

    public boolean isFirstTenKills() {
        return firstTenKills;
    }

    public void setFirstTenKills(boolean firstTenKills) {
        this.firstTenKills = firstTenKills;
    }

    public boolean isFirstMinorBoss() {
        return firstMinorBoss;
    }

    public void setFirstMinorBoss(boolean firstMinorBoss) {
        this.firstMinorBoss = firstMinorBoss;
    }

    public boolean isFirstMajorBoss() {
        return firstMajorBoss;
    }

    public void setFirstMajorBoss(boolean firstMajorBoss) {
        this.firstMajorBoss = firstMajorBoss;
    }

    public boolean isGameWin() {
        return gameWin;
    }

    public void setGameWin(boolean gameWin) {
        this.gameWin = gameWin;
    }

    public boolean isRoundOne() {
        return roundOne;
    }

    public void setRoundOne(boolean roundOne) {
        this.roundOne = roundOne;
    }

    public boolean isRoundSixteen() {
        return roundSixteen;
    }

    public void setRoundSixteen(boolean roundSixteen) {
        this.roundSixteen = roundSixteen;
    }

    public boolean isFirstToFiveRounds() {
        return firstToFiveRounds;
    }

    public void setFirstToFiveRounds(boolean firstToFiveRounds) {
        this.firstToFiveRounds = firstToFiveRounds;
    }

    public boolean isFirstToTenRounds() {
        return firstToTenRounds;
    }

    public void setFirstToTenRounds(boolean firstToTenRounds) {
        this.firstToTenRounds = firstToTenRounds;
    }

    public int getPushCount() {
        return pushCount;
    }

    public void setPushCount(int pushCount) {
        this.pushCount = pushCount;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }
}
