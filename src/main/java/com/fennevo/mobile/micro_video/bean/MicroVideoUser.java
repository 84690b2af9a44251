/*
 * Holds a video's author as Gson maps it from JSON, and it is Serializable alongside MicroVideo.
 * Its string getters return "" for null values, so a default-constructed instance, like the one
 * MicroVideo.getUser returns, yields empty strings, id 0 and attentionStatus false.
 */
package com.fennevo.mobile.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MicroVideoUser implements Serializable {

    @SerializedName("attentionStatus")
    private boolean attentionStatus;

    @SerializedName("headImgUrl")
    private String headImgUrl;

    /**
     * This id is a long, while MicroVideo.userId is a string, so comparing the two needs a
     * conversion.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("nickname")
    private String nickname;

    /**
     * Turns null into ""; for example, a user with no "nickname" key returns "" from getNickname.
     */
    private String defaultValue(String s) {
        return null == s ? "" : s;
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
