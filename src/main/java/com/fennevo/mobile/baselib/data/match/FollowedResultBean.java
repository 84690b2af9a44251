/*
 * A Gson-mapped record pairing a match id, sport type, start time and coarse status with a
 * MatchEventBean; its JSON keys equal the field names, including the spelling machtTime. The
 * three-argument constructor leaves machtTime and matchStatus at zero.
 */
package com.fennevo.mobile.baselib.data.match;

import com.google.gson.annotations.SerializedName;

public class FollowedResultBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("sportType")
    public int sportType;
    @SerializedName("machtTime")
    public long machtTime;
    @SerializedName("matchStatus")
    public int matchStatus;

    public FollowedResultBean() {
        super();
    }

    public FollowedResultBean(int matchId,
                              int sportType,
                              MatchEventBean matchEventBean) {
        super();
        this.matchId = matchId;
        this.sportType = sportType;
        this.matchEventBean = matchEventBean;
    }

    @SerializedName("matchEventBean")
    public MatchEventBean matchEventBean;


}
