package com.fennevo.mobile.anchor;

public class LiveGiftFeedback {
    private String userId;
    private String userName;
    private String headUrl;
    private String anchorId;
    private String qzNum;
    private String multiple;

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

    public String getQzNum() {
        return qzNum;
    }

    public String getMultiple() {
        return multiple;
    }
}
