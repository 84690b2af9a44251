// Stand-in for the DKVideoPlayer fork's component interface (com.dueeeke.videoplayer, not served): a
// layer on a controller that follows its player; a component overrides the calls it follows.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

public interface IControlComponent {

    /** null when the controller lets a private component go (see BaseVideoController.setPlayState). */
    void attach(@Nullable ControlWrapper controlWrapper);

    View getView();

    default void show(Animation anim) {
    }

    default void hide(Animation anim) {
    }

    default void onPlayStateChanged(int playState) {
    }

    default void onPlayerStateChanged(int playerState) {
    }

    default void setProgress(int duration, int position) {
    }

    default void onLockStateChanged(boolean isLocked) {
    }

    /**
     * orientation is an ActivityInfo.SCREEN_ORIENTATION_* value; visibleHeight is the cutout
     * height to keep clear, 0 without cutout adaptation.
     */
    default void adjustView(int orientation, int visibleHeight) {
    }
}
