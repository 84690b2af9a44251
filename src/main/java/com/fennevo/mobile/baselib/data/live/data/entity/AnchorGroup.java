package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 直播页的一个分组（标签），children 为其下的子分组。
 */
public class AnchorGroup implements Serializable {
    @SerializedName("liveGroupId")
    private String liveGroupId;
    @SerializedName("liveGroupName")
    private String liveGroupName;
    @SerializedName("tournamentId")
    private String tournamentId;
    @SerializedName("children")
    private List<AnchorGroup> children;

    public String getLiveGroupId() {
        return liveGroupId;
    }

    public String getLiveGroupName() {
        return liveGroupName;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public List<AnchorGroup> getChildren() {
        return children;
    }

}
