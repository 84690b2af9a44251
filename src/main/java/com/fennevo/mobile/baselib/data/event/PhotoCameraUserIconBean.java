package com.fennevo.mobile.baselib.data.event;

import android.net.Uri;

/**
 * 选图或拍照的结果：photo_or_camera 为 1 相册（uri、pathStr 为所选图片），2 拍照，3 裁剪完成。
 */
public class PhotoCameraUserIconBean {
    public int photo_or_camera;
    public Uri uri;
    public String pathStr;

    public PhotoCameraUserIconBean(int photo_or_camera, Uri uri, String pathStr) {
        this.photo_or_camera = photo_or_camera;
        this.uri = uri;
        this.pathStr = pathStr;
    }
}
