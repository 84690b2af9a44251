/*
 * Implements PlayInfo for news items: each getter casts the argument to InfoNews and reads one
 * field, or gives an empty string for null or any other type.
 */
package com.fennevo.mobile.kqd1.ui.community.bean;

import com.fennevo.mobile.kqd1.data.InfoNews;

public class InfoPlayInfo implements PlayInfo {
    public InfoPlayInfo() {

    }

    @Override
    public String getThumbUrl(Object object) {
        if (null != object && object instanceof InfoNews) {
            InfoNews infoNews = (InfoNews) object;
            return infoNews.getImgUrl();
        }
        return "";
    }

    @Override
    public String getTitle(Object object) {
        if (null != object && object instanceof InfoNews) {
            InfoNews infoNews = (InfoNews) object;
            return infoNews.getTitle();
        }
        return "";
    }

    @Override
    public String getVideoUrl(Object object) {
        if (null != object && object instanceof InfoNews) {
            InfoNews infoNews = (InfoNews) object;
            // Reads the play URL directly; InfoPlayInfoCache overrides only this method to pass
            // the same URL through a caching proxy.
            return infoNews.getPlayUrl();
        }
        return "";
    }
}
