package com.fennevo.mobile.user.data;

public class MySystemMessageInfo {
    private String content;
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
