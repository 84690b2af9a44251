package com.fennevo.mobile.kqd1.data;

/**
 * Counters of the like, comment and share bar.
 */
public class InfoFunctionItemData {

    public int commentCount;
    public int likeCount;
    public int shareCount;
    public boolean isLike;

    public InfoFunctionItemData(int commentCount, int likeCount, int shareCount, boolean isLike) {
        this.commentCount = commentCount;
        this.likeCount = likeCount;
        this.shareCount = shareCount;
        this.isLike = isLike;
    }
}
