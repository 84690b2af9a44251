/*
 * Holds six string values that Gson reads for one InfoNewsLable entry. Each value has a plain
 * getter and setter that add no checks or defaults, so any key absent from the JSON stays null.
 */
package com.fennevo.mobile.kqd1.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;

public class InfoNewsLable {
    @SerializedName("id")
    private String id;

    @SerializedName("lable")
    private String lable;

    @SerializedName("newsId")
    private String newsId;

    @SerializedName("picUrl")
    private String picUrl;

    @SerializedName("referId")
    private String referId;

    /**
     * type is kept as a free String, not a fixed set of values, so whatever text the server sends
     * is stored unchanged.
     */
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getLable() {
        return lable;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferId() {
        return referId;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
