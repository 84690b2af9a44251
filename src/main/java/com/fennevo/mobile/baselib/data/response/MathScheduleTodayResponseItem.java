package com.fennevo.mobile.baselib.data.response;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of the day's schedule (playing, coming, finished...): count is how many matches the
 * server puts in it.
 */
public class MathScheduleTodayResponseItem {
    @SerializedName("count")
    private int count;
    @SerializedName("matches")
    private List<MatchScheduleListItemBean> matches;
    @SerializedName("matchIds")
    private List<Integer> matchIds;

    public MathScheduleTodayResponseItem(int count, List<MatchScheduleListItemBean> matches, List<Integer> matchIds) {
        this.count = count;
        this.matches = matches;
        this.matchIds = matchIds;
    }

    public int getCount() {
        return count;
    }

    public List<MatchScheduleListItemBean> getMatches() {
        return matches;
    }

    /**
     * The ids of the matches that the group holds now.
     */
    public List<Integer> getMatchIds() {
        matchIds.clear();
        for (MatchScheduleListItemBean match : matches) {
            matchIds.add(match.matchId);
        }
        return matchIds;
    }
}
