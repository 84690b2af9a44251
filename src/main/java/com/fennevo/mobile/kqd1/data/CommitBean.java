package com.fennevo.mobile.kqd1.data;

import com.app.mobile1.ItemTyped;
import java.io.Serializable;

/**
 * One comment of an article or video, with its media and its place in a reply thread.
 */
public class CommitBean implements ItemTyped, Serializable {

    public int id;
    public String newsId;
    public String replyId;
    public String userId;
    public String nickName;
    public String headImgUrl;
    public String content;
    public String createdTime;
    public String videoUrl;
    public String videoCoverUrl;
    public String imgUrl1;
    public String imgUrl2;
    public String imgUrl3;
    public int likeCount;
    public int sonNum;
    // FeedAdapter's type for a comment row, also for a comment made from a publish reply.
    public int itemType = 1;
    public boolean isLike;
    public CommitBean parent;

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getContent() {
        return content;
    }

    public int getSonNum() {
        return sonNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getId() {
        return id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setParent(CommitBean parent) {
        this.parent = parent;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
