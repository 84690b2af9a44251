package com.fennevo.mobile.baselib.data.match;

import com.app.mobile1.StringParseUtils;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A match found by the search, as the score list shows it. matchDateLong is the start of its day.
 */
public class SearchScheduleListItemBean {
    @SerializedName("sportType")
    public int sportType;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("animUrl")
    public String animUrl;
    @SerializedName("matchTime")
    public long matchTime;
    @SerializedName("matchDateLong")
    public long matchDateLong;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    @SerializedName("homeTeamScore")
    public int homeTeamScore;
    @SerializedName("awayTeamScore")
    public int awayTeamScore;
    @SerializedName("hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName("guestTeamLogo")
    public String guestTeamLogo;
    @SerializedName("status")
    public int status;
    @SerializedName("statusCode")
    public int statusCode;
    @SerializedName("roundType")
    public String roundType;
    @SerializedName("ishot")
    public int ishot;
    @SerializedName("hasTips")
    public int hasTips;
    @SerializedName("hasProphecy")
    public int hasProphecy;
    @SerializedName("anchorLogo")
    public String anchorLogo;
    @SerializedName("hasLive")
    public int hasLive;
    @SerializedName("leagueName")
    public String leagueName;
    @SerializedName("leagueColor")
    public String leagueColor;
    @SerializedName("leagueLevelColor")
    public String leagueLevelColor;
    @SerializedName("jcRound")
    public String jcRound;
    @SerializedName("focus")
    public int focus;
    @SerializedName("ods")
    public String ods;
    @SerializedName("timePlayed")
    public long timePlayed;

    public SearchScheduleListItemBean(MatchInfo matchInfo) {
        sportType = StringParseUtils.parseIntSafe(orEmpty(matchInfo.getSportType()));
        matchId = StringParseUtils.parseIntSafe(orEmpty(matchInfo.getMatchId()));
        matchTime = StringParseUtils.parseLongSafe(orEmpty(matchInfo.getMatchTime()));
        leagueName = matchInfo.getLeagueName();
        status = matchInfo.getStatus();
        homeTeamName = matchInfo.getHostTeamName();
        hostTeamLogo = matchInfo.getHostTeamLogo();
        homeTeamScore = StringParseUtils.parseIntSafe(orEmpty(matchInfo.getHostTeamScore()));
        awayTeamName = matchInfo.getGuestTeamName();
        guestTeamLogo = matchInfo.getGuestTeamLogo();
        awayTeamScore = StringParseUtils.parseIntSafe(orEmpty(matchInfo.getGuestTeamScore()));
        if (matchInfo.getMatchDate() != null) {
            try {
                matchDateLong = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(matchInfo.getMatchDate()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public long getMatchDateLong() {
        return matchDateLong;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRoundType() {
        return roundType;
    }

    public int getIshot() {
        return ishot;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHasProphecy() {
        return hasProphecy;
    }

    public String getAnchorLogo() {
        return anchorLogo;
    }

    public int getHasLive() {
        return hasLive;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLeagueLevelColor() {
        return leagueLevelColor;
    }

    public String getJcRound() {
        return jcRound;
    }

    public int getFocus() {
        return focus;
    }

    public String getOds() {
        return ods;
    }

    public long getTimePlayed() {
        return timePlayed;
    }
}
