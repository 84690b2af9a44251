package com.fennevo.mobile.baselib.data.event;

import android.net.Uri;

/**
 * 实名认证选图或拍照的结果，含义同 PhotoCameraUserIconBean。
 */
public class PhotoCameraUserAuthenticationBean {
    public int photo_or_camera;
    public Uri uri;
    public String pathStr;

    public PhotoCameraUserAuthenticationBean(int photo_or_camera, Uri uri, String pathStr) {
        this.photo_or_camera = photo_or_camera;
        this.uri = uri;
        this.pathStr = pathStr;
    }
}
