package com.fennevo.mobile.anchor;

public class LiveBroadcastMsg {
    private String userId;
    private String userName;
    private String headUrl;
    private String anchorId;
    private String animationUrl;
    private String info;
    private String wealthImgUrl;
    private String userNobility;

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

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public String getUserNobility() {
        return userNobility;
    }
}
