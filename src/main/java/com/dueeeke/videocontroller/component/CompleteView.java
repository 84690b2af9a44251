package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.fennevo.mobile.R;

/**
 * 播放完成界面：重播，全屏时可退出全屏
 */
public class CompleteView extends FrameLayout implements IControlComponent, View.OnClickListener {

    protected ControlWrapper mControlWrapper;
    private final View mStopFullscreen;

    public CompleteView(@NonNull Context context) {
        this(context, null);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        setClickable(true);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(this);
        mStopFullscreen = findViewById(R.id.stop_fullscreen);
        mStopFullscreen.setOnClickListener(this);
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
        // Shown only after playback completes (5).
        if (playState == 5) {
            setVisibility(VISIBLE);
            mStopFullscreen.setVisibility(mControlWrapper.isFullScreen() ? VISIBLE : GONE);
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mStopFullscreen.setVisibility(playerState == 11 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_replay) {
            mControlWrapper.replay(true);
        } else if (v.getId() == R.id.stop_fullscreen) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        }
    }
}
