/*
 * Holds one video item that Gson fills from the JSON keys named in the annotations, and serves as
 * an ItemTyped list entry through itemType. String getters return "" in place of null and getUser
 * returns an empty user when none is set, so callers need no null checks. Setters store what they
 * get, null included; only the getters hide nulls.
 */
package com.fennevo.mobile.user.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;

public class MicroVideoList implements ItemTyped {
    /**
     * Comment, like, view and share counts are kept as the strings received, not parsed to
     * numbers, so callers format or parse them themselves.
     */
    @SerializedName("commentCount")
    private String commentCount;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("deleted")
    private boolean deleted;
    /**
     * high and width are primitives, so they read 0 when the key is absent from the JSON.
     */
    @SerializedName("high")
    private int high;
    @SerializedName("id")
    private String id;
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @SerializedName("isLike")
    private boolean isLike;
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
    /**
     * Has no annotation, so Gson maps a JSON key "itemType" by field name if present; otherwise it
     * stays 0 until setItemType is called.
     */
    public int itemType;

    /**
     * Only null is replaced; an empty or blank string passes through unchanged.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getCommentCount() {
        return defaultValue(commentCount);
    }

    public String getCoverPicture() {
        return defaultValue(coverPicture);
    }

    public boolean isDeleted() {
        return deleted;
    }

    public int getHigh() {
        return high;
    }

    public String getId() {
        return defaultValue(id);
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLike() {
        return isLike;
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
     * The fallback user is created on each call and not stored, so changes made to it are lost and
     * two calls return different instances.
     */
    public MicroVideoUser getUser() {
        return user == null ? new MicroVideoUser() : user;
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

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gson sets the field directly by reflection, so the JSON key "isFavorite" is read regardless
     * of this setter's name.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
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

    /**
     * Returns the raw itemType, 0 unless set by Gson or setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
