package com.fennevo.mobile.baselib.data.event;

/**
 * 浮窗关闭时发给打开它的页面：视频的静音和播放状态。
 */
public class FloatWindowEvent {
    public final boolean isMuted;
    public final boolean isPlaying;

    public FloatWindowEvent(boolean isMuted, boolean isPlaying) {
        this.isMuted = isMuted;
        this.isPlaying = isPlaying;
    }
}
