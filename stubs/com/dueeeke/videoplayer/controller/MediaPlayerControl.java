// Stand-in for the DKVideoPlayer fork's player interface (com.dueeeke.videoplayer, not served): what
// a controller may ask of the player; DKVideoView implements it.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    boolean isMute();

    void replay(boolean resetPosition);
}
