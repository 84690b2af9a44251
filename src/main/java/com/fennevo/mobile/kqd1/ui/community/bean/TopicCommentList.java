package com.fennevo.mobile.kqd1.ui.community.bean;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.kqd1.data.CommunityPost;

/**
 * 评论列表
 */
public class TopicCommentList {
    /**
     * Same keys as TopicCommentGroup. Gson leaves either field null when the JSON omits it.
     */
    @SerializedName("parent")
    private CommunityPost parent;//父：动态

    @SerializedName("son")
    private TopicComment son;//子：评论

    public CommunityPost getParent() {
        return parent;
    }

    public TopicComment getSon() {
        return son;
    }

    public void setParent(CommunityPost parent) {
        this.parent = parent;
    }

    public void setSon(TopicComment son) {
        this.son = son;
    }

}
