package com.fennevo.mobile.kqd1.data;

/**
 * One picture of a news item.
 */
public class InfoNewsImags {

    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
