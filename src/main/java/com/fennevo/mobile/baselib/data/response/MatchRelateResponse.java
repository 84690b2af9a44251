package com.fennevo.mobile.baselib.data.response;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The other matches of a league: those being played and those to come.
 */
public class MatchRelateResponse {
    @SerializedName("going")
    private List<MatchScheduleListItemBean> going;
    @SerializedName("uncoming")
    private List<MatchScheduleListItemBean> uncoming;

    public List<MatchScheduleListItemBean> getGoing() {
        return going;
    }

    public List<MatchScheduleListItemBean> getUncoming() {
        return uncoming;
    }
}
