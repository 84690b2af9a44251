/*
 * A system notice mapped from JSON by Gson: a title, content text and an integer displayTime. With
 * no argument constructor, instances come from deserialization or setters, and a displayTime
 * absent from the data reads as 0.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;

public class SystemNotice {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("displayTime")
    private int displayTime;

    public String getContent() {
        return content;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "SystemNotice{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", displayTime=" + displayTime +
                '}';
    }
}
