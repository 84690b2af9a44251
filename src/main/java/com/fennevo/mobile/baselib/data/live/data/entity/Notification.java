package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * A notice of the live home page.
 */
public class Notification {
    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
