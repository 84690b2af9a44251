package com.fennevo.mobile.kqd1.data;

import java.io.Serializable;

/**
 * Arguments of a recorded live video: the anchor, the record and where it plays from.
 */
public class LiveVideoParams implements Serializable {

    public String anchorId;
    public String userId;
    public String recordId;
    public String leagueId;
    public String title;
    public String thumbUrl;
    public String playUrl;

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
