// Stand-in for DKVideoPlayer's engine base (com.dueeeke.videoplayer fork, not served): the media
// engine that DKVideoView drives. ExoMediaPlayerFactory and IjkPlayerFactory make the engines.
package com.dueeeke.videoplayer.player;

import android.view.Surface;

import java.util.Map;

public abstract class AbstractPlayer {

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_RENDERING_START = 3;

    protected PlayerEventListener mPlayerEventListener;

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void release();

    public abstract void seekTo(long time);

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float left, float right);

    public abstract void setLooping(boolean isLooping);

    public void setPlayerEventListener(PlayerEventListener listener) {
        mPlayerEventListener = listener;
    }

    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}
