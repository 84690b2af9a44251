// Stand-in for the DKVideoPlayer fork's gesture interface (com.dueeeke.videoplayer, not served): the
// components that show what a slide on a GestureVideoController changes.
package com.dueeeke.videoplayer.controller;

public interface IGestureComponent extends IControlComponent {

    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onBrightnessChange(int percent);

    void onVolumeChange(int percent);
}
