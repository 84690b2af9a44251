// Stand-in for the DKVideoPlayer fork's player view (com.dueeeke.videoplayer, not served): a
// FrameLayout that runs an engine from its PlayerFactory, shows the picture in a TextureView, holds
// its controller, keeps its play and player state and tells the controller, the listeners and the
// observers about them.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IDanmuController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.dueeeke.videoplayer.util.SideBlackBarManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DKVideoView<P extends AbstractPlayer> extends FrameLayout implements MediaPlayerControl, AbstractPlayer.PlayerEventListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected P mMediaPlayer;
    protected PlayerFactory<? extends P> mPlayerFactory;
    protected BaseVideoController mVideoController;
    protected final FrameLayout mPlayerContainer;
    protected final ImageView mVideoBgView;
    protected RenderView mRenderView;
    protected final VideoObservable<View> mObservable = new VideoObservable<>();
    protected final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();

    protected String mUrl;
    protected Map<String, String> mHeaders;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected boolean mIsFullScreen;
    protected boolean mIsMute;
    protected boolean mIsLooping;
    /**
     * Where to start, in ms: set by skipPositionWhenPlay, kept over a pause-free replay.
     */
    protected long mCurrentPosition;
    /**
     * False while a pause came in before the engine was prepared, so it does not start then.
     */
    protected boolean mStartRequested;
    protected final int[] mVideoSize = {0, 0};

    public DKVideoView(@NonNull Context context) {
        this(context, null);
    }

    public DKVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public DKVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerFactory = DKVideoViewManager.getConfig().mPlayerFactory;
        mPlayerContainer = new FrameLayout(getContext());
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoBgView = new ImageView(getContext());
        mVideoBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPlayerContainer.addView(mVideoBgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerFactory(PlayerFactory<? extends P> playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mCurrentPosition = 0;
        mUrl = url;
        mHeaders = headers;
    }

    public String getmUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setVideoController(@Nullable BaseVideoController videoController) {
        if (mVideoController != null) mPlayerContainer.removeView(mVideoController);
        mVideoController = videoController;
        if (videoController != null) {
            videoController.setMediaPlayer(this, mObservable, this instanceof IDanmuController ? (IDanmuController) this : null);
            if (videoController.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoController.getParent()).removeView(videoController);
            }
            mPlayerContainer.addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public BaseVideoController getVideoController() {
        return mVideoController;
    }

    public ImageView getVideoBgView() {
        return mVideoBgView;
    }

    /**
     * Idle or aborted: builds the engine and prepares the url. Prepared or paused: plays on.
     */
    @Override
    public void start() {
        mStartRequested = true;
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_START_ABORT) {
            startPrepare();
        } else if (isInPlaybackState() && mCurrentPlayState != STATE_PLAYING) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            setKeepScreenOn(true);
            VideoPlayObservable.notifyStart(this);
        }
    }

    protected void startPrepare() {
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.setLooping(mIsLooping);
        mMediaPlayer.setVolume(mIsMute ? 0f : 1f, mIsMute ? 0f : 1f);
        if (mRenderView != null) mPlayerContainer.removeView(mRenderView);
        mRenderView = new RenderView(getContext());
        mPlayerContainer.addView(mRenderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoBgView.setVisibility(VISIBLE);
        setPlayState(STATE_PREPARING);
        setPlayerState(mIsFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        mMediaPlayer.setDataSource(mUrl, mHeaders);
        if (mCurrentPlayState == STATE_ERROR) return;
        mMediaPlayer.prepareAsync();
        setKeepScreenOn(true);
        VideoPlayObservable.notifyStart(this);
        mObservable.notifyStart(this);
    }

    @Override
    public void pause() {
        mStartRequested = false;
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            setKeepScreenOn(false);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            start();
        } else if (mCurrentPlayState == STATE_PREPARING) {
            mStartRequested = true;
        }
    }

    public void release() {
        if (mCurrentPlayState == STATE_IDLE) return;
        releaseEngine();
        mCurrentPosition = 0;
        setKeepScreenOn(false);
        setPlayState(STATE_IDLE);
    }

    private void releaseEngine() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView = null;
        }
        mVideoBgView.setVisibility(VISIBLE);
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) mCurrentPosition = 0;
        releaseEngine();
        mStartRequested = true;
        startPrepare();
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) mMediaPlayer.seekTo(pos);
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    public void skipPositionWhenPlay(long position) {
        mCurrentPosition = position;
    }

    @Override
    public void setMute(boolean isMute) {
        mIsMute = isMute;
        if (mMediaPlayer != null) mMediaPlayer.setVolume(isMute ? 0f : 1f, isMute ? 0f : 1f);
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    public int[] getVideoSize() {
        return mVideoSize;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * The activity of this view, or of its controller when the view was built on the
     * application context.
     */
    protected Activity getActivity() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null && mVideoController != null) {
            activity = PlayerUtils.scanForActivity(mVideoController.getContext());
        }
        return activity;
    }

    /**
     * Moves the picture and controller onto the activity's decor view, over the system bars.
     */
    @Override
    public void startFullScreen() {
        if (mIsFullScreen) return;
        Activity activity = getActivity();
        if (activity == null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mIsFullScreen = true;
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        if (!mIsFullScreen) return;
        Activity activity = getActivity();
        if (activity == null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mIsFullScreen = false;
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        decorView.removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) mVideoController.setPlayerState(playerState);
        for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.clear();
        if (listener != null) mOnStateChangeListeners.add(listener);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.add(listener);
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) mMediaPlayer.seekTo(mCurrentPosition);
        if (mStartRequested) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } else {
            setPlayState(STATE_PAUSED);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case AbstractPlayer.MEDIA_INFO_BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case AbstractPlayer.MEDIA_INFO_BUFFERING_END:
                setPlayState(STATE_BUFFERED);
                break;
            case AbstractPlayer.MEDIA_INFO_RENDERING_START:
                mVideoBgView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onCompletion() {
        mCurrentPosition = 0;
        setKeepScreenOn(false);
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mVideoSize[0] = width;
        mVideoSize[1] = height;
        if (mRenderView != null) mRenderView.requestLayout();
    }

    public interface OnStateChangeListener {
        default void onPlayerStateChanged(int playerState) {
        }

        default void onPlayStateChanged(int playState) {
        }
    }

    /**
     * Shows the engine's picture, fitted into its parent at the video's aspect ratio.
     */
    protected class RenderView extends TextureView implements TextureView.SurfaceTextureListener {

        private Surface mSurface;

        public RenderView(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int videoWidth = mVideoSize[0];
            int videoHeight = mVideoSize[1];
            if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                if (mIsFullScreen) SideBlackBarManager.getInstance().update(width, height, videoWidth, videoHeight);
                if ((long) videoWidth * height > (long) width * videoHeight) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) mMediaPlayer.setSurface(mSurface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            if (mMediaPlayer != null) mMediaPlayer.setSurface(null);
            if (mSurface != null) mSurface.release();
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        }
    }
}
