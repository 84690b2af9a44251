/*
 * Holds one community post as Gson maps it from JSON, with each field bound to its key by
 * @SerializedName, and presents it to lists as a typed row whose text can be expanded or
 * collapsed. String getters turn null into an empty string and the image list getter turns null
 * into an empty list, so display code can read any field without null checks. The parent and
 * latestPost fields hold nested posts of the same type. clone makes a deep copy by writing the
 * post to JSON and reading it back inside a SubThreadTask, which is passed to ThreadRunner.execute
 * together with the caller's callback.
 */
package com.fennevo.mobile.user.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.common.data.bean.Vote;
import com.fennevo.mobile.common.data.bean.VoteContainer;
import com.app.mobile1.AnchorStatus;
import com.app.mobile1.HasStatus;
import com.app.mobile1.ResultCallback4;
import com.app.mobile1.SubThreadTask;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.ThreadRunner;

import java.util.ArrayList;
import java.util.List;

public class CommunityPostList extends VoteContainer implements ItemTyped, HasStatus {

    /**
     * Private, so callers read it only through getPostId, which returns "" in place of null.
     */
    @SerializedName("postId")
    private String postId;

    @SerializedName("mainPostId")
    public String mainPostId;

    /**
     * Nested posts of this same type, so Gson maps them field by field exactly like the outer
     * post, including their own parent and latestPost.
     */
    @SerializedName("parent")
    public CommunityPostList parent;

    @SerializedName("latestPost")
    public CommunityPostList latestPost;

    @SerializedName("id")
    public String id;
    @SerializedName("postType")
    public int postType;
    @SerializedName("content")
    public String content;
    @SerializedName("title")
    public String title;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("postDate")
    public String postDate;
    @SerializedName("likeCount")
    public int likeCount;
    @SerializedName("pageViews")
    public int pageViews;
    @SerializedName("commentStatus")
    private int commentStatus;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headImgUrl")
    public String headImgUrl;
    @SerializedName("circleId")
    public long circleId;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("circleIcon")
    public String circleIcon;
    @SerializedName("postImgLists")
    private List<String> postImgLists;
    @SerializedName("preview")
    public String preview;
    @SerializedName("tempDate")
    private String tempDate;
    @SerializedName("isLike")
    public boolean isLike;
    @SerializedName("isAttention")
    public boolean isAttention;
    @SerializedName("isFavorites")
    private boolean isFavorites;
    @SerializedName("replyId")
    public int replyId;
    @SerializedName("sex")
    public int sex;
    @SerializedName("userId")
    public String userId;
    /**
     * Two separate fields with near names: statu holds the AnchorStatus behind getStatus and
     * setStatus, while status below holds the review state string behind getReviewStatus and
     * isReviewed.
     */
    @SerializedName("statu")
    private AnchorStatus statu;
    @SerializedName("status")
    public String status;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("postUserId")
    private String postUserId;
    @SerializedName("sonNum")
    public int sonNum;
    @SerializedName("webShareUrl")
    public String webShareUrl;


    /**
     * Instances created with new start at 1002. An itemType key in the JSON, setItemType or
     * setItemViewType replaces that value.
     */
    @SerializedName("itemType")
    private int itemType = 1002;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Every String getter routes through here, so none of them returns null; an empty string
     * passes through unchanged.
     */
    private String deafaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getPostId() {
        return deafaultValue(postId);
    }

    public String getId() {
        return deafaultValue(id);
    }

    /**
     * Parses the null-safe id, so a null id arrives as "" and fails parsing like any other bad
     * text. For example, "42" gives 42, while "abc", "" and "3000000000" (beyond int range) each
     * throw NumberFormatException and give 0.
     */
    public int getIdToInt() {
        try {
            return Integer.parseInt(getId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getPostType() {
        return postType;
    }

    public String getContent() {
        return deafaultValue(content);
    }

    public String getTitle() {
        return deafaultValue(title);
    }

    public String getImgUrl() {
        return deafaultValue(imgUrl);
    }

    public String getVideoUrl() {
        return deafaultValue(videoUrl);
    }

    public String getPostDate() {
        return deafaultValue(postDate);
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getPageViews() {
        return pageViews;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getNickname() {
        return deafaultValue(nickname);
    }

    public String getHeadImgUrl() {
        return deafaultValue(headImgUrl);
    }

    public long getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return deafaultValue(circleName);
    }

    public String getCircleIcon() {
        return deafaultValue(circleIcon);
    }

    /**
     * When no list is set, each call returns a new empty ArrayList; items added to it are not kept
     * on the post.
     */
    public List<String> getPostImgLists() {
        return postImgLists == null ? new ArrayList<>() : postImgLists;
    }

    public String getPreview() {
        return deafaultValue(preview);
    }

    public String getTempDate() {
        return deafaultValue(tempDate);
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public int getReplyId() {
        return replyId;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return deafaultValue(userId);
    }

    public String getReviewStatus() {
        return deafaultValue(status);
    }

    /**
     * True only for the exact string "1"; null, "", "01" and " 1" all give false.
     */
    public boolean isReviewed() {
        return "1".equals(status);
    }

    /** The post that a vote broadcast is matched to. */
    @Override
    public String getParentId() {
        // Goes through getId, so a post with no id reports "" here as well.
        return getId();
    }

    /** The expanded or collapsed state of the post's text in a list. */
    @Override
    public AnchorStatus getStatus() {
        // Stays null until setStatus is called or the JSON carries a "statu" value.
        return statu;
    }

    @Override
    public void setStatus(AnchorStatus value) {
        statu = value;
    }

    public String getCreatedDate() {
        return deafaultValue(createdDate);
    }

    public String getPostUserId() {
        return deafaultValue(postUserId);
    }

    public int getSonNum() {
        return sonNum;
    }

    public String getMainPostId() {
        return deafaultValue(mainPostId);
    }

    public CommunityPostList getParent() {
        return parent;
    }

    public String getWebShareUrl() {
        return deafaultValue(webShareUrl);
    }

    /**
     * vote is inherited from VoteContainer; setVote below writes that same field.
     */
    public Vote getVote() {
        return vote;
    }

    public CommunityPostList getLatestPost() {
        return latestPost;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPageViews(int pageViews) {
        this.pageViews = pageViews;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleIcon(String circleIcon) {
        this.circleIcon = circleIcon;
    }

    public void setPostImgLists(List<String> postImgLists) {
        this.postImgLists = postImgLists;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Writes the same status field that isReviewed compares with "1".
     */
    public void setReviewStatus(String reviewStatus) {
        this.status = reviewStatus;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setPostUserId(String postUserId) {
        this.postUserId = postUserId;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public void setMainPostId(String mainPostId) {
        this.mainPostId = mainPostId;
    }

    public void setParent(CommunityPostList parent) {
        this.parent = parent;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public void setLatestPost(CommunityPostList latestPost) {
        this.latestPost = latestPost;
    }

    /**
     * Writes the same itemType field as setItemType, so either setter changes what getItemType
     * returns.
     */
    public void setItemViewType(int itemType) {
        this.itemType = itemType;
    }

    // The collection list sets the row type by reflection under this name.
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns without doing anything when bean or callback is null, so in that case the callback
     * is never passed on. Otherwise the copy is built inside onSubThread, and the task and
     * callback are handed to ThreadRunner.execute together.
     */
    public static void clone(CommunityPostList bean, ResultCallback4<CommunityPostList> callback) {
        if (bean == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        ThreadRunner.execute(new SubThreadTask<CommunityPostList>() {
            @Override
            public CommunityPostList onSubThread() {
                CommunityPostList clonePost = null;
                // The JSON round trip copies every field Gson serializes, including the inherited
                // vote and the nested parent and latestPost posts. The copy therefore shares no
                // mutable objects with the original.
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(bean);
                    clonePost = gson.fromJson(json, CommunityPostList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return clonePost;
            }
        }, callback);
    }

}
