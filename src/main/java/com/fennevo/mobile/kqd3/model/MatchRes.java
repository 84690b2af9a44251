/*
 * Splits matches into going, uncoming and finish lists read from those JSON keys, plus a matchTime
 * string. Any list whose key is missing stays null, so check for null before iterating.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.MatchItem;

import java.util.List;

public class MatchRes {

    @SerializedName("going")
    private List<MatchItem> going;
    @SerializedName("uncoming")
    private List<MatchItem> uncoming;
    @SerializedName("finish")
    private List<MatchItem> finish;

    private String matchTime;

    public List<MatchItem> getFinish() {
        return finish;
    }

    public List<MatchItem> getGoing() {
        return going;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public List<MatchItem> getUncoming() {
        return uncoming;
    }

    public void setFinish(List<MatchItem> finish) {
        this.finish = finish;
    }

    public void setGoing(List<MatchItem> going) {
        this.going = going;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setUncoming(List<MatchItem> uncoming) {
        this.uncoming = uncoming;
    }

    @Override
    public String toString() {
        return "MatchRes{" +
                "going=" + going +
                ", uncoming=" + uncoming +
                ", finish=" + finish +
                '}';
    }

}
