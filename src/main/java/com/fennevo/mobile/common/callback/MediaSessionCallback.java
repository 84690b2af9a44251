package com.fennevo.mobile.common.callback;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * 媒体会话回调：播放与暂停请求都转成 onPlayStateChanged
 */
public abstract class MediaSessionCallback extends MediaSessionCompat.Callback {

    @Override
    public void onPlay() {
        onPlayStateChanged(true);
    }

    @Override
    public void onPause() {
        onPlayStateChanged(false);
    }

    public abstract void onPlayStateChanged(boolean play);
}
