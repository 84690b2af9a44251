package com.fennevo.mobile.anchor;

public class LiveWealthLevel {
    private String userId;
    private String userName;
    private String headUrl;
    private String anchorId;
    private String wealthLevel;
    private String wealthImgUrl;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }
}
