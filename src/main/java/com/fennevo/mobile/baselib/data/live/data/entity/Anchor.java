package com.fennevo.mobile.baselib.data.live.data.entity;

import com.fennevo.mobile.anchor.AnchorInfo;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 主播首页的数据：热门主播和各项运动的直播。
 */
public class Anchor {
    @SerializedName("hotAnchorList")
    private List<AnchorInfo> hotAnchorList;
    @SerializedName("matchLiveList")
    private List<AnchorInfo> matchLiveList;
    @SerializedName("footballMatch")
    private List<AnchorInfo> footballMatch;
    @SerializedName("basketballMatch")
    private List<AnchorInfo> basketballMatch;
    @SerializedName("tennisMatch")
    private List<AnchorInfo> tennisMatch;
    @SerializedName("baseballMatch")
    private List<AnchorInfo> baseballMatch;
    @SerializedName("rookieMatch")
    private List<AnchorInfo> rookieMatch;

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
