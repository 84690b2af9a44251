package com.fennevo.mobile.user.data;

public class SystemMessagerBean {
    private String title;
    private String content;
    private String createTs;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTs() {
        return createTs;
    }
}
