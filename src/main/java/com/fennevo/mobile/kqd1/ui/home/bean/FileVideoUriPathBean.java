package com.fennevo.mobile.kqd1.ui.home.bean;


/**
 * A picked video: file path and content address.
 */
public class FileVideoUriPathBean {

    public String path;
    public String uri;

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }
}
