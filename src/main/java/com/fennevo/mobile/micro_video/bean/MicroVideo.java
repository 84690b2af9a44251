/*
 * Holds one video item as Gson maps it from JSON keys onto the annotated fields, and it can be
 * passed around as Serializable. Its getters never return null: string getters turn a missing
 * value into an empty string, and getUser supplies an empty MicroVideoUser. Counts are kept as
 * strings exactly as they arrive, so callers must parse them before doing any arithmetic. It
 * reports item type 0 to code that groups ItemTyped objects.
 */
package com.fennevo.mobile.micro_video.bean;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;

import java.io.Serializable;

public class MicroVideo implements ItemTyped, Serializable {

    /**
     * The count fields are strings, so a value such as "1.2k" passes through unchanged, and a
     * missing key reads back as "".
     */
    @SerializedName("commentCount")
    private String commentCount;

    @SerializedName("coverPicture")
    private String coverPicture;

    @SerializedName("deleted")
    private boolean deleted;

    /**
     * The pixel size fields default to 0 when their keys are absent, because int fields are not
     * null-mapped.
     */
    @SerializedName("high")
    private int high;

    @SerializedName("id")
    private String id;

    @SerializedName("likeCount")
    private String likeCount;

    @SerializedName("pageViews")
    private String pageViews;

    @SerializedName("playUrl")
    private String playUrl;

    @SerializedName("sharesCount")
    private String sharesCount;

    @SerializedName("title")
    private String title;

    @SerializedName("user")
    private MicroVideoUser user;

    @SerializedName("userId")
    private String userId;

    @SerializedName("webShareUrl")
    private String webShareUrl;

    @SerializedName("width")
    private int width;

    @SerializedName("isFavorite")
    private boolean isFavorite;

    @SerializedName("isLike")
    private boolean isLike;

    /**
     * Maps null to an empty string; for example, a JSON response without "title" gives getTitle()
     * == "".
     */
    private String defaultValue(String s) {

        return null == s ? "" : s;
    }

    public String getCommentCount() {

        return defaultValue(commentCount);
    }

    public String getCoverPicture() {

        return defaultValue(coverPicture);
    }

    public int getHigh() {

        return high;
    }

    public String getId() {

        return defaultValue(id);
    }

    /**
     * Every MicroVideo reports the same type, 0, wherever ItemTyped is used to choose a layout.
     */
    @Override
    public int getItemType() {

        return 0;
    }

    public String getLikeCount() {

        return defaultValue(likeCount);
    }

    public String getPageViews() {

        return defaultValue(pageViews);
    }

    public String getPlayUrl() {

        return defaultValue(playUrl);
    }

    public String getSharesCount() {

        return defaultValue(sharesCount);
    }

    public String getTitle() {

        return defaultValue(title);
    }

    /**
     * When user is null, each call builds a new empty MicroVideoUser and does not store it.
     * Setters called on that returned object are therefore lost, and the next call returns yet
     * another empty user.
     */
    public MicroVideoUser getUser() {

        return null == user ? new MicroVideoUser() : user;
    }

    public String getUserId() {

        return defaultValue(userId);
    }

    public String getWebShareUrl() {

        return defaultValue(webShareUrl);
    }

    public int getWidth() {

        return width;
    }

    public boolean isDeleted() {

        return deleted;
    }

    public boolean isFavorite() {

        return isFavorite;
    }

    public boolean isLike() {

        return isLike;
    }

    public void setCommentCount(String commentCount) {

        this.commentCount = commentCount;
    }

    public void setCoverPicture(String coverPicture) {

        this.coverPicture = coverPicture;
    }

    public void setDeleted(boolean deleted) {

        this.deleted = deleted;
    }

    /**
     * This setter and setLike write the isFavorite and isLike fields, which Gson reads from the
     * "isFavorite" and "isLike" keys.
     */
    public void setFavorite(boolean favorite) {

        isFavorite = favorite;
    }

    public void setHigh(int high) {

        this.high = high;

    }

    public void setId(String id) {

        this.id = id;
    }

    public void setLike(boolean like) {

        isLike = like;
    }

    public void setLikeCount(String likeCount) {

        this.likeCount = likeCount;
    }

    public void setPageViews(String pageViews) {

        this.pageViews = pageViews;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(MicroVideoUser user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
