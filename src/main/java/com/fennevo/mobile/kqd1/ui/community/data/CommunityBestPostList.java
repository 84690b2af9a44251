/*
 * List row that carries the recommended posts of a section; getItemType returns itemViewType so
 * that an adapter can choose the layout for this row.
 */
package com.fennevo.mobile.kqd1.ui.community.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.CommunityPostRecommend;
import com.app.mobile1.ItemTyped;

import java.util.List;

/**
 * @des:帖子分组：专区中的优秀贴子
 */
public class CommunityBestPostList implements ItemTyped {
    /**
     * Starts at 1, which equals CommunityHotConstant.TYPE_BEST_POST. Gson builds the object
     * through the no-argument constructor, so the value stays 1 unless the JSON or setItemViewType
     * replaces it.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 1;
    @SerializedName("bestPosts")
    public List<CommunityPostRecommend> bestPosts;

    public CommunityBestPostList() {

    }

    public List<CommunityPostRecommend> getBestPosts() {
        return bestPosts;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }


    public void setBestPosts(List<CommunityPostRecommend> bestPosts) {
        this.bestPosts = bestPosts;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

}
