package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * The published comment as the server stored it.
 */
public class PublishCommentResBean {

    public int id;
    public int likeCount;
    public int replyId;
    public int mainCommentId;
    public String newsId;
    public String userId;
    public String nickName;
    public String commentType;
    public String content;
    public String createdDate;
    // The same time as the comment rows read it: carried by the JSON copy into CommitBean.createdTime.
    public String createdTime;
    public CommentBean.ListBean.ParentBeanX parent;

    public String getNickName() {
        return nickName;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getId() {
        return id;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getNewsId() {
        return newsId;
    }

    public int getMainCommentId() {
        return mainCommentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public CommentBean.ListBean.ParentBeanX getParent() {
        return parent;
    }
}
