package com.fennevo.mobile.kqd1.ui.home.bean;

import java.util.Map;

/**
 * Result of uploading an article's images: local path to uploaded address, for the images
 * and their previews.
 */
public class PublishArticleUpFilePostBean {

    public boolean upSuccess;
    public Map<String, String> imgUrlMap;
    public Map<String, String> preImgUrlMap;

    public boolean isUpSuccess() {
        return upSuccess;
    }

    public Map<String, String> getImgUrlMap() {
        return imgUrlMap;
    }

    public Map<String, String> getPreImgUrlMap() {
        return preImgUrlMap;
    }
}
