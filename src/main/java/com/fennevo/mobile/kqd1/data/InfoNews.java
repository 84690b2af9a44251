package com.fennevo.mobile.kqd1.data;

import com.app.mobile1.ImageInfo;
import com.app.mobile1.ItemTyped;
import java.util.ArrayList;
import java.util.List;

/**
 * One news item of the information lists. showDate, shadowType, gray and isTitle are list
 * state: the day header a row falls under, its card shadow, read state and whether it is a header.
 */
public class InfoNews implements ItemTyped {

    public String id;
    public String title;
    public String preview;
    public String content;
    public String imgUrl;
    public String webShareUrl;
    public String createdDate;
    public String footprintDate;
    public String showDate;
    public String playUrl;
    public PersonalInfo user;
    public int mediaType;
    public int commentCount;
    public int likeCount;
    public int shareCount;
    public int shadowType;
    public int isDelete;
    public int itemType;
    public boolean isLike;
    public boolean isTop;
    public boolean gray;
    public boolean isFavorite;
    public boolean isTitle;
    public List<InfoNewsImags> thumbnails;
    public List<InfoNewsImags> detailPictureHds;

    public String getId() {
        return id;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setShadowType(int shadowType) {
        this.shadowType = shadowType;
    }

    public PersonalInfo getUser() {
        return user;
    }

    public int getShadowType() {
        return shadowType;
    }

    public List<InfoNewsImags> getDetailPictureHds() {
        return detailPictureHds;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPreview() {
        return preview;
    }

    public String getContent() {
        return content;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public String getFootprintDate() {
        return footprintDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isTop() {
        return isTop;
    }

    public List<InfoNewsImags> getThumbnails() {
        return thumbnails;
    }

    public boolean isGray() {
        return gray;
    }

    public String getShowDate() {
        return showDate;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The author line shows when the item has an author; the grid takes the thumbnails.
     */
    public InformationItemData toInformationItemData() {
        InformationItemData data = new InformationItemData();
        if (user != null) {
            data.userInfoData = new UserInfoData(user.id, user.nickname, user.headImgUrl, createdDate);
            data.showUser = true;
        }
        data.isTop = isTop;
        data.gray = gray;
        data.title = title;
        data.imgUrl = imgUrl;
        data.isLike = isLike;
        data.commentCount = commentCount;
        data.likeCount = likeCount;
        data.shareCount = shareCount;
        data.newsImgs = new ArrayList<>();
        if (thumbnails != null) {
            for (InfoNewsImags img : thumbnails) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(img.imgUrl);
                info.setBigImageUrl(img.imgUrl);
                data.newsImgs.add(info);
            }
        }
        return data;
    }
}
