/*
 * Gson-mapped pair of an image URL and a news id. The fields are public, so code can assign them
 * directly as well as through the setters.
 */
package com.fennevo.mobile.kqd1.ui.personal.bean;

import com.google.gson.annotations.SerializedName;

public class PostImage {
    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("newsId")
    public String newsId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
