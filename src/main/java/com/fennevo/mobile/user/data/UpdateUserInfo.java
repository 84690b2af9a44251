package com.fennevo.mobile.user.data;

public class UpdateUserInfo {
    private int type;
    private String avatar;

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }
}
