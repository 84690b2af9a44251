/*
 * Bundles userId, mediaType and reviewStatus into one object. Gson writes each value under the
 * JSON key of the same name.
 */
package com.fennevo.mobile.kqd1.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;

public class InfoPublishLoadParams {
    @SerializedName("userId")
    private String userId;

    @SerializedName("mediaType")
    private String mediaType;

    @SerializedName("reviewStatus")
    private String reviewStatus;

    /**
     * The arguments are stored as given, with no checks. A null argument stays null, and Gson's
     * default settings then leave that key out of the serialized JSON entirely.
     */
    public InfoPublishLoadParams(String userId, String mediaType, String reviewStatus) {
        this.userId = userId;
        this.mediaType = mediaType;
        this.reviewStatus = reviewStatus;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
