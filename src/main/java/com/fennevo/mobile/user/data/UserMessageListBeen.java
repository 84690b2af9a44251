package com.fennevo.mobile.user.data;

public class UserMessageListBeen {
    private int id;

    public int getId() {
        return id;
    }
}
