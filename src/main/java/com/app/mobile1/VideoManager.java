package com.app.mobile1;

import android.content.Context;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Plays one video in a DKVideoView with the standard controller, starting at setUp when
 * autoPlay is on, and follows the screen's pause, resume and destroy.
 */
public class VideoManager {
    public DKVideoView videoView;
    public boolean autoPlay;

    public void init(Context context, DKVideoView videoView, boolean autoPlay) {
        this.videoView = videoView;
        this.autoPlay = autoPlay;
        videoView.setVideoController(new StandardVideoController(context));
    }

    /** The title and cover are not shown by the standard controller. */
    public void setUp(String url, String title, String coverUrl) {
        if (videoView == null) return;
        videoView.setUrl(url);
        if (autoPlay) {
            videoView.start();
        }
    }

    public void pause() {
        if (videoView != null) videoView.pause();
    }

    public void resume() {
        if (videoView != null) videoView.resume();
    }

    public void release() {
        if (videoView != null) videoView.release();
    }
}
