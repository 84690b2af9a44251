package com.fennevo.mobile.common.glide.progress;

/**
 * 图片加载进度
 */
public class ProgressInfo {
}
