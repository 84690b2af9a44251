/*
 * Wraps one match record for a typed list, either around an existing MatchScheduleListItemBean
 * with a given sport type or around a new one filled field by field from a
 * SearchScheduleListItemBean. getItemType derives the row type from sportType and the wrapped
 * match's canPlayAnim result, so changing either after construction changes the type reported. The
 * time accessors read through the wrapped match and fall back to empty text or 0 when it is null.
 * matchDateLong is kept apart from the match and is filled only by the search constructor or its
 * setter.
 */
package com.fennevo.mobile.kqd.data;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.match.SearchScheduleListItemBean;
import com.app.mobile1.DateUtils2;
import com.app.mobile1.ItemTyped;

public class HotMatchScoreBean implements ItemTyped {

    public static final int ITEM_TYPE_TIME = 10;

    /**
     * @see MatchScheduleListItemBean#canPlayAnim()
     */
    public static final int ITEM_TYPE_FOOTBALL_ANIM = 11;

    /**
     * Gson fills this from the "match" key and leaves it null when the key is absent, which is why
     * getItemType, getMatchDate and getMatchTime each guard against null.
     */
    @SerializedName("match")
    public MatchScheduleListItemBean match;

    /**
     * The first constructor never touches this field, so it stays 0 there; only the search
     * constructor and setMatchDateLong give it a value.
     */
    private long matchDateLong;

    /**
     * Both constructors overwrite this default, so it only holds where neither constructor runs.
     */
    public int sportType = 1;


    public HotMatchScoreBean(MatchScheduleListItemBean match,int sportType) {
        this.match = match;
        this.sportType = sportType;
    }

    /**
     * sportType is copied before the try, so it is kept even when a getter throws. Any exception
     * inside the try is logged and swallowed, which leaves match null and matchDateLong 0. A null
     * bean throws at the sportType line, outside the try, and reaches the caller.
     */
    public HotMatchScoreBean(SearchScheduleListItemBean bean) {
        sportType = bean.sportType;
        try {
            MatchScheduleListItemBean scheduleListItemBean = new MatchScheduleListItemBean();
            scheduleListItemBean.matchId = bean.getMatchId();
            scheduleListItemBean.animUrl = bean.getAnimUrl();
            scheduleListItemBean.matchTime = bean.getMatchTime();
            scheduleListItemBean.hostTeamName = bean.getHomeTeamName();
            scheduleListItemBean.guestTeamName = bean.getAwayTeamName();
            scheduleListItemBean.hostTeamScore = bean.getHomeTeamScore();
            scheduleListItemBean.guestTeamScore = bean.getAwayTeamScore();
            scheduleListItemBean.status = bean.getStatus();
            scheduleListItemBean.statusCode = bean.getStatusCode();
            scheduleListItemBean.round = bean.getRoundType();
            scheduleListItemBean.hasHot = bean.getIshot();
            scheduleListItemBean.hostTeamLogo = bean.getHostTeamLogo();
            scheduleListItemBean.guestTeamLogo = bean.getGuestTeamLogo();
            scheduleListItemBean.hasTips = bean.getHasTips();
            scheduleListItemBean.hasNews = bean.getHasProphecy();
            scheduleListItemBean.anchorImg = bean.getAnchorLogo();
            scheduleListItemBean.hasLiveSearch = bean.getHasLive();
            scheduleListItemBean.leagueName = bean.getLeagueName();
            scheduleListItemBean.leagueLevelColor = bean.getLeagueLevelColor();
            scheduleListItemBean.jcRound = bean.getJcRound();
            scheduleListItemBean.focus = bean.getFocus();
            scheduleListItemBean.searchOds = bean.getOds();
            scheduleListItemBean.timePlayed = bean.getTimePlayed();
            scheduleListItemBean.leagueColor = bean.getLeagueColor();
            // The built bean is assigned only after every copy succeeds, so a failure part-way
            // never leaves a half-filled match in place.
            match = scheduleListItemBean;
            matchDateLong = bean.getMatchDateLong();
        } catch (Exception e) {
            Log.d("devtag", "e:" + e.toString());
        }
    }

    private String defalutValue(String default1) {
        return default1 == null ? "" : default1;
    }

    /**
     * Rules are checked in order. Sport 1 with an animation-capable match gives 11; any sport
     * outside 1, 2, 3 and 5 gives 1; everything else returns sportType unchanged. Examples: sport
     * 1 without animation gives 1, sport 4 gives 1, sport 2 gives 2. Only sport 1 can ever yield
     * 11.
     */
    @Override
    public int getItemType() {
        if (match != null && match.canPlayAnim() && sportType == 1) {
            return 11;
        } else if (this.sportType != 1
                && this.sportType != 2
                && this.sportType != 5
                && this.sportType != 3) {
            return 1;
        }
        return sportType;
    }

    /**
     * 赛事的信息
     */
    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    /**
     * Formats as "HH:mm" only when a match exists and its time is positive, otherwise "". The
     * result passes through defalutValue, so a null from DateUtils2.format also becomes "".
     */
    public String getMatchDate() {
        return defalutValue(match != null && match.getMatchTime() > 0
                ? DateUtils2.format(match.getMatchTime(), "HH:mm") : "");
    }


    public long getMatchDateLong() {
        return matchDateLong;
    }

    public void setMatchDateLong(long matchDateLong) {
        this.matchDateLong = matchDateLong;
    }

    /**
     * 赛事的日期和时间
     */
    public long getMatchTime() {
        // Returns 0 instead of throwing when no match is wrapped.
        return match == null ? 0 : match.getMatchTime();
    }


    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setMatch(MatchScheduleListItemBean match) {
        this.match = match;
    }

}
