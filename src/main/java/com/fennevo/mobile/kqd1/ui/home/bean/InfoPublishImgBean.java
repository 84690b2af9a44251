package com.fennevo.mobile.kqd1.ui.home.bean;

import android.net.Uri;

/**
 * A picture picked for a comment: content address and file path.
 */
public class InfoPublishImgBean {

    public Uri uri;
    public String path;

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
