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

    public void setHotAnchorList(List<AnchorInfo> hotAnchorList) {
        this.hotAnchorList = hotAnchorList;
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

    public void setFootballMatch(List<AnchorInfo> footballMatch) {
        this.footballMatch = footballMatch;
    }

    public List<AnchorInfo> getBasketballMatch() {
        return basketballMatch;
    }

    public void setBasketballMatch(List<AnchorInfo> basketballMatch) {
        this.basketballMatch = basketballMatch;
    }

    public List<AnchorInfo> getTennisMatch() {
        return tennisMatch;
    }

    public void setTennisMatch(List<AnchorInfo> tennisMatch) {
        this.tennisMatch = tennisMatch;
    }

    public List<AnchorInfo> getBaseballMatch() {
        return baseballMatch;
    }

    public void setBaseballMatch(List<AnchorInfo> baseballMatch) {
        this.baseballMatch = baseballMatch;
    }

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch;
    }

    public void setRookieMatch(List<AnchorInfo> rookieMatch) {
        this.rookieMatch = rookieMatch;
    }
}
