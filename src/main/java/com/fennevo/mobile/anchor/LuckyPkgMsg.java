package com.fennevo.mobile.anchor;

public class LuckyPkgMsg {
    private String userId;
    private String userName;
    private String anchorId;
    private String anchorName;
    private String isAnchor;
    private String qz;
    private String envelopeType;
    private String userNobility;
    private String wealthImgUrl;
    private LevelImgBean levelImg;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public String getQz() {
        return qz;
    }

    public String getEnvelopeType() {
        return envelopeType;
    }

    public String getUserNobility() {
        return userNobility;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public LevelImgBean getLevelImg() {
        return levelImg;
    }

    public static class LevelImgBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
