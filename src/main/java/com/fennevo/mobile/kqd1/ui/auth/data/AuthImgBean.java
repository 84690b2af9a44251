package com.fennevo.mobile.kqd1.ui.auth.data;

import android.net.Uri;

/**
 * A picked certificate image: its file path and content address.
 */
public class AuthImgBean {

    public String path;
    public Uri uri;

    public AuthImgBean(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
