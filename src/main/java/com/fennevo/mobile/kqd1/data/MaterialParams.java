package com.fennevo.mobile.kqd1.data;

import java.io.Serializable;

/**
 * Arguments of the material (prediction) lists: author, match, sport, list type and tab.
 */
public class MaterialParams implements Serializable {

    public String anchorUserId;
    public String userId;
    public String matchId;
    public String sportType;
    public String matchTime;
    public int index;
    public int type;
    public int parentHashCode;

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSportType() {
        return sportType;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }
}
