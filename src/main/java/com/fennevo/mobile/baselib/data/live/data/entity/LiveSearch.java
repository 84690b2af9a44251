package com.fennevo.mobile.baselib.data.live.data.entity;

import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.user.entity.CommunityPostList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The results of a search: anchors, live rooms, matches, news, posts and teams.
 */
public class LiveSearch {
    @SerializedName("anchors")
    private List<LiveSearchAnchor> anchors;
    @SerializedName("liveRooms")
    private List<LiveSearchLive> liveRooms;
    @SerializedName("matchList")
    private List<MatchInfo> matchList;
    @SerializedName("newsList")
    private List<InfoNews> newsList;
    @SerializedName("postList")
    private List<CommunityPostList> postList;
    @SerializedName("teamList")
    private List<Teams> teamList;

    public List<LiveSearchAnchor> getAnchors() {
        return anchors;
    }

    public List<LiveSearchLive> getLiveRooms() {
        return liveRooms;
    }

    public List<MatchInfo> getMatchList() {
        return matchList;
    }

    public List<InfoNews> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<InfoNews> newsList) {
        this.newsList = newsList;
    }

    public List<CommunityPostList> getPostList() {
        return postList;
    }

    public List<Teams> getTeamList() {
        return teamList;
    }
}
