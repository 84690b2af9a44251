package com.fennevo.mobile.kqd1.data;

import java.io.Serializable;

/**
 * A user's public profile and counters, as shown on the personal and anchor pages. The is*
 * flags that are numbers are 1 when set.
 */
public class PersonalInfo implements Serializable {

    public String id;
    public String userId;
    public String nickname;
    public String headImgUrl;
    public String background;
    public String personalDesc;
    public String levelImg;
    public String nobiliyImg;
    public String wealthLevelImg;
    public String createTime;
    public String anchorId;
    public int isEditor;
    public int isProphecyAuthor;
    public int isNewsAdmin;
    public int focusCount;
    public int fansCount;
    public int postCount;
    public int commentCount;
    public int dynamicCount;
    public int articleCount;
    public int informationCount;
    public int commentAndReplyCount;
    public boolean attention;
    public boolean anchor;
    public boolean author;

    public int getFocusCount() {
        return focusCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getId() {
        return id;
    }

    public int getIsEditor() {
        return isEditor;
    }

    public int getIsProphecyAuthor() {
        return isProphecyAuthor;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getBackground() {
        return background;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public boolean isAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNobiliyImg() {
        return nobiliyImg;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public int getCommentAndReplyCount() {
        return commentAndReplyCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
