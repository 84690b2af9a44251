// Stand-in for the DKVideoPlayer fork's GestureVideoController (com.dueeeke.videoplayer, not served):
// a tap shows or hides the controls, a double tap plays or pauses, a horizontal slide seeks and a
// vertical slide sets brightness (left half) or volume (right half); IGestureComponents show it.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.util.PlayerUtils;

public abstract class GestureVideoController extends BaseVideoController {

    private GestureDetector mGestureDetector;
    private AudioManager mAudioManager;
    private boolean mIsGestureEnabled = true;
    private boolean mCanChangePosition = true;
    /**
     * 0 none, 1 position, 2 brightness, 3 volume, decided at the first scroll of a slide.
     */
    private int mSlideType;
    private int mSlidePosition = -1;
    private float mStartBrightness;
    private int mStartVolume;

    public GestureVideoController(@NonNull Context context) {
        this(context, null);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mSlideType = 0;
                mSlidePosition = -1;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mControlWrapper != null && isInPlaybackState()) mControlWrapper.toggleShowState();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mControlWrapper != null && !mIsLocked && isInPlaybackState()) mControlWrapper.togglePlay();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || mControlWrapper == null || !mIsGestureEnabled || mIsLocked || !isInPlaybackState()) return false;
                float deltaX = e2.getX() - e1.getX();
                float deltaY = e1.getY() - e2.getY();
                if (mSlideType == 0) {
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        if (!mCanChangePosition) return false;
                        mSlideType = 1;
                    } else {
                        mSlideType = e1.getX() < getWidth() / 2f ? 2 : 3;
                        mStartBrightness = currentBrightness();
                        mStartVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                    for (IControlComponent component : components()) {
                        if (component instanceof IGestureComponent) ((IGestureComponent) component).onStartSlide();
                    }
                }
                if (mSlideType == 1) {
                    slideToChangePosition(deltaX);
                } else if (mSlideType == 2) {
                    slideToChangeBrightness(deltaY);
                } else {
                    slideToChangeVolume(deltaY);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mSlideType != 0) {
                for (IControlComponent component : components()) {
                    if (component instanceof IGestureComponent) ((IGestureComponent) component).onStopSlide();
                }
                if (mSlideType == 1 && mSlidePosition >= 0) {
                    mControlWrapper.seekTo(mSlidePosition);
                }
                mSlideType = 0;
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private boolean isInPlaybackState() {
        return mCurrentPlayState != 0 && mCurrentPlayState != -1 && mCurrentPlayState != 1 && mCurrentPlayState != 8;
    }

    /**
     * A slide across the whole width moves 120 s. For example a third of the width from 60 s on
     * a 10 min video goes to 100 s; the result stays within 0 and the duration.
     */
    private void slideToChangePosition(float deltaX) {
        int width = getMeasuredWidth();
        if (width == 0) return;
        int duration = (int) mControlWrapper.getDuration();
        int current = (int) mControlWrapper.getCurrentPosition();
        int position = (int) (deltaX / width * 120000 + current);
        position = Math.max(0, Math.min(position, duration));
        for (IControlComponent component : components()) {
            if (component instanceof IGestureComponent) ((IGestureComponent) component).onPositionChange(position, current, duration);
        }
        mSlidePosition = position;
    }

    private float currentBrightness() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return 0.5f;
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        return brightness < 0 ? 0.5f : brightness;
    }

    private void slideToChangeBrightness(float deltaY) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        int height = getMeasuredHeight();
        if (activity == null || height == 0) return;
        float brightness = Math.max(0f, Math.min(1f, mStartBrightness + deltaY / height));
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = brightness;
        window.setAttributes(attributes);
        for (IControlComponent component : components()) {
            if (component instanceof IGestureComponent) ((IGestureComponent) component).onBrightnessChange((int) (brightness * 100));
        }
    }

    private void slideToChangeVolume(float deltaY) {
        int height = getMeasuredHeight();
        if (height == 0) return;
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = Math.max(0, Math.min(max, Math.round(mStartVolume + deltaY / height * max)));
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        for (IControlComponent component : components()) {
            if (component instanceof IGestureComponent) ((IGestureComponent) component).onVolumeChange(max == 0 ? 0 : volume * 100 / max);
        }
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        mIsGestureEnabled = gestureEnabled;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }
}
