package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 竖屏简洁模式的透明点击层：简洁模式下竖屏播放时盖住视频，点击交给外部
 */
public class NewsSimpleModeView extends FrameLayout implements IControlComponent {

    /**
     * The key NewsVideoController stores the simple mode under.
     */
    public static final String KEY_SIMPLE_PORTRAIT_MODE = "KEY_NEWS_SIMPLE_PORTRAIT_MODE____";

    private ControlWrapper mControlWrapper;
    private int mPlayState;

    public NewsSimpleModeView(@NonNull Context context) {
        this(context, null);
    }

    public NewsSimpleModeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsSimpleModeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    /**
     * True when the controller is in simple mode and the player is not full screen.
     */
    public static boolean isSimplePortrait(ControlWrapper controlWrapper) {
        if (controlWrapper == null || controlWrapper.isFullScreen()) return false;
        return Boolean.TRUE.equals(controlWrapper.getData(KEY_SIMPLE_PORTRAIT_MODE, Boolean.class));
    }

    private void update() {
        boolean playing = mPlayState == 3 || mPlayState == 4 || mPlayState == 6 || mPlayState == 7;
        setVisibility(playing && isSimplePortrait(mControlWrapper) ? VISIBLE : GONE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        mPlayState = playState;
        update();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        update();
    }
}
