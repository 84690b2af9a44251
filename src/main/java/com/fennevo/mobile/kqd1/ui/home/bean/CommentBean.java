package com.fennevo.mobile.kqd1.ui.home.bean;

import com.app.mobile1.ItemTyped;
import com.app.mobile1.PagedResponse;

/**
 * Comments of the comment sheet; as a comment's thread, a page of its replies.
 */
public class CommentBean {

    public PagedResponse<ListBean> sonComments;

    /**
     * One comment or reply. itemType 1 is a row of the comment list, with its replies' link, and 2
     * a row of the reply list. parent is the comment replied to.
     */
    public static class ListBean implements ItemTyped {

        public int id;
        public int likeCount;
        public int replyId;
        public int mainCommentId;
        public int sonNum;
        public int itemType;
        public String newsId;
        public String userId;
        public String nickName;
        public String headImgUrl;
        public String commentType;
        public String content;
        public String createdDate;
        public boolean isLike;
        public boolean diaplayAllReply;
        public ParentBeanX parent;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public int getMainCommentId() {
            return mainCommentId;
        }

        public void setMainCommentId(int mainCommentId) {
            this.mainCommentId = mainCommentId;
        }

        public int getSonNum() {
            return sonNum;
        }

        public void setSonNum(int sonNum) {
            this.sonNum = sonNum;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public boolean isDiaplayAllReply() {
            return diaplayAllReply;
        }

        public void setDiaplayAllReply(boolean diaplayAllReply) {
            this.diaplayAllReply = diaplayAllReply;
        }

        public ParentBeanX getParent() {
            return parent;
        }

        public void setParent(ParentBeanX parent) {
            this.parent = parent;
        }

        /**
         * The comment a reply answers: who wrote it and what it said.
         */
        public static class ParentBeanX {

            public int id;
            public String nickName;
            public String content;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
