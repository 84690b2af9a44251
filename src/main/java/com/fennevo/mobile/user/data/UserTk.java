package com.fennevo.mobile.user.data;

public class UserTk {
    private String registTk;

    public String getRegistTk() {
        return registTk;
    }
}
