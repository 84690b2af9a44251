package com.app.mobile1;

import android.text.TextUtils;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;

/**
 * Whether an inline player may start on its own: it has a stream, and no floating window is
 * playing another one.
 */
public class VideoPlayHelper {

    public static boolean canPlay(DKVideoView videoView) {
        return videoView != null && !TextUtils.isEmpty(videoView.getmUrl()) && !FloatWindowManager.getInstance().isOpen();
    }
}
