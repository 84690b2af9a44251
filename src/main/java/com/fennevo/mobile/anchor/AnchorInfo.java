package com.fennevo.mobile.anchor;

import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHot;

public class AnchorInfo implements AnchorHot {
    private String anchorId;
    private String liveType;
    private int isGreenLive;
    private String title;
    private String nickName;
    private String roomImg;
    private String headImageUrl;
    private String anchorHot;
    private String isHide;
    public String liveImage;
    public String liveHeadImage;
    public String liveTitle;
    public String nickname;
    private String playAddr;
    private int isRobot;
    private String leagueId;
    private String animUrl;

    public String getPlayAddr() {
        return playAddr;
    }

    /** 1 for a robot anchor, whose stream is one plain URL. */
    public int getIsRobot() {
        return isRobot;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getLiveType() {
        return liveType;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }
}
