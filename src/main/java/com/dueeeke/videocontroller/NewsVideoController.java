/*
 * Builds a gesture-driven news video controller with a lock button, a loading spinner and a centre
 * start/pause button, plus helpers that add the standard control components. Play-state callbacks
 * first hide the start button and then show it again only for the paused state 4. The lock button
 * appears only in full screen while the controls are visible, and show, hide and setPlayerState
 * keep it in step. The simple-portrait flag is stored in a field and mirrored into
 * mControlWrapper's data once a wrapper exists; setMediaPlayer pushes the stored flag to a newly
 * attached wrapper.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.LiveControlView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.controller.IDanmuController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.util.PlayerLog;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.app.mobile1.ControlIds;
import com.app.mobile1.StringRes4;
import com.app.mobile1.LayoutResources;
import com.app.mobile1.DrawableResources2;

/**
 * 新闻视频控制器，全屏时显示锁按钮
 */

public class NewsVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * These views are assigned in initView, so the methods that touch them depend on initView
     * having run first.
     */
    public ImageView mStartButton;
    public ImageView mLockButton;
    public ProgressBar mLoadingProgress;

    /**
     * Holds the last state given to setPlayState; hideInner reads it to keep the start button
     * visible while paused.
     */
    private int mPlayState;
    /**
     * Local copy of the simple-portrait flag, used while no wrapper is attached and pushed to the
     * wrapper in setMediaPlayer.
     */
    private boolean isSimpleMode;

    public static boolean isMute = true;

    /**
     * Chains to the three-argument constructor with null attributes and style 0.
     */
    public NewsVideoController(@NonNull Context context) {
        this(context, null);
    }

    public NewsVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.yr;
    }

    @Override
    public void initView() {
        super.initView();
        setEnableOrientation(true);  //新闻控制器默认支持重力感应
        mLockButton = findViewById(ControlIds.et);
        mLockButton.setOnClickListener(this);
        mLoadingProgress = findViewById(ControlIds.ea);
        mLoadingProgress.setVisibility(GONE);
        mStartButton = findViewById(ControlIds.ex);
        mStartButton.setOnClickListener(this);
    }

    /**
     * Defaults to showing the mute button on the on-demand control bar.
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        addDefaultControlComponent(title, isLive, true);
    }

    /**
     * Adds the complete, error, prepare and title components first, then either a live bar or an
     * on-demand bar, and the gesture view last.
     */
    public void addDefaultControlComponent(String title, boolean isLive, boolean mMuteButtonVisible) {
        CompleteView completeView = new CompleteView(getContext());
        NewsErrorView errorView = new NewsErrorView(getContext());
        NewsPrepareView prepareView = new NewsPrepareView(getContext());
        prepareView.setClickStart();
        NewsTitleView titleView = new NewsTitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(completeView, errorView, prepareView, titleView);
        if (isLive) {
            addControlComponent(new LiveControlView(getContext()));
        } else {
            NewsVodControlView vodControlView = new NewsVodControlView(getContext());
            vodControlView.setmMuteButtonVisible(mMuteButtonVisible);
            addControlComponent(vodControlView);
        }
        addControlComponent(new GestureView(getContext()));
        // Live streams get no position changes; on-demand playback can seek.
        setCanChangePosition(!isLive);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable, IDanmuController danmuController) {
        // Called after super so the wrapper is attached before the stored flag is copied into its
        // data.
        super.setMediaPlayer(mediaPlayer, observable, danmuController);
        setSimplePortraitMode(isSimpleMode);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable) {
        // Same ordering as the three-argument overload: attach first, then sync the flag.
        super.setMediaPlayer(mediaPlayer, observable);
        setSimplePortraitMode(isSimpleMode);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        mPlayState = playState;
        // 条件恒为真：开始按钮总是先被隐藏，暂停时再显示
        if (playState != 3 || playState != 4)
            mStartButton.setVisibility(GONE);
        // Worked cases: state 4 is hidden just above and made visible again below; state 3 stays
        // hidden until showInner or a click shows it.
        switch (playState) {
            case 0: //空闲
                PlayerLog.e("STATE_IDLE");
                // Returning to idle clears any selected lock appearance.
                mLockButton.setSelected(false);
                break;
            case 3: //播放中
                PlayerLog.e("STATE_PLAYING");
                break;
            case 2: //已准备
                PlayerLog.e("STATE_PREPARED");
                break;
            case 1: //准备中
                PlayerLog.e("STATE_PREPARING");
                break;
            case 4: //暂停
                PlayerLog.e("STATE_PAUSED");
                mStartButton.setVisibility(VISIBLE);
                break;
            case 7: //缓冲结束
                PlayerLog.e("STATE_BUFFERED");
                break;
            case 6: //缓冲中
                PlayerLog.e("STATE_BUFFERING");
                break;
            case 5: //播放完成
                PlayerLog.e("STATE_PLAYBACK_COMPLETED");
                // On completion the lock is hidden and deselected, so a finished video never shows
                // a locked button.
                mLockButton.setVisibility(GONE);
                mLockButton.setSelected(false);
                break;
            case -1: //出错
                PlayerLog.e("STATE_ERROR");
                break;
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        switch (playerState) {
            case 10: //普通模式
                PlayerLog.e("PLAYER_NORMAL");
                // Back in normal mode the controller fills its parent again and the lock button is
                // hidden.
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mLockButton.setVisibility(GONE);
                break;
            case 11: //全屏模式
                PlayerLog.e("PLAYER_FULL_SCREEN");
                // Entering full screen shows the lock button only if the controls are currently
                // showing.
                if (isShowing())
                    mLockButton.setVisibility(VISIBLE);
                else
                    mLockButton.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void adjustView(int orientation, int visibleHeight) {
        super.adjustView(orientation, visibleHeight);
        // The base side margin is 24 dp; in landscape (0) the visible height is added. For
        // example, if 24 dp converts to 72 px and visibleHeight is 60, both side margins become
        // 132.
        int margin = PlayerUtils.dp2px(getContext(), 24);
        MarginLayoutParams lockLp = null;
        switch (orientation) {
            case 0: //横屏
                lockLp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
                margin = margin + visibleHeight;
                break;
            case 1: //竖屏
                lockLp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
                break;
            case 8: //反向横屏
                lockLp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
                break;
        }

        // Orientations other than 0, 1 and 8 leave the lock button's layout untouched.
        if (lockLp == null)
            return;
        lockLp.setMargins(margin, 0, margin, 0);
    }

    /**
     * 全屏时显示锁按钮
     */
    @Override
    public void show(Animation showAnim) {
        super.show(showAnim);
        if (mControlWrapper.isFullScreen()) {
            // The lock is only made visible and animated when it is currently gone, so repeated
            // show calls do not replay the animation.
            if (mLockButton.getVisibility() == GONE) {
                mLockButton.setVisibility(VISIBLE);
                if (showAnim != null) {
                    mLockButton.startAnimation(showAnim);
                }
            }
        }
    }

    @Override
    public void showInner() {
        super.showInner();
        // showInner can run before a wrapper is attached; in that case the start button is left as
        // it is.
        if (mControlWrapper != null) {
            changeStartButtonState(mControlWrapper.isPlaying());
        }
    }

    @Override
    public void hideInner() {
        super.hideInner();
        // While paused (state 4), the start button stays visible even when the other controls
        // hide.
        if (mPlayState != 4)
            mStartButton.setVisibility(GONE);
    }

    /**
     * 全屏时隐藏锁按钮
     */
    @Override
    public void hide(Animation hideAnim) {
        super.hide(hideAnim);
        // Hiding the lock applies only in full screen; outside full screen setPlayerState has
        // already hidden it.
        if (mControlWrapper.isFullScreen()) {
            mLockButton.setVisibility(GONE);
            if (hideAnim != null) {
                mLockButton.startAnimation(hideAnim);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back only reveals the controls, shows a toast and consumes the event;
        // otherwise it leaves full screen first and defers to the base class last.
        if (isLocked()) {
            showInner();
            Toast.makeText(getContext(), StringRes4.ml, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking disables gestures and marks the button selected; unlocking reverses both, and
        // each change shows its own toast.
        if (isLocked) {
            setGestureEnabled(false);
            mLockButton.setSelected(true);
            Toast.makeText(getContext(), StringRes4.mu, Toast.LENGTH_SHORT).show();
        } else {
            setGestureEnabled(true);
            mLockButton.setSelected(false);
            Toast.makeText(getContext(), StringRes4.m7, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 是否在竖屏模式中使用simple模式
     */
    public boolean isSimplePortraitMode() {
        // When a wrapper is attached its stored value takes precedence over the field, and a
        // missing entry reads as false.
        if (mControlWrapper != null) {
            Boolean data = mControlWrapper.getData("KEY_NEWS_SIMPLE_PORTRAIT_MODE____", Boolean.class);
            return data == null ? false : data;
        }
        return isSimpleMode;
    }

    /**
     * 设置是否在竖屏模式中使用simple模式
     */
    public void setSimplePortraitMode(boolean simpleMode) {
        // The field is always updated, but the wrapper only when it exists; setMediaPlayer copies
        // the field over later.
        isSimpleMode = simpleMode;
        if (mControlWrapper != null) {
            mControlWrapper.setData("KEY_NEWS_SIMPLE_PORTRAIT_MODE____", simpleMode);
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == ControlIds.et) {
            mControlWrapper.toggleLockState();
        } else if (id == ControlIds.ex) {
            // The playing state is read before toggling, so the icon is set from the negated
            // value, which is the state after the click.
            boolean isPLaying = mControlWrapper.isPlaying();
            if (isPLaying) {
                mControlWrapper.pause();
            } else {
                mControlWrapper.start();
            }
            changeStartButtonState(!isPLaying);
        }

    }

    /**
     * Always makes the button visible, then shows te while playing and th otherwise.
     */
    private void changeStartButtonState(boolean isPlaying) {
        mStartButton.setVisibility(VISIBLE);
        if (isPlaying) {
            mStartButton.setImageResource(DrawableResources2.te);
        } else {
            mStartButton.setImageResource(DrawableResources2.th);
        }
    }
}
