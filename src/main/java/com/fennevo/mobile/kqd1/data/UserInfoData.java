package com.fennevo.mobile.kqd1.data;

/**
 * Author line of a list item: who posted it and when.
 */
public class UserInfoData {

    public String id;
    public String nickname;
    public String headImgUrl;
    public String postDate;

    public UserInfoData(String id, String nickname, String headImgUrl, String postDate) {
        this.id = id;
        this.nickname = nickname;
        this.headImgUrl = headImgUrl;
        this.postDate = postDate;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }
}
