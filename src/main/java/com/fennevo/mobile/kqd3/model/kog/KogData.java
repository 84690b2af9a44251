package com.fennevo.mobile.kqd3.model.kog;

import com.app.mobile1.ItemTyped;

public class KogData implements ItemTyped {
    private int itemType;
    private String title;
    private String titleTeamName;
    private String titleTeamLogo;
    private boolean hostFlag;
    private String matchTime;
    private String leagueId;
    private String leagueName;
    private String leagueLogo;
    private String bo;
    private String homeTeamName;
    private String awayTeamName;
    private String homeTeamLogo;
    private String awayTeamLogo;
    private String homeTeamScore;
    private String awayTeamScore;
    private String winCount;
    private String loseCount;
    private String wRate;
    private String avgCount;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getBo() {
        return bo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTeamName() {
        return titleTeamName;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getLoseCount() {
        return loseCount;
    }

    public String getWRate() {
        return wRate;
    }

    public String getTitleTeamLogo() {
        return titleTeamLogo;
    }

    public String getAvgCount() {
        return avgCount;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTeamName(String titleTeamName) {
        this.titleTeamName = titleTeamName;
    }

    public void setTitleTeamLogo(String titleTeamLogo) {
        this.titleTeamLogo = titleTeamLogo;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public void setLoseCount(String loseCount) {
        this.loseCount = loseCount;
    }

    public void setAvgCount(String avgCount) {
        this.avgCount = avgCount;
    }

    public void setWRate(String wRate) {
        this.wRate = wRate;
    }
}
