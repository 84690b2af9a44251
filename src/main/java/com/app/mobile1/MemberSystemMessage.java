package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

/**
 * 会员体系推送: the member-system push sent to one user. Type 1 is shown as a dialog, other types
 * as an in-app push.
 */
public class MemberSystemMessage {
    @SerializedName("uid")
    private long uid;
    @SerializedName("type")
    private int type;
    @SerializedName("code")
    private int code;
    @SerializedName("content")
    private String content;

    public long getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
