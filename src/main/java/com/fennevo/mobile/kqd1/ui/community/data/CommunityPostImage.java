/*
 * One image attached to a post: the image's own id, the post id and the image URL, filled by Gson.
 */
package com.fennevo.mobile.kqd1.ui.community.data;

import com.google.gson.annotations.SerializedName;

public class CommunityPostImage {
    @SerializedName("id")
    public int id;
    @SerializedName("postId")
    public String postId;
    @SerializedName("imgUrl")
    public String imgUrl;

    public CommunityPostImage() {

    }
}
