package com.fennevo.mobile.kqd3.model.dota;

import com.app.mobile1.ItemTyped;

public class DotaDataBattle implements ItemTyped {
    private String matchTimeStr;
    private String leagueName;
    private String rightLogo;
    private String rightName;
    private String hostLogo;
    private String awayLogo;
    private String hostName;
    private int isWinner;
    private String leftScore;
    private String rightScore;
    private String durationStr;
    private int firstBloodId;
    private int fiveKillId;
    private int tenKillId;
    private int firstTowerId;
    private int smallDragonId;
    private int bigDragonId;
    private String awayName;
    private int itemType;
    private String matchTime;
    private int timePlayed;
    private int isFirstBlood;
    private int isFiveKills;
    private int isTenKills;
    private int isFirstTower;
    private int isFirstDragon;
    private int isFirstNashor;
    private int bgColor;
    private String hostTeamId;
    private String hostScore;
    private String awayScore;
    private String matchId;
    private String leftName;
    private String leftLogo;

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getRightLogo() {
        return rightLogo;
    }

    public String getRightName() {
        return rightName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public int getIsWinner() {
        return isWinner;
    }

    public String getLeftScore() {
        return leftScore;
    }

    public String getRightScore() {
        return rightScore;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public int getFirstBloodId() {
        return firstBloodId;
    }

    public int getFiveKillId() {
        return fiveKillId;
    }

    public int getTenKillId() {
        return tenKillId;
    }

    public int getFirstTowerId() {
        return firstTowerId;
    }

    public int getSmallDragonId() {
        return smallDragonId;
    }

    public int getBigDragonId() {
        return bigDragonId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public int getIsFirstBlood() {
        return isFirstBlood;
    }

    public int getIsFiveKills() {
        return isFiveKills;
    }

    public int getIsTenKills() {
        return isTenKills;
    }

    public int getIsFirstTower() {
        return isFirstTower;
    }

    public int getIsFirstDragon() {
        return isFirstDragon;
    }

    public int getIsFirstNashor() {
        return isFirstNashor;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayScore() {
        return awayScore;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public void setFirstBloodId(int firstBloodId) {
        this.firstBloodId = firstBloodId;
    }

    public void setFiveKillId(int fiveKillId) {
        this.fiveKillId = fiveKillId;
    }

    public void setTenKillId(int tenKillId) {
        this.tenKillId = tenKillId;
    }

    public void setFirstTowerId(int firstTowerId) {
        this.firstTowerId = firstTowerId;
    }

    public void setSmallDragonId(int smallDragonId) {
        this.smallDragonId = smallDragonId;
    }

    public void setBigDragonId(int bigDragonId) {
        this.bigDragonId = bigDragonId;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public void setLeftLogo(String leftLogo) {
        this.leftLogo = leftLogo;
    }

    public void setLeftScore(String leftScore) {
        this.leftScore = leftScore;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public void setRightLogo(String rightLogo) {
        this.rightLogo = rightLogo;
    }

    public void setRightScore(String rightScore) {
        this.rightScore = rightScore;
    }
}
