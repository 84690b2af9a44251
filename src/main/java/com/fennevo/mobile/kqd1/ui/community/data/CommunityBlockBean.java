/*
 * Holds a ban record tied to a post: the ban type, its start time, the number of days, the time it
 * is lifted, the user id and the nickname. Most getters pass their field through defaultValue, so
 * callers get an empty string instead of null. getNickName and getPostId return the raw field and
 * can still give null.
 */
package com.fennevo.mobile.kqd1.ui.community.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 拉黑实体类
 */
public class CommunityBlockBean implements Serializable {

    @SerializedName("bannedType")
    private String bannedType;//禁止类型

    @SerializedName("bannedTime")
    private String bannedTime;//当前禁止时间

    /**
     * The day count arrives as a string, so it has to be parsed before any date arithmetic.
     */
    @SerializedName("dayNum")
    private String dayNum;//禁止天数

    @SerializedName("postId")
    private String postId;//帖子id

    @SerializedName("removeBannedTime")
    private String removeBannedTime;//解除禁止时间

    @SerializedName("nickName")
    private String nickName;//用户昵称

    @SerializedName("userId")
    private String userId;//用户id

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so in effect only null
     * changes: it becomes "", and any other value is returned as it is.
     */
    public String defaultValue(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        } else {
            return data;
        }
    }

    public String getBannedTime() {
        return defaultValue(bannedTime);
    }

    public String getBannedType() {
        return defaultValue(bannedType);
    }

    public String getDayNum() {
        return defaultValue(dayNum);
    }

    public String getNickName() {
        return nickName;
    }

    public String getPostId() {
        return postId;
    }

    public String getRemoveBannedTime() {
        return defaultValue(removeBannedTime);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setBannedTime(String bannedTime) {
        this.bannedTime = bannedTime;
    }

    public void setBannedType(String bannedType) {
        this.bannedType = bannedType;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRemoveBannedTime(String removeBannedTime) {
        this.removeBannedTime = removeBannedTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
