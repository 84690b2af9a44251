/*
 * Models a paged response whose entries are MessageBean records filled by Gson from message data,
 * reusing the list handling of ResponseListBean. MessageBean is a plain holder with getters and
 * setters. A few getters normalize their output instead of returning the raw field: getReplyMe,
 * getUserId and getTitle. isCommentOrReply is the only field without a SerializedName annotation;
 * callers set it through its setter.
 */
package com.fennevo.mobile.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.common.data.bean.ResponseListBean;

import java.io.Serializable;

/**
 * Parameterizes the inherited list response with MessageBean as its element type. This class adds
 * no fields of its own.
 */
public class MessageInfo extends ResponseListBean<MessageInfo.MessageBean>
        implements Serializable {

    /**
     * Declared static so Gson can create instances without an enclosing MessageInfo. Each
     * annotated field is filled from the JSON key named in its annotation.
     */
    public static class MessageBean {
        @SerializedName("isLike")
        private boolean isLike;
        @SerializedName("parentId")
        private int parentId;
        @SerializedName("mediaType")
        private int mediaType;
        @SerializedName("replyMe")
        private String replyMe;
        @SerializedName("userId")
        private String userId;
        @SerializedName("headImgUrl")
        private String headImgUrl;
        @SerializedName("type")
        private int type;
        @SerializedName("id")
        private String id;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("replyId")
        private String replyId;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("title")
        private String title;
        @SerializedName("meReply")
        private String meReply;

        /**
         * 是否为评论或回复
         */
        private int isCommentOrReply;

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getId() {
            return id;
        }

        /**
         * Reads 0 unless setIsCommentOrReply or parsed data has stored another value.
         */
        public int getIsCommentOrReply() {
            return isCommentOrReply;
        }

        public String getMeReply() {
            return meReply;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getNickName() {
            return nickName;
        }

        public int getParentId() {
            return parentId;
        }

        public String getReplyId() {
            return replyId;
        }

        /**
         * Null and empty both come back as "", so callers can use the result without a null check.
         * The stored field keeps whatever was set.
         */
        public String getReplyMe() {
            return TextUtils.isEmpty(replyMe) ? "" : replyMe;
        }

        public String getTitle() {
            // Tags are stripped only when the title contains "<p". The non-greedy pattern removes
            // each tag by itself. Example: "<p>Hi&nbsp;there</p>" becomes "Hi there". Other
            // entities stay as they are.
            if (!TextUtils.isEmpty(title) && title.contains("<p")) {
                return title.replaceAll("<.*?>", "").replaceAll("&nbsp;", " ");
            }
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            // A missing or empty id reads as "0", so the result is never null or empty. A
            // non-empty stored value is returned unchanged.
            if (TextUtils.isEmpty(userId)) {
                return "0";
            }
            return userId;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCommentOrReply(int isCommentOrReply) {
            this.isCommentOrReply = isCommentOrReply;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public void setMeReply(String meReply) {
            this.meReply = meReply;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public void setReplyMe(String replyMe) {
            this.replyMe = replyMe;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
