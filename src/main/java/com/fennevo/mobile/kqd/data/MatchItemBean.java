package com.fennevo.mobile.kqd.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.google.gson.Gson;

/**
 * Match detail header: teams, scores, status, league and the live video and animation sources.
 * matchStatus is 1 not started, 2 going, 3 finished and 4 cancelled or postponed. It travels
 * between screens as a Parcelable, written as its own JSON.
 */
public class MatchItemBean implements Parcelable {

    public int matchId;
    public int sportId;
    public int matchStatus;
    public int matchStatusCode;
    public int focus;
    public int timeRunning;
    public int side;
    public int periodType;
    public int videoSources;
    public int showImType;
    public int timeInjuryAdd;
    public long matchTime;
    public long timePlayed;
    public long updateTimestamp;
    public String roomId;
    public String leagueId;
    public int seasonId;
    public String leagueName;
    public String leagueNick;
    public String leagueLogo;
    public String round;
    public String groupName;
    public String matchStatusDesc;
    public String hostTeamId;
    public String hostTeamName;
    public String hostTeamFullName;
    public String hostTeamLogo;
    public String hostTeamName2;
    public String hostTeamLogo2;
    public String tcHostTeamName;
    public String enHostTeamName;
    public String hostRank;
    public String hostRankName;
    public String hostGameScore;
    public String hostCurrentDisk;
    public String guestTeamId;
    public String guestTeamName;
    public String guestTeamFullName;
    public String guestTeamLogo;
    public String guestTeamName2;
    public String guestTeamLogo2;
    public String tcGuestTeamName;
    public String enGuestTeamName;
    public String guestRank;
    public String guestRankName;
    public String guestGameScore;
    public String guestCurrentDisk;
    public int hostTeamScore;
    public int guestTeamScore;
    public int hostHalfScore;
    public int guestHalfScore;
    public int hostTeamNormalScore;
    public int guestTeamNormalScore;
    public int hostOvertime;
    public int guestOvertime;
    public int hostPenalty;
    public int guestPenalty;
    public boolean footballOvertime;
    public boolean footballPenalties;
    public boolean test;
    public double asiaRate;
    public String hasLineup;
    public String hasPlayerStat;
    public String stadiumInfo;
    public String weatherDesc;
    public String trendAnim;
    public String animUrl;
    public String obliqueAnimUrl;
    public String vid;
    public String m3u8Uri;
    public String rtmpUrl;
    public String videoUrl;
    public String liveFlvUrl;
    public String liveM3u8Url;
    public WeatherInfoBean weatherInfo;

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getTrendAnim() {
        return trendAnim;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public void setTimeRunning(int timeRunning) {
        this.timeRunning = timeRunning;
    }

    public String getHasLineup() {
        return hasLineup;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getStadiumInfo() {
        return stadiumInfo;
    }

    public WeatherInfoBean getWeatherInfo() {
        return weatherInfo;
    }

    public int getTimeInjuryAdd() {
        return timeInjuryAdd;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public String getLeagueNick() {
        return leagueNick;
    }

    public String getRound() {
        return round;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public double getAsiaRate() {
        return asiaRate;
    }

    public String getHostTeamName2() {
        return hostTeamName2;
    }

    public String getHostTeamLogo2() {
        return hostTeamLogo2;
    }

    public String getGuestTeamName2() {
        return guestTeamName2;
    }

    public String getGuestTeamLogo2() {
        return guestTeamLogo2;
    }

    public int getPeriodType() {
        return periodType;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getObliqueAnimUrl() {
        return obliqueAnimUrl;
    }

    public String getVid() {
        return vid;
    }

    public String getM3u8Uri() {
        return m3u8Uri;
    }

    public int getVideoSources() {
        return videoSources;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLiveFlvUrl() {
        return liveFlvUrl;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public int getFocus() {
        return focus;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public boolean isTest() {
        return test;
    }

    public int getShowImType() {
        return showImType;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public void setHostHalfScore(int hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public void setGuestHalfScore(int guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public boolean getFootballOvertime() {
        return footballOvertime;
    }

    public int getHostOvertime() {
        return hostOvertime;
    }

    public int getGuestOvertime() {
        return guestOvertime;
    }

    public boolean getFootballPenalties() {
        return footballPenalties;
    }

    public int getHostPenalty() {
        return hostPenalty;
    }

    public int getGuestPenalty() {
        return guestPenalty;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public String getHostRank() {
        return hostRank;
    }

    public int getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public int getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public String getLiveM3u8Url() {
        return liveM3u8Url;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHasPlayerStat() {
        return hasPlayerStat;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public int getSide() {
        return side;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setGuestCurrentDisk(String guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public void setHostCurrentDisk(String hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public String getHostRankName() {
        return hostRankName;
    }

    public String getGuestRankName() {
        return guestRankName;
    }

    public String getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public boolean isMatchUnStarted() {
        return matchStatus == 1;
    }

    public boolean isMatchLiving() {
        return matchStatus == 2;
    }

    public boolean isMatchFinished() {
        return matchStatus == 3;
    }

    public boolean isMatchCanceled() {
        return matchStatus == 4;
    }

    public boolean isHasAnimLive() {
        return !TextUtils.isEmpty(animUrl);
    }

    /**
     * The oblique (45 degree) animation is offered when its own address is set.
     */
    public boolean is45AnimUrl() {
        return !TextUtils.isEmpty(obliqueAnimUrl);
    }

    public boolean isHasVideoLiveUrl() {
        return !TextUtils.isEmpty(liveFlvUrl) || !TextUtils.isEmpty(liveM3u8Url) || !TextUtils.isEmpty(rtmpUrl) || !TextUtils.isEmpty(videoUrl);
    }

    public boolean isHasVideoVidUrl() {
        return !TextUtils.isEmpty(vid);
    }

    public boolean isHasVideoLive() {
        return isHasVideoLiveUrl() || isHasVideoVidUrl();
    }

    /**
     * 0 when a stream address plays directly, 1 when only a vid is known, -1 when neither is.
     */
    public int whichOneVideoSource() {
        if (isHasVideoLiveUrl()) {
            return 0;
        }
        return isHasVideoVidUrl() ? 1 : -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MatchItemBean> CREATOR = new Creator<MatchItemBean>() {
        @Override
        public MatchItemBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), MatchItemBean.class);
        }

        @Override
        public MatchItemBean[] newArray(int size) {
            return new MatchItemBean[size];
        }
    };
}
