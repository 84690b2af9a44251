/*
 * Holds a team's recent-record analysis for football and basketball: a result, team info, rate
 * strings, win/draw/loss counts, per-game scores and a list of recent matches. Most getters
 * replace missing data with a display placeholder, so callers can show values without null checks.
 * Rate and average texts fall back to "-", count texts to "0", names and ids to "", and the list
 * and nested objects to fresh empty instances. bigNum and smallNum are the only string fields
 * returned raw.
 */
package com.fennevo.mobile.baselib.api.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalysisFbHistory {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int result; // 赛果
    private MatchTeamInfo teamInfo; //对阵双方信息

    private String rank; //近期赛事排名
    private String asiaRateStr; // 亚盘结果
    private String dxRateStr; // 大小球结果
    private List<MatchTeamInfo> matches; //近期比赛

    //近期战绩(足球)
    private String adWRStr; // 攻防比
    private String totalNum;//总场次
    private String winNum;  //胜
    private String loseNum; //负
    private String drawNum; //平
    private String smallNum;    //小球数
    private String bigNum;      //大球数

    //近期战绩(篮球)
    private String adHostWR; // 攻防比
    private String hostWinNum;
    private String hostLoseNum;
    private String hostWinScore;
    private String hostLoseScore;
    //近期战绩(主队)
    private String hostScore; // 场均
    private String overNum;
    private String underNum;

    //近期战绩(客队)
    private String adGuestWR; // 攻防比
    private String guestScore; // 场均
    //论近期表现(主队)
    private String hostDrawNum;
    private String continuousStatus; // 连续状况

    //篮球
    private String currTeamName;
    private String currTeamId;
    private String currTeamLogo;
    private String pointsWinPerGame;

    /**
     * May stay null; getBasketballMatchAverage hides that by handing out an empty BBMatchAVG.
     */
    private BBMatchAVG basketballMatchAverage;

    private String leagueSumPerGame;
    private String pointsSumPerGame;
    private String pointsDiffPerGame;

    /**
     * Treats null, empty and the literal text "null" alike, so a null that arrived as a string
     * also shows "-"; for example "null" gives "-" and "0.5" is returned unchanged.
     */
    public String getAsiaRateStr() {
        return (asiaRateStr == null || TextUtils.isEmpty(asiaRateStr) || asiaRateStr.equals("null")) ? "-" : asiaRateStr;
    }

    /**
     * A new BBMatchAVG is built on every call while the field is null and is never stored, so
     * changes made to it are lost unless passed to setBasketballMatchAverage.
     */
    public BBMatchAVG getBasketballMatchAverage() {
        if (basketballMatchAverage == null) {
            return new BBMatchAVG();
        } else {
            return basketballMatchAverage;
        }
    }

    /**
     * Unlike most getters here it returns the raw value, which may be null.
     */
    public String getBigNum() {
        return bigNum;
    }

    public String getContinuousStatus() {
        if (continuousStatus == null)
            return "";
        return continuousStatus;
    }

    public String getCurrTeamId() {
        if (currTeamId == null)
            return "";
        return currTeamId;
    }

    public String getCurrTeamLogo() {
        if (currTeamLogo == null)
            return "";
        return currTeamLogo;
    }

    public String getCurrTeamName() {
        if (currTeamName == null)
            return "";
        return currTeamName;
    }

    public String getDrawNum() {
        if (drawNum == null)
            return "";
        return drawNum;
    }

    public String getDxRateStr() {
        return (dxRateStr == null || TextUtils.isEmpty(dxRateStr) || dxRateStr.equals("null")) ? "-" : dxRateStr;
    }

    /**
     * Only null becomes "-"; an empty string is returned as it is, unlike getHostLoseNum, which
     * maps empty to "0".
     */
    public String getGuestScore() {
        if (guestScore == null)
            return "-";
        return guestScore;
    }

    /**
     * Reads adGuestWR despite the getter name, and yields "" when it is null.
     */
    public String getGuestWRate() {
        if (adGuestWR == null)
            return "";
        return adGuestWR;
    }

    public String getHostDrawNum() {
        if (hostDrawNum == null)
            return "";
        return hostDrawNum;
    }

    /**
     * Null and empty both become "0", so a count always shows a number even when absent.
     */
    public String getHostLoseNum() {
        return hostLoseNum == null || TextUtils.isEmpty(hostLoseNum) ? "0" : hostLoseNum;
    }

    public String getHostLoseScore() {
        return hostLoseScore == null || TextUtils.isEmpty(hostLoseScore) ? "0" : hostLoseScore;
    }

    public String getHostScore() {
        if (hostScore == null)
            return "-";
        return hostScore;
    }

    /**
     * Falls back to "0" for null or empty, whereas getWRateStr gives "-" and also catches the text
     * "null".
     */
    public String getHostWRate() {
        if (adHostWR == null || TextUtils.isEmpty(adHostWR))
            return "0";
        return adHostWR;
    }

    public String getHostWinNum() {
        return hostWinNum == null || TextUtils.isEmpty(hostWinNum) ? "0" : hostWinNum;
    }

    public String getHostWinScore() {
        return hostWinScore == null || TextUtils.isEmpty(hostWinScore) ? "0" : hostWinScore;
    }

    /**
     * Falls back to "", while the other per-game point getters fall back to "-".
     */
    public String getLeagueSumPerGame() {
        return leagueSumPerGame == null ? "" : leagueSumPerGame;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either gives "0".
     */
    public String getLoseNum() {
        return TextUtils.isEmpty(loseNum) ? "0" : loseNum;
    }

    /**
     * A new empty ArrayList is returned on each call while the field is null, so items added to it
     * are not kept; callers can iterate without a null check.
     */
    public List<MatchTeamInfo> getMatches() {
        if (matches == null) {
            return new ArrayList<>();
        }
        return matches;
    }

    public String getOverNum() {
        if (overNum == null)
            return "-";
        return overNum;
    }

    public String getPointsDiffPerGame() {
        return pointsDiffPerGame == null ? "-" : pointsDiffPerGame;
    }

    public String getPointsSumPerGame() {
        return pointsSumPerGame == null ? "-" : pointsSumPerGame;
    }

    public String getPointsWinPerGame() {
        return TextUtils.isEmpty(pointsWinPerGame) ? "0" : pointsWinPerGame;
    }

    public String getRank() {
        if (rank == null)
            return "";
        return rank;
    }

    /**
     * No fallback is needed for a primitive; an unset result is 0.
     */
    public int getResult() {
        return result;
    }

    /**
     * Returns the raw value, which may be null, like getBigNum.
     */
    public String getSmallNum() {
        return smallNum;
    }

    /**
     * Hands out a fresh MatchTeamInfo, not stored in the field, when none was set, so callers
     * never get null.
     */
    public MatchTeamInfo getTeamInfo() {
        if (teamInfo == null) {
            return new MatchTeamInfo();
        }
        return teamInfo;
    }

    public String getTotalNum() {
        if (totalNum == null)
            return "";
        return totalNum;
    }

    public String getUnderNum() {
        if (underNum == null)
            return "-";
        return underNum;
    }

    /**
     * Reads adWRStr, the field behind the name WRateStr, with the same null, empty and "null"
     * handling as getAsiaRateStr.
     */
    public String getWRateStr() {
        return (adWRStr == null || TextUtils.isEmpty(adWRStr) || adWRStr.equals("null")) ? "-" : adWRStr;
    }

    /**
     * Null or empty gives "0", the same as getLoseNum.
     */
    public String getWinNum() {
        return TextUtils.isEmpty(winNum) ? "0" : winNum;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public void setBasketballMatchAverage(BBMatchAVG basketballMatchAverage) {
        this.basketballMatchAverage = basketballMatchAverage;
    }

    public void setBigNum(String bigNum) {
        this.bigNum = bigNum;
    }

    public void setContinuousStatus(String continuousStatus) {
        this.continuousStatus = continuousStatus;
    }

    public void setCurrTeamId(String currTeamId) {
        this.currTeamId = currTeamId;
    }

    public void setCurrTeamLogo(String currTeamLogo) {
        this.currTeamLogo = currTeamLogo;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public void setDxRateStr(String dxRateStr) {
        this.dxRateStr = dxRateStr;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    /**
     * Writes adGuestWR, the field read by getGuestWRate.
     */
    public void setGuestWRate(String adGuestWR) {
        this.adGuestWR = adGuestWR;
    }

    public void setHostDrawNum(String hostDrawNum) {
        this.hostDrawNum = hostDrawNum;
    }

    public void setHostLoseNum(String hostLoseNum) {
        this.hostLoseNum = hostLoseNum;
    }

    public void setHostLoseScore(String hostLoseScore) {
        this.hostLoseScore = hostLoseScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    /**
     * Writes adHostWR, the field read by getHostWRate.
     */
    public void setHostWRate(String adHostWR) {
        this.adHostWR = adHostWR;
    }

    public void setHostWinNum(String hostWinNum) {
        this.hostWinNum = hostWinNum;
    }

    public void setHostWinScore(String hostWinScore) {
        this.hostWinScore = hostWinScore;
    }

    public void setLeagueSumPerGame(String leagueSumPerGame) {
        this.leagueSumPerGame = leagueSumPerGame;
    }

    public void setLoseNum(String loseNum) {
        this.loseNum = loseNum;
    }

    public void setMatches(List<MatchTeamInfo> matches) {
        this.matches = matches;
    }

    public void setOverNum(String overNum) {
        this.overNum = overNum;
    }

    public void setPointsDiffPerGame(String pointsDiffPerGame) {
        this.pointsDiffPerGame = pointsDiffPerGame;
    }

    public void setPointsSumPerGame(String pointsSumPerGame) {
        this.pointsSumPerGame = pointsSumPerGame;
    }

    public void setPointsWinPerGame(String pointsWinPerGame) {
        this.pointsWinPerGame = pointsWinPerGame;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSmallNum(String smallNum) {
        this.smallNum = smallNum;
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnderNum(String underNum) {
        this.underNum = underNum;
    }

    /**
     * Writes adWRStr, the field read by getWRateStr.
     */
    public void setWRateStr(String adWRStr) {
        this.adWRStr = adWRStr;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }
}
