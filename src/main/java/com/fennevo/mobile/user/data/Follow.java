package com.fennevo.mobile.user.data;

public class Follow {
    private long userId;
    private String nickname;
    private String headImgUrl;
    private boolean isAnchor;
    private boolean isAuthor;
    private boolean isAttention;
    private boolean mutualConcern;
    private int fansCount;
    private int postCount;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public boolean getIsAnchor() {
        return isAnchor;
    }

    public boolean getIsAuthor() {
        return isAuthor;
    }

    public boolean getIsAttention() {
        return isAttention;
    }

    public boolean isMutualConcern() {
        return mutualConcern;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getPostCount() {
        return postCount;
    }
}
