package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * A comment to publish.
 */
public class PublishCommentReqBean {

    public String id;
    public String commentType;
    public String content;
    public String createdBy;
    public String createdDate;
    public String lastModifiedBy;
    public String lastModifiedDate;
    public String likeCount;
    public String mainCommentId;
    public String nickName;
    public String userId;
    public String newsId;
    public String replyId;
    public String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setMainCommentId(String mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
