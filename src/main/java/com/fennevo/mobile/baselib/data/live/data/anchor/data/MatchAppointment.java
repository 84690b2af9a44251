package com.fennevo.mobile.baselib.data.live.data.anchor.data;

import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 可预约的比赛。
 */
public class MatchAppointment {
    @SerializedName("list")
    public List<MatchInfo> list;
}
