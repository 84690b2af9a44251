package com.app.mobile1;

/**
 * Posted on "KEY_INFOR_COMMENT_COUNT" when a comment thread closes: the comment, its reply count
 * and its like state (null when unknown).
 */
public class CommentCountEvent {
    private final int commentId;
    private final int count;
    private final Boolean liked;

    public CommentCountEvent(int commentId, int count, Boolean liked) {
        this.commentId = commentId;
        this.count = count;
        this.liked = liked;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getCount() {
        return count;
    }

    public int getSonCount() {
        return count;
    }

    public Boolean getLiked() {
        return liked;
    }

    public Boolean getLikeState() {
        return liked;
    }

    public Boolean isLiked() {
        return liked;
    }
}
