package com.fennevo.mobile.baselib.data.live.data.entity;

import com.fennevo.mobile.anchor.AnchorInfo;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * 主播首页的数据：热门主播和各项运动的直播。
 */
public class Anchor {
    @SerializedName("hotAnchorList")
    private List<AnchorInfo> hotAnchorList = new ArrayList<>();
    @SerializedName("matchLiveList")
    private List<AnchorInfo> matchLiveList = new ArrayList<>();
    @SerializedName("footballMatch")
    private List<AnchorInfo> footballMatch = new ArrayList<>();
    @SerializedName("basketballMatch")
    private List<AnchorInfo> basketballMatch = new ArrayList<>();
    @SerializedName("tennisMatch")
    private List<AnchorInfo> tennisMatch = new ArrayList<>();
    @SerializedName("baseballMatch")
    private List<AnchorInfo> baseballMatch = new ArrayList<>();
    @SerializedName("rookieMatch")
    private List<AnchorInfo> rookieMatch = new ArrayList<>();

    public List<AnchorInfo> getHotAnchorList() {
        return hotAnchorList;
    }

    public List<AnchorInfo> getMatchLiveList() {
        return matchLiveList;
    }

    public void setMatchLiveList(List<AnchorInfo> matchLiveList) {
        this.matchLiveList = matchLiveList;
    }

    public List<AnchorInfo> getFootballMatch() {
        return footballMatch;
    }

    public List<AnchorInfo> getBasketballMatch() {
        return basketballMatch;
    }

    public List<AnchorInfo> getTennisMatch() {
        return tennisMatch;
    }

    public List<AnchorInfo> getBaseballMatch() {
        return baseballMatch;
    }

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch;
    }

}
