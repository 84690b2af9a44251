/*
 * Lets player code read a thumbnail, a title and a video URL from any item without knowing its
 * type.
 */
package com.fennevo.mobile.kqd1.ui.community.bean;

/**
 * @des:提供Model--播放信息
 */
public interface PlayInfo {
    String getThumbUrl(Object object);

    String getTitle(Object object);

    String getVideoUrl(Object object);
}
