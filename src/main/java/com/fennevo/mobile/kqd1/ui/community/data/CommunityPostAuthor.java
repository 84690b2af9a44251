package com.fennevo.mobile.kqd1.ui.community.data;

/**
 * A recommended post author.
 */
public class CommunityPostAuthor {

    public String userId;
    public String nickname;
    public String headImgUrl;
}
