package com.fennevo.mobile.kqd1.ui.home.bean;

import android.net.Uri;

/**
 * A picked video: file path and content address.
 */
public class FileVideoUriPathBean {

    public String path;
    public Uri uri;

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
