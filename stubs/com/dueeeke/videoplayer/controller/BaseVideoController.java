// Stand-in for the DKVideoPlayer fork's BaseVideoController (com.dueeeke.videoplayer, not served): a
// FrameLayout over the player that holds the control components, hands them the play and player
// states, shows and hides them, and follows the gravity sensor into and out of full screen.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {

    protected ControlWrapper mControlWrapper;
    /**
     * Each component, and whether it is private (its view is not added to this controller).
     */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();

    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    protected boolean mEnableOrientation;
    protected boolean mAdaptCutout;
    protected int mCurrentPlayState;
    protected int mCurrentPlayerState = 10;
    /**
     * The screen orientation the sensor last reported, as an ActivityInfo value, or -1.
     */
    private int mSensorOrientation = -1;

    protected Animation mShowAnim;
    protected Animation mHideAnim;
    private final OrientationEventListener mOrientationListener;

    protected final Runnable mFadeOut = this::hideInner;

    protected final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null) return;
            int duration = (int) mControlWrapper.getDuration();
            int position = (int) mControlWrapper.getCurrentPosition();
            for (IControlComponent component : components()) {
                component.setProgress(duration, position);
            }
            if (mControlWrapper.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShowAnim = new AlphaAnimation(0f, 1f);
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1f, 0f);
        mHideAnim.setDuration(300);
        mOrientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                onSensorOrientation(degrees);
            }
        };
        initView();
    }

    public abstract int getLayoutId();

    public void initView() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable) {
        setMediaPlayer(mediaPlayer, observable, null);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable, IDanmuController danmuController) {
        mControlWrapper = new ControlWrapper(mediaPlayer, this, observable, danmuController);
        for (IControlComponent component : components()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /**
     * A private component follows the player, but its view stays where it is (for example a cover
     * in a list row).
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate && view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        View view = component.getView();
        if (view != null && view.getParent() == this) removeView(view);
        mControlComponents.remove(component);
    }

    public void removeAllControlComponent() {
        for (IControlComponent component : components()) {
            removeControlComponent(component);
        }
    }

    protected List<IControlComponent> components() {
        return new ArrayList<>(mControlComponents.keySet());
    }

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
        for (IControlComponent component : components()) {
            component.onPlayStateChanged(playState);
        }
        switch (playState) {
            case 0: // idle
                mIsLocked = false;
                mShowing = false;
                removeCallbacks(mFadeOut);
                removeCallbacks(mShowProgress);
                // Released, the player lets its private components go (a list row's cover, shown
                // idle): each stays where it is, attached to no player until it is added again.
                for (IControlComponent component : components()) {
                    if (mControlComponents.get(component)) {
                        mControlComponents.remove(component);
                        component.attach(null);
                    }
                }
                break;
            case 3: // playing
                removeCallbacks(mShowProgress);
                post(mShowProgress);
                break;
            case 5: // completed
                mIsLocked = false;
                mShowing = false;
                removeCallbacks(mFadeOut);
                removeCallbacks(mShowProgress);
                break;
        }
    }

    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        for (IControlComponent component : components()) {
            component.onPlayerStateChanged(playerState);
        }
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (playerState == 11) {
            orientation = mSensorOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        adjustView(orientation, mAdaptCutout ? getCutoutHeight() : 0);
    }

    public void adjustView(int orientation, int visibleHeight) {
        for (IControlComponent component : components()) {
            component.adjustView(orientation, visibleHeight);
        }
    }

    private int getCutoutHeight() {
        if (Build.VERSION.SDK_INT < 28) return 0;
        WindowInsets insets = getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public void show(Animation showAnim) {
        for (IControlComponent component : components()) {
            component.show(showAnim);
        }
    }

    public void hide(Animation hideAnim) {
        for (IControlComponent component : components()) {
            component.hide(hideAnim);
        }
    }

    public void showInner() {
        mShowing = true;
        show(mShowAnim);
        startFadeOut();
    }

    public void hideInner() {
        mShowing = false;
        removeCallbacks(mFadeOut);
        hide(mHideAnim);
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void startFadeOut() {
        removeCallbacks(mFadeOut);
        if (mDefaultTimeout > 0) postDelayed(mFadeOut, mDefaultTimeout);
    }

    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    public void toggleLockState() {
        mIsLocked = !mIsLocked;
        for (IControlComponent component : components()) {
            component.onLockStateChanged(mIsLocked);
        }
        onLockStateChanged(mIsLocked);
    }

    public void onLockStateChanged(boolean isLocked) {
    }

    public boolean isLocked() {
        return mIsLocked;
    }

    public void showDanmuSetting(boolean isMobileNet) {
        for (IControlComponent component : components()) {
            if (component instanceof IDanmuSettingComponent) {
                ((IDanmuSettingComponent) component).showSetting(isMobileNet);
            }
        }
    }

    public void onDanmuStateChange(int state) {
        for (IControlComponent component : components()) {
            if (component instanceof IDanmuSettingComponent) {
                ((IDanmuSettingComponent) component).onDanmuStateChange(state);
            }
        }
    }

    /**
     * Full screen turns the activity to landscape, leaving it turns it back to portrait.
     */
    public void toggleFullScreen(Activity activity) {
        if (activity == null || mControlWrapper == null) return;
        if (mControlWrapper.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mControlWrapper.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mControlWrapper.startFullScreen();
        }
    }

    protected boolean stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || mControlWrapper == null) return false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mControlWrapper.stopFullScreen();
        return true;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
        updateOrientationListener();
    }

    public void disableOrientation() {
        setEnableOrientation(false);
    }

    public void setAdaptCutout(boolean adaptCutout) {
        mAdaptCutout = adaptCutout;
    }

    /**
     * Stops the timers and the sensor and forgets the lock, before the controller is dropped.
     */
    public void reset() {
        removeCallbacks(mFadeOut);
        removeCallbacks(mShowProgress);
        mIsLocked = false;
        mShowing = false;
        mOrientationListener.disable();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateOrientationListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mOrientationListener.disable();
    }

    private void updateOrientationListener() {
        if (mOrientationListener == null) return;
        if (mEnableOrientation && isAttachedToWindow()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    /**
     * Near 270 degrees the device is in landscape, near 90 in reverse landscape and near 0 in
     * portrait; in between nothing changes. Turning to landscape while playing enters full
     * screen, turning back to portrait leaves it. A locked controller stays as it is.
     */
    protected void onSensorOrientation(int degrees) {
        if (degrees < 0 || mControlWrapper == null || mIsLocked) return;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return;
        int orientation;
        if (degrees >= 340 || degrees <= 20) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees >= 260 && degrees <= 280) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (degrees >= 70 && degrees <= 110) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            return;
        }
        if (orientation == mSensorOrientation) return;
        mSensorOrientation = orientation;
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (mControlWrapper.isFullScreen()) stopFullScreen();
        } else if (mControlWrapper.isPlaying() || mControlWrapper.isFullScreen()) {
            activity.setRequestedOrientation(orientation);
            if (!mControlWrapper.isFullScreen()) {
                mControlWrapper.startFullScreen();
            } else {
                adjustView(orientation, mAdaptCutout ? getCutoutHeight() : 0);
            }
        }
    }
}
