package com.fennevo.mobile.kqd1.ui.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Draft of a video post: the video, its text and its labels. The content address is not kept
 * when the draft is written to a file; the path is.
 */
public class PublishVideoDataBean implements Serializable {

    public transient String uri;
    public String path;
    public String title;
    public String content;
    public ArrayList<IndexLableLetterBean> tagList;

    public ArrayList<IndexLableLetterBean> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getContent() {
        return content;
    }
}
