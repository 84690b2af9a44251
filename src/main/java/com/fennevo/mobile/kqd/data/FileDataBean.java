/*
 * Pairs an image URL with an image path; both fields are public, but only the URL has a getter.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;

public class FileDataBean {

    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("imgPath")
    public String imgPath;

    public FileDataBean(String imgUrl, String imgPath) {
        this.imgUrl = imgUrl;
        this.imgPath = imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
