package com.fennevo.mobile.anchor;

public class RandomAnchorInfo {
    private String isLive;
    private String anchorId;
    private String userId;
    private String title;
    private String thumbUrl;
    private String recordId;
    private String leagueId;
    private AnchorRecordBean.RecordAddrBean playUrl;

    public String getIsLive() {
        return isLive;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public AnchorRecordBean.RecordAddrBean getPlayUrl() {
        return playUrl;
    }
}
