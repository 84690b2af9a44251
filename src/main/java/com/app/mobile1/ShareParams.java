package com.app.mobile1;

/**
 * What one share carries: title, page URL, description, image, the link that is copied, the id of
 * the shared item and its share key (1 news, 2 post, 3 live room, 4 video, 5 invite, 0 other).
 * A short URL, once fetched, stands in for the link.
 */
public class ShareParams {

    public String title;
    public String url;
    public String description;
    public String imageUrl;
    public String linkUrl;
    public String shareId;
    public String shareKey;
    public String shortUrl;
    public String shareText;
    public String h5Url;
    public int shareType;
    public boolean webShare;
    public boolean showPoster = true;
    public boolean showCopyLink = true;
    public boolean showWechat = true;
    public boolean showMoments = true;
    public boolean showQq = true;

    public ShareParams(String title, String url, String description, String imageUrl, String linkUrl) {
        this(title, url, description, imageUrl, linkUrl, "", "");
    }

    public ShareParams(String title, String url, String description, String imageUrl, String linkUrl,
                       String shareId, String shareKey) {
        this.title = title;
        this.url = url;
        this.description = description;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.shareId = shareId;
        this.shareKey = shareKey;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getIntroduction() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnail() {
        return imageUrl;
    }

    public String getInfoUrl() {
        return linkUrl;
    }

    /**
     * The link to copy: the fetched short URL when there is one, else the link given.
     */
    public String getLinkUrl() {
        return shortUrl == null || shortUrl.isEmpty() ? linkUrl : shortUrl;
    }

    public String getShareKey() {
        return shareKey;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setWebShare(boolean webShare) {
        this.webShare = webShare;
    }

    public void setShowPoster(boolean showPoster) {
        this.showPoster = showPoster;
    }

    public void setShowCopyLink(boolean showCopyLink) {
        this.showCopyLink = showCopyLink;
    }

    public void setShowWechat(boolean showWechat) {
        this.showWechat = showWechat;
    }

    public void setShowMoments(boolean showMoments) {
        this.showMoments = showMoments;
    }

    public void setShowQq(boolean showQq) {
        this.showQq = showQq;
    }

    /**
     * Drops the fetched short URL, so the link given at construction is used again.
     */
    public void reset() {
        shortUrl = null;
    }
}
