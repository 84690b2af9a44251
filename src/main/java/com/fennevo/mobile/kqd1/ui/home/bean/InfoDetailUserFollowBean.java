package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * Author line of an article detail and whether the reader follows the author.
 */
public class InfoDetailUserFollowBean {

    public String userId;
    public String userName;
    public String userHeadImg;
    public String time;
    public String status;
    public boolean hasFollow;

    public boolean isHasFollow() {
        return hasFollow;
    }

    public String getUserName() {
        return userName;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
