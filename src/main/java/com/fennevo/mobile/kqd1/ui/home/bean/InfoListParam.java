package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * Query of a news list: tab, category, sport, the news the list starts from and media type.
 */
public class InfoListParam {

    public String tabId;
    public String categoryId;
    public String sportType;
    public String targetId;
    public String mediaType;

    public InfoListParam() {
    }

    public InfoListParam(String tabId, String categoryId, String sportType, String targetId, String mediaType) {
        this.tabId = tabId;
        this.categoryId = categoryId;
        this.sportType = sportType;
        this.targetId = targetId;
        this.mediaType = mediaType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTargetId() {
        return targetId;
    }
}
