/*
 * Extends the news play info so that the video address points at a caching proxy, while thumbnail
 * and title still come from the parent class.
 */
package com.fennevo.mobile.kqd1.ui.community.bean;

import com.fennevo.mobile.kqd1.data.InfoNews;
import com.app.mobile1.ProxyCacheHelper;
import com.app.mobile1.ResourceUtils;

/**
 * @des:为短视频提供缓存切换地址
 */
public class InfoPlayInfoCache extends InfoPlayInfo {
    public InfoPlayInfoCache() {

    }

    @Override
    public String getVideoUrl(Object object) {
        if (null != object && object instanceof InfoNews) {
            InfoNews infoNews = (InfoNews) object;
            // The helper is looked up through getInstance with the application context on every
            // call rather than held in a field.
            ProxyCacheHelper proxyCacheHelper = ProxyCacheHelper.getInstance(ResourceUtils.getContext());
            return proxyCacheHelper.getProxyUrl(infoNews.getPlayUrl());
        }
        return "";
    }

}
