/*
 * Pairs one community post with one comment under the Gson keys parent and son; the fields are
 * public and also have getters and setters.
 */
package com.fennevo.mobile.kqd1.ui.community.bean;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.user.entity.CommunityPostList;

public class TopicCommentGroup {
    /**
     * This has the same JSON shape as TopicCommentList, but with public fields and an explicit
     * empty constructor.
     */
    @SerializedName("parent")
    public CommunityPostList parent;
    @SerializedName("son")
    public TopicComment son;

    public TopicCommentGroup() {

    }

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
