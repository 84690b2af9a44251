// Stand-in for DKVideoPlayer's ExoPlayer engine (com.dueeeke.videoplayer fork, not served): hands on
// to ExoPlayer 2.14.2.
package com.dueeeke.videoplayer.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Map;

public class ExoMediaPlayer extends AbstractPlayer implements Player.Listener {

    private final Context mContext;
    private final SimpleExoPlayer mPlayer;
    private boolean mIsPreparing;
    private boolean mIsBuffering;

    public ExoMediaPlayer(Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        mPlayer = new SimpleExoPlayer.Builder(mContext).build();
        mPlayer.addListener(this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) http.setDefaultRequestProperties(headers);
        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(new DefaultDataSourceFactory(mContext, http));
        mPlayer.setMediaSource(factory.createMediaSource(MediaItem.fromUri(Uri.parse(path))));
    }

    @Override
    public void prepareAsync() {
        mIsPreparing = true;
        mPlayer.prepare();
    }

    @Override
    public void start() {
        mPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        mPlayer.setPlayWhenReady(false);
    }

    @Override
    public void release() {
        mPlayer.removeListener(this);
        mPlayer.release();
    }

    @Override
    public void seekTo(long time) {
        mPlayer.seekTo(time);
    }

    @Override
    public boolean isPlaying() {
        int state = mPlayer.getPlaybackState();
        return (state == Player.STATE_READY || state == Player.STATE_BUFFERING) && mPlayer.getPlayWhenReady();
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return mPlayer.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        mPlayer.setVideoSurface(surface);
    }

    @Override
    public void setVolume(float left, float right) {
        mPlayer.setVolume((left + right) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (mIsPreparing) {
            if (state == Player.STATE_READY) {
                mIsPreparing = false;
                mPlayerEventListener.onPrepared();
                mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
            }
            return;
        }
        if (state == Player.STATE_BUFFERING) {
            mIsBuffering = true;
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
        } else if (state == Player.STATE_READY && mIsBuffering) {
            mIsBuffering = false;
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
        } else if (state == Player.STATE_ENDED) {
            mPlayerEventListener.onCompletion();
        }
    }

    @Override
    public void onPlayerError(@NonNull ExoPlaybackException error) {
        mPlayerEventListener.onError();
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
    }
}
