/*
 * Top-level response holding one HotMatchEntity list per sport, plus live match and recommendation
 * lists. Gson fills the public fields directly, and any list whose key is absent stays null, so
 * readers must check each one before iterating.
 */
package com.fennevo.mobile.baselib.data.live.data.response;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.live.data.entity.HotMatchEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.MatchLiveEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.RecommendInfo;

import java.util.List;

public class HotMatchResponse {
    @SerializedName("footballMatch")
    public List<HotMatchEntity> footballMatch;

    @SerializedName("baseballMatch")
    public List<HotMatchEntity> baseballMatch;

    @SerializedName("basketballMatch")
    public List<HotMatchEntity> basketballMatch;

    @SerializedName("tennisMatch")
    public List<HotMatchEntity> tennisMatch;


    @SerializedName("matchLiveList")
    public List<MatchLiveEntity> matchLiveList;

    @SerializedName("recommendInfoList")
    public List<RecommendInfo> recommendInfoList;

}
