/*
 * Holds one entry of a favorites list: an id, a title, media and display type codes, like and
 * comment counters, dates, image and play URLs, and status flags. All fields are public, and each
 * has a plain getter and setter, so reads and writes may use either route. It implements
 * ItemTyped, with getItemType returning the stored itemType field, so list code can choose an item
 * layout from that value.
 */
package com.fennevo.mobile.user.entity;

import com.app.mobile1.ItemTyped;

public class CollectionNewsList implements ItemTyped {
    /**
     * The accessors for this field are isFavorite() and setFavorite(boolean), without the "is"
     * prefix on the setter.
     */
    public boolean isFavorite;
    public String id;
    public String title;
    public int mediaType;
    public int appShowType;
    public int showType;
    public int likeCount;
    /**
     * The field and its getter share the name isLike. The setter is setLike, which assigns the
     * field directly.
     */
    public boolean isLike;
    public int commentCount;
    public String footprintDate;
    /**
     * This is an int, not a boolean, so its accessors are getIsDelete and setIsDelete.
     */
    public int isDelete;
    public String coverPicture;
    public String createdDate;
    public String listImgUrl;
    public String imgUrl;
    public String preview;
    public String playUrl;
    public boolean gray;
    public String coverPictureHd;
    public int reviewStatus;

    /**
     * Nothing in this class sets itemType except setItemType, so it stays 0 until it is assigned.
     */
    public int itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getAppShowType() {
        return appShowType;
    }

    public void setAppShowType(int appShowType) {
        this.appShowType = appShowType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getFootprintDate() {
        return footprintDate;
    }

    public void setFootprintDate(String footprintDate) {
        this.footprintDate = footprintDate;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public void setCoverPictureHd(String coverPictureHd) {
        this.coverPictureHd = coverPictureHd;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * Returns the field as stored, without deriving it from mediaType or showType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
