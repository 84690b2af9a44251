package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IGestureComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.fennevo.mobile.R;

/**
 * 滑动控制视图：滑动时在中间显示进度、亮度或音量
 */
public class GestureView extends FrameLayout implements IGestureComponent {

    protected ControlWrapper mControlWrapper;
    private final View mCenterContainer;
    private final TextView mTextPercent;
    private final ProgressBar mProPercent;

    public GestureView(@NonNull Context context) {
        this(context, null);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gesture_view, this, true);
        mCenterContainer = findViewById(R.id.center_container);
        mTextPercent = findViewById(R.id.tv_percent);
        mProPercent = findViewById(R.id.pro_percent);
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
    public void onStartSlide() {
        mControlWrapper.hideInner();
        mCenterContainer.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        mCenterContainer.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * For example sliding to 90 s of a 10 min video reads "01:30/10:00".
     */
    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        mProPercent.setVisibility(GONE);
        mTextPercent.setText(String.format("%s/%s", PlayerUtils.stringForTime(slidePosition), PlayerUtils.stringForTime(duration)));
    }

    @Override
    public void onBrightnessChange(int percent) {
        showPercent(percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        showPercent(percent);
    }

    private void showPercent(int percent) {
        mProPercent.setVisibility(VISIBLE);
        mProPercent.setProgress(percent);
        mTextPercent.setText(percent + "%");
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 0 || playState == 1 || playState == 2 || playState == -1 || playState == 5 || playState == 8) {
            setVisibility(GONE);
        }
    }
}
