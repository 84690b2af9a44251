package com.fennevo.mobile.baselib.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The day's schedule of one sport, by group, and the ids of all its matches.
 */
public class MatchScheduleTodayResponse {
    @SerializedName("top")
    public MathScheduleTodayResponseItem top;
    @SerializedName("going")
    public MathScheduleTodayResponseItem going;
    @SerializedName("uncoming")
    public MathScheduleTodayResponseItem uncoming;
    @SerializedName("finished")
    public MathScheduleTodayResponseItem finished;
    @SerializedName("unknown")
    public MathScheduleTodayResponseItem unknown;
    @SerializedName("matchIds")
    public List<Integer> matchIds = new ArrayList<>();

    public MatchScheduleTodayResponse(MathScheduleTodayResponseItem top, MathScheduleTodayResponseItem going,
                                      MathScheduleTodayResponseItem uncoming, MathScheduleTodayResponseItem finished,
                                      MathScheduleTodayResponseItem unknown) {
        this.top = top;
        this.going = going;
        this.uncoming = uncoming;
        this.finished = finished;
        this.unknown = unknown;
    }

    public List<Integer> getMatchIds() {
        return matchIds;
    }
}
