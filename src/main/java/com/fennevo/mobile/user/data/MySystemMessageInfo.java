package com.fennevo.mobile.user.data;

import java.io.Serializable;

public class MySystemMessageInfo implements Serializable {
    private String content;
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
