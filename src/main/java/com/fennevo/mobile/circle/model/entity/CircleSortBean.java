/*
 * Value that carries a circle id, a recommend status code and a sort code, mapped to JSON by Gson
 * names. SmartAlbumPreviewActivity builds one to seed CircleSortFragment. It posts a new one on
 * the event bus whenever the sort or tab changes, and the string codes come from Constants.
 */
package com.fennevo.mobile.circle.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleSortBean implements Serializable {
    @SerializedName("circleId")
    private long circleId;
    @SerializedName("recommendStatus")
    private String recommendStatus;
    @SerializedName("sort")
    private String sort;

    public CircleSortBean(long circleId, String recommendStatus, String sort) {
        this.circleId = circleId;
        this.recommendStatus = recommendStatus;
        this.sort = sort;
    }

    public long getCircleId() {
        return circleId;
    }

    public String getRecommendStatus() {
        return recommendStatus;
    }

    public String getSort() {
        return sort;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
