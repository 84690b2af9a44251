/*
 * Holds the author fields of a video item, filled by Gson from the annotated JSON keys; it
 * implements Serializable for Java serialization, and its string getters return "" when the value
 * is null.
 */
package com.fennevo.mobile.user.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MicroVideoUser implements Serializable {
    @SerializedName("attentionStatus")
    private boolean attentionStatus;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * A long that reads 0 when absent, unlike the item's own id, which is a string.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("nickname")
    private String nickname;

    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
