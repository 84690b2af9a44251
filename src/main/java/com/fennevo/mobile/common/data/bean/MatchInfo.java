package com.fennevo.mobile.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * 电竞比赛详情；在页面间以 JSON 形式放入 Parcel 传递
 */
public class MatchInfo implements Parcelable {

    private String matchId;
    private int matchType;
    private int status;
    private int statusCode;
    private int timePlayed;
    private long matchTime;
    private String bo;
    private String leagueId;
    private String leagueName;
    private String tournamentLogo;
    private String hostId;
    private String hostName;
    private String hostLogo;
    private String hostScore;
    private int hostSide;
    private int hostGoldLead;
    private String hostBattleScore;
    private List<Integer> hostAchieveList;
    private String awayId;
    private String awayName;
    private String awayLogo;
    private String awayScore;
    private int awaySide;
    private int awayGoldLead;
    private String awayBattleScore;
    private List<Integer> awayAchieveList;
    private int hasFollow;
    private int hasLive;
    private String animationUrl;
    private List<String> battleIds = new ArrayList<>();
    private String pushUrl1;
    private String pushUrl2;
    private String pushUrl3;
    private String bliveUrl;
    private List<TwitchBean> twitchLiveUrl;
    private boolean timeRefresh;

    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), MatchInfo.class);
        }

        @Override
        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * 有视频直播源（推流、blive 或 twitch）
     */
    public boolean isHasVideoLiveUrl() {
        return isHasNaMiVideoLiveUrl() || !TextUtils.isEmpty(bliveUrl) || isHasTwitchLiveUrl();
    }

    public boolean isHasNaMiVideoLiveUrl() {
        return getVideoSources() > 0;
    }

    public boolean isHasTwitchLiveUrl() {
        return twitchLiveUrl != null && !twitchLiveUrl.isEmpty();
    }

    /**
     * 推流地址 1 到 3 中非空的个数
     */
    public int getVideoSources() {
        int count = 0;
        for (String url : new String[]{pushUrl1, pushUrl2, pushUrl3}) {
            if (!TextUtils.isEmpty(url)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 第一个非空推流地址的序号（0 到 2），都为空时为 -1
     */
    public int whichOneVideoSource() {
        String[] urls = {pushUrl1, pushUrl2, pushUrl3};
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                return i;
            }
        }
        return -1;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getBo() {
        return bo;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public String getHostId() {
        return hostId;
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

    public int getHostSide() {
        return hostSide;
    }

    public int getHostGoldLead() {
        return hostGoldLead;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public String getAwayId() {
        return awayId;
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

    public int getAwaySide() {
        return awaySide;
    }

    public int getAwayGoldLead() {
        return awayGoldLead;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public int getHasLive() {
        return hasLive;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public List<String> getBattleIds() {
        return battleIds;
    }

    public String getPushUrl1() {
        return pushUrl1;
    }

    public String getPushUrl2() {
        return pushUrl2;
    }

    public String getPushUrl3() {
        return pushUrl3;
    }

    public String getBliveUrl() {
        return bliveUrl;
    }

    public List<TwitchBean> getTwitchLiveUrl() {
        return twitchLiveUrl;
    }

    public boolean isTimeRefresh() {
        return timeRefresh;
    }

    public void setTimeRefresh(boolean timeRefresh) {
        this.timeRefresh = timeRefresh;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }
}
