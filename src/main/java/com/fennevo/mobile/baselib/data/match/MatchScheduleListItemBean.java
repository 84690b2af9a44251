package com.fennevo.mobile.baselib.data.match;

import com.app.mobile1.StringParseUtils;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

/**
 * One match row of the schedule and score lists. statusCode is the stage code that the server
 * sends; status is its group (1 not started, 2 playing, 3 finished, 4 postponed or cancelled), as
 * ConstantStatusCode.getMatchStatus gives it.
 */
public class MatchScheduleListItemBean {
    @SerializedName("sportType")
    public int sportType;
    @SerializedName("leagueId")
    public int leagueId;
    @SerializedName("leagueName")
    public String leagueName;
    @SerializedName("enLeagueName")
    public String enLeagueName;
    @SerializedName("tcLeagueName")
    public String tcLeagueName;
    @SerializedName("allLeagueName")
    public String allLeagueName;
    @SerializedName("leagueLogo")
    public String leagueLogo;
    @SerializedName("leagueColor")
    public String leagueColor;
    @SerializedName("leagueLevelColor")
    public String leagueLevelColor;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("matchTime")
    public long matchTime;
    @SerializedName("machtTime")
    public long machtTime;
    @SerializedName("seasonId")
    public int seasonId;
    @SerializedName("round")
    public String round;
    @SerializedName("jcRound")
    public String jcRound;
    @SerializedName("level")
    public int level;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("hostTeamId")
    public int hostTeamId;
    @SerializedName("hostTeamName")
    public String hostTeamName;
    @SerializedName("tcHostTeamName")
    public String tcHostTeamName;
    @SerializedName("enHostTeamName")
    public String enHostTeamName;
    @SerializedName("hostTeamFullName")
    public String hostTeamFullName;
    @SerializedName("hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName("hostTeamRank")
    public String hostTeamRank;
    @SerializedName("guestTeamId")
    public int guestTeamId;
    @SerializedName("guestTeamName")
    public String guestTeamName;
    @SerializedName("tcGuestTeamName")
    public String tcGuestTeamName;
    @SerializedName("enGuestTeamName")
    public String enGuestTeamName;
    @SerializedName("guestTeamFullName")
    public String guestTeamFullName;
    @SerializedName("guestTeamLogo")
    public String guestTeamLogo;
    @SerializedName("guestTeamRank")
    public String guestTeamRank;
    @SerializedName("hostTeamScore")
    public int hostTeamScore;
    @SerializedName("guestTeamScore")
    public int guestTeamScore;
    @SerializedName("hostHalfScore")
    public int hostHalfScore;
    @SerializedName("guestHalfScore")
    public int guestHalfScore;
    @SerializedName("homeTeamNormalScore")
    public int homeTeamNormalScore;
    @SerializedName("awayTeamNormalScore")
    public int awayTeamNormalScore;
    @SerializedName("hostCorner")
    public int hostCorner;
    @SerializedName("guestCorner")
    public int guestCorner;
    @SerializedName("hostCurrentDisk")
    public Integer hostCurrentDisk;
    @SerializedName("guestCurrentDisk")
    public Integer guestCurrentDisk;
    @SerializedName("gameScore")
    public String gameScore;
    @SerializedName("hostGameScore")
    public String hostGameScore;
    @SerializedName("guestGameScore")
    public String guestGameScore;
    @SerializedName("hostTeamScoreEndTime")
    public long hostTeamScoreEndTime;
    @SerializedName("guestTeamScoreEndTime")
    public long guestTeamScoreEndTime;
    @SerializedName("status")
    public int status;
    @SerializedName("statusCode")
    public int statusCode;
    @SerializedName("matchStatus")
    public int matchStatus;
    @SerializedName("statusLable")
    public String statusLable;
    @SerializedName("timePlayed")
    public long timePlayed;
    @SerializedName("timeInjuryAdd")
    public int timeInjuryAdd;
    @SerializedName("side")
    public int side;
    @SerializedName("sign")
    public int sign;
    @SerializedName("hasLive")
    public int hasLive;
    @SerializedName("hasLiveSearch")
    public int hasLiveSearch;
    @SerializedName("hasVid")
    public int hasVid;
    @SerializedName("hasAnim")
    public int hasAnim;
    @SerializedName("animUrl")
    public String animUrl;
    @SerializedName("hasTips")
    public int hasTips;
    @SerializedName("hasNews")
    public int hasNews;
    @SerializedName("hasAnchor")
    public int hasAnchor;
    @SerializedName("anchorImg")
    public String anchorImg;
    @SerializedName("hasHot")
    public int hasHot;
    @SerializedName("isHot")
    public int isHot;
    @SerializedName("hotValue")
    public int hotValue;
    @SerializedName("focus")
    public int focus;
    @SerializedName("top")
    public boolean top;
    @SerializedName("ods")
    public MatchOdsBean adO;
    @SerializedName("searchOds")
    public String searchOds;
    @SerializedName("period")
    public MatchScheduleTodayPeriodBean period;
    @SerializedName("penalty")
    public MatchScheduleTodayStatsResponseItemBean penalty;
    @SerializedName("incrementBean")
    public MatchScheduleIncrementBean incrementBean = new MatchScheduleIncrementBean();
    @SerializedName("matchEventBean")
    public MatchEventBean matchEventBean;
    @SerializedName("hostStatus")
    public LinkedHashMap<String, MatchStatus> hostStatus = new LinkedHashMap<>();
    @SerializedName("awayStatus")
    public LinkedHashMap<String, MatchStatus> awayStatus = new LinkedHashMap<>();
    @SerializedName("isScorePush")
    public boolean isScorePush;
    @SerializedName("updateTimestamp")
    public long updateTimestamp;

    public MatchScheduleListItemBean() {
    }

    /**
     * A row parsed from a pushed match line. Values with no field here are not kept, and status is
     * worked out from statusCode.
     */
    public MatchScheduleListItemBean(long id,
            int sportType,
            String scheduleKey,
            String hostCardStatTotal,
            String leagueId,
            int matchId,
            long matchTime,
            int hostTeamId,
            String hostTeamName,
            String hostCardStat,
            String hostTeamLogo,
            int guestTeamId,
            String guestTeamName,
            String guestCardStat,
            String guestTeamLogo,
            int hostTeamScore,
            int guestTeamScore,
            int hostHalfScore,
            int guestHalfScore,
            int seasonId,
            int hostCorner,
            int guestCorner,
            int hostCurrentDisk,
            int guestCurrentDisk,
            int hasLive,
            String gameScore,
            long timePlayed,
            String leagueName,
            String enLeagueName,
            String tcLeagueName,
            String leagueColor,
            long hostTeamScoreEndTime,
            long guestTeamScoreEndTime,
            int hasAnim,
            int hasVid,
            int hasTips,
            String halfScore,
            String hostTeamRank,
            String guestTeamRank,
            int hasNews,
            int hasAnchor,
            int hasOdds,
            int hasHot,
            String anchorImg,
            int focus,
            int level,
            String hostRemark,
            String guestRemark,
            boolean hostTeamShow,
            boolean guestTeamShow,
            float asiaRate,
            int side,
            MatchScheduleTodayPeriodBean period,
            MatchScheduleTodayStatsResponseItemBean penalty,
            MatchOdsBean ods,
            int hostYellow,
            int guestYellow,
            int hostRed,
            int guestRed,
            String blueBlack,
            int statusCode,
            String guestCardStatTotal,
            String playerRanking,
            MatchScheduleIncrementBean incrementBean,
            int matchPeriod) {
        this.sportType = sportType;
        this.leagueId = StringParseUtils.parseIntSafe(leagueId);
        this.matchId = matchId;
        this.matchTime = matchTime;
        this.hostTeamId = hostTeamId;
        this.hostTeamName = hostTeamName;
        this.hostTeamLogo = hostTeamLogo;
        this.guestTeamId = guestTeamId;
        this.guestTeamName = guestTeamName;
        this.guestTeamLogo = guestTeamLogo;
        this.hostTeamScore = hostTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.hostHalfScore = hostHalfScore;
        this.guestHalfScore = guestHalfScore;
        this.seasonId = seasonId;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
        this.hostCurrentDisk = hostCurrentDisk;
        this.guestCurrentDisk = guestCurrentDisk;
        this.hasLive = hasLive;
        this.gameScore = gameScore;
        this.timePlayed = timePlayed;
        this.leagueName = leagueName;
        this.enLeagueName = enLeagueName;
        this.tcLeagueName = tcLeagueName;
        this.leagueColor = leagueColor;
        this.hostTeamScoreEndTime = hostTeamScoreEndTime;
        this.guestTeamScoreEndTime = guestTeamScoreEndTime;
        this.hasAnim = hasAnim;
        this.hasVid = hasVid;
        this.hasTips = hasTips;
        this.hostTeamRank = hostTeamRank;
        this.guestTeamRank = guestTeamRank;
        this.hasNews = hasNews;
        this.hasAnchor = hasAnchor;
        this.hasHot = hasHot;
        this.anchorImg = anchorImg;
        this.focus = focus;
        this.level = level;
        this.side = side;
        this.period = period;
        this.penalty = penalty;
        this.adO = ods;
        this.statusCode = statusCode;
        this.incrementBean = incrementBean;
        this.status = ConstantStatusCode.getMatchStatus(statusCode);
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public LinkedHashMap<String, MatchStatus> getAwayStatus() {
        return awayStatus;
    }

    public void setAwayStatus(LinkedHashMap<String, MatchStatus> awayStatus) {
        this.awayStatus = awayStatus;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public String getGameScore() {
        return gameScore;
    }

    public Integer getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public void setGuestCurrentDisk(Integer guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public int getHasHot() {
        return hasHot;
    }

    public int getHasTips() {
        return hasTips;
    }

    public Integer getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public void setHostCurrentDisk(Integer hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public LinkedHashMap<String, MatchStatus> getHostStatus() {
        return hostStatus;
    }

    public void setHostStatus(LinkedHashMap<String, MatchStatus> hostStatus) {
        this.hostStatus = hostStatus;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public int getHotValue() {
        return hotValue;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public String getJcRound() {
        return jcRound;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public MatchOdsBean getOds() {
        return adO;
    }

    public MatchScheduleTodayStatsResponseItemBean getPenalty() {
        return penalty;
    }

    public MatchScheduleTodayPeriodBean getPeriod() {
        return period;
    }

    public String getSearchOds() {
        return searchOds;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusLable() {
        return statusLable;
    }

    public void setStatusLable(String statusLable) {
        this.statusLable = statusLable;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcLeagueName() {
        return tcLeagueName;
    }

    public int getTimeInjuryAdd() {
        return timeInjuryAdd;
    }

    public void setTimeInjuryAdd(int timeInjuryAdd) {
        this.timeInjuryAdd = timeInjuryAdd;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isWaiting() {
        return status == ConstantStatusCode.UNCOMING;
    }

    public boolean isPlaying() {
        return status == ConstantStatusCode.GOING;
    }

    public boolean isFinished() {
        return ConstantStatusCode.isFinish(status, statusCode);
    }

    /**
     * Postponed, interrupted or cancelled.
     */
    public boolean isAbnormal() {
        return status == ConstantStatusCode.UNKNOW || ConstantStatusCode.isCancelled(statusCode);
    }

    /**
     * Basketball has one overtime code; the other sports count extra time and its halves.
     */
    public boolean isOverTime() {
        return ConstantStatusCode.isOverTime(statusCode, sportType == 2 ? 2 : 1);
    }

    public boolean isHasAnimLive() {
        return hasAnim == 1;
    }

    public boolean isHasVideoLive() {
        return hasVid == 1;
    }

    /**
     * The animation can be shown only while a match that has one is being played.
     */
    public boolean canPlayAnim() {
        return isHasAnimLive() && isPlaying();
    }

    public boolean isHotBasketballMatch() {
        return sportType == 2 && isHot == 1;
    }
}
