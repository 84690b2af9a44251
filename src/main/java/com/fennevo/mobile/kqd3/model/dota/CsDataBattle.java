package com.fennevo.mobile.kqd3.model.dota;

import com.app.mobile1.ItemTyped;

public class CsDataBattle implements ItemTyped {
    private String hostName;
    private String hostLogo;
    private String awayName;
    private String awayLogo;
    private int itemType;
    private String matchTime;
    private int r1;
    private int r16;
    private int win5;
    private int win10;
    private int bgColor;
    private String hostTeamId;
    private String hostScore;
    private String awayScore;
    private int isWinner;
    private String leftScore;
    private String rightScore;
    private String mapName;
    private int r1Id;
    private int r16Id;
    private int firstFiveId;
    private int firstTenId;
    private String matchTimeStr;
    private String leagueName;
    private String rightLogo;
    private String rightName;
    private String matchId;
    private String leftName;
    private String leftLogo;

    public String getMatchTime() {
        return matchTime;
    }

    public int getR1() {
        return r1;
    }

    public int getR16() {
        return r16;
    }

    public int getWin5() {
        return win5;
    }

    public int getWin10() {
        return win10;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayScore() {
        return awayScore;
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

    public String getMapName() {
        return mapName;
    }

    public int getR1Id() {
        return r1Id;
    }

    public int getR16Id() {
        return r16Id;
    }

    public int getFirstFiveId() {
        return firstFiveId;
    }

    public int getFirstTenId() {
        return firstTenId;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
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

    public void setR1Id(int r1Id) {
        this.r1Id = r1Id;
    }

    public void setR16Id(int r16Id) {
        this.r16Id = r16Id;
    }

    public void setFirstFiveId(int firstFiveId) {
        this.firstFiveId = firstFiveId;
    }

    public void setFirstTenId(int firstTenId) {
        this.firstTenId = firstTenId;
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
