package com.fennevo.mobile.kqd3.model.dota;

import com.app.mobile1.ItemTyped;

public class DotaDataMatch implements ItemTyped {
    private int itemType;
    private boolean hostFlag;
    private String matchTime;
    private int bgColor;
    private String leagueId;
    private boolean showLeague;
    private int homeTeamScore;
    private int awayTeamScore;
    private int hostWinFlag;
    private boolean showFilterLeague;
    private boolean filterLeague;
    private String matchId;
    private String titleTeamLogo;
    private String titleTeamName;
    private String winCount;
    private String failCount;
    private String matchCount;
    private String drawCount;
    private String leagueName;
    private String leagueLogo;
    private String matchTimeStr;

    public String getMatchTime() {
        return matchTime;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isFilterLeague() {
        return filterLeague;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setShowLeague(boolean showLeague) {
        this.showLeague = showLeague;
    }

    public void setHostWinFlag(int hostWinFlag) {
        this.hostWinFlag = hostWinFlag;
    }

    public void setShowFilterLeague(boolean showFilterLeague) {
        this.showFilterLeague = showFilterLeague;
    }

    public void setTitleTeamLogo(String titleTeamLogo) {
        this.titleTeamLogo = titleTeamLogo;
    }

    public void setTitleTeamName(String titleTeamName) {
        this.titleTeamName = titleTeamName;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public void setFailCount(String failCount) {
        this.failCount = failCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setFilterLeague(boolean filterLeague) {
        this.filterLeague = filterLeague;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public int getBgColor() {
        return bgColor;
    }

    public boolean isShowLeague() {
        return showLeague;
    }

    public int getHostWinFlag() {
        return hostWinFlag;
    }

    public boolean isShowFilterLeague() {
        return showFilterLeague;
    }

    public String getTitleTeamLogo() {
        return titleTeamLogo;
    }

    public String getTitleTeamName() {
        return titleTeamName;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getFailCount() {
        return failCount;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public String getLeagueName() {
        return leagueName;
    }
}
