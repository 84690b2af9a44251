package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 主播预约的一场比赛；matchDate 由本地按比赛时间填写。
 */
public class AnchorAppointment {
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("matchDate")
    private String matchDate;
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
