/*
 * Holds one comment together with the post it belongs to, under the JSON keys parent and son, read
 * and written by Gson.
 */
package com.fennevo.mobile.kqd1.ui.community.bean;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.user.entity.CommunityPostList;

/**
 * 评论列表
 */
public class TopicCommentList {
    @SerializedName("parent")
    private CommunityPostList parent;//父：动态

    @SerializedName("son")
    private TopicComment son;//子：评论

    /**
     * Gson leaves a field null when its key is missing from the JSON, so either getter may return
     * null.
     */
    public CommunityPostList getParent() {
        return parent;
    }

    public TopicComment getSon() {
        return son;
    }

    public void setParent(CommunityPostList parent) {
        this.parent = parent;
    }

    public void setSon(TopicComment son) {
        this.son = son;
    }

}
