/*
 * Recommendation response with two lists, recommended posts and recommended authors, filled by
 * Gson; either list stays null when its key is absent.
 */
package com.fennevo.mobile.kqd1.ui.community.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.CommunityPostRecommend;

import java.util.List;

/**
 * @des:推荐的帖子与作者列表
 */
public class CommunityRecommendBean {
    @SerializedName("postRecommends")
    public List<CommunityPostRecommend> postRecommends;
    @SerializedName("postAuthorRecommends")
    public List<CommunityPostAuthor> postAuthorRecommends;

    public CommunityRecommendBean() {

    }
}
