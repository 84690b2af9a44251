/*
 * Adapts a community post to PlayInfo, so player code can ask an untyped Object for its thumbnail,
 * title and video address.
 */
package com.fennevo.mobile.kqd1.ui.community.bean;

import com.fennevo.mobile.user.entity.CommunityPostList;

/**
 * Reads play fields from a CommunityPostList. Any other type, or null, gives an empty string instead
 * of null.
 */
public class CommunityPlayInfo implements PlayInfo {
    public CommunityPlayInfo() {

    }

    @Override
    public String getThumbUrl(Object object) {
        // instanceof is already false for null, so the null test changes no outcome and only
        // states the case explicitly.
        if (null != object && object instanceof CommunityPostList) {
            CommunityPostList communityPost = (CommunityPostList) object;
            return communityPost.getImgUrl();
        }
        return "";
    }

    @Override
    public String getTitle(Object object) {
        if (null != object && object instanceof CommunityPostList) {
            CommunityPostList communityPost = (CommunityPostList) object;
            return communityPost.getTitle();
        }
        return "";
    }

    @Override
    public String getVideoUrl(Object object) {
        if (null != object && object instanceof CommunityPostList) {
            CommunityPostList communityPost = (CommunityPostList) object;
            // The post's stored video URL is returned unchanged and is not routed through a
            // caching proxy.
            return communityPost.getVideoUrl();
        }
        return "";
    }

}
