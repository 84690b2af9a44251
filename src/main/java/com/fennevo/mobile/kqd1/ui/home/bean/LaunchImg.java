package com.fennevo.mobile.kqd1.ui.home.bean;

import android.graphics.Bitmap;

/**
 * The launch ad: fileType 1 an image (bitmap), 2 a video (localPath); jumpType 2 opens jumpUrl.
 */
public class LaunchImg {

    public int fileType;
    public int jumpType;
    public Bitmap bitmap;
    public String localPath;
    public String jumpUrl;

    public int getFileType() {
        return fileType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
