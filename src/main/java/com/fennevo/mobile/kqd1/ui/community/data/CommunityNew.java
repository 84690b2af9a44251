/*
 * Payload for a new post: author, circle, text content, an optional video URL and image URLs, and
 * a reply id, serialized under the Gson keys.
 */
package com.fennevo.mobile.kqd1.ui.community.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityNew {
    @SerializedName("userId")
    public String userId;
    @SerializedName("circleId")
    public long circleId;
    @SerializedName("content")
    public String content;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("replyId")
    public int replyId;
    @SerializedName("postImgLists")
    public List<String> postImgLists;
    @SerializedName("imgUrl")
    public String imgUrl;

    public CommunityNew() {
        // The image list starts empty rather than null, so callers can add URLs to it straight
        // away.
        postImgLists = new ArrayList<>();
    }

}
