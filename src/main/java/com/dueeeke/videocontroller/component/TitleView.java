package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.fennevo.mobile.R;

/**
 * 标题栏：返回和标题，只在全屏且控制条显示时出现
 */
public class TitleView extends FrameLayout implements IControlComponent {

    protected ControlWrapper mControlWrapper;
    protected final View mBack;
    protected final TextView mTitle;

    public TitleView(@NonNull Context context) {
        this(context, null);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mBack = findViewById(R.id.back);
        mBack.setOnClickListener(v -> onBackClick(v));
        mTitle = findViewById(R.id.title);
    }

    protected int getLayoutId() {
        return R.layout.layout_title_view;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Back leaves full screen.
     */
    protected void onBackClick(View v) {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        }
    }

    /**
     * Whether the bar shows while the controls show.
     */
    protected boolean isShownWithControls() {
        return mControlWrapper != null && mControlWrapper.isFullScreen();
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
    public void show(Animation anim) {
        if (isShownWithControls() && getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (anim != null) startAnimation(anim);
        }
    }

    @Override
    public void hide(Animation anim) {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Idle, preparing, prepared, error and completion hide the bar.
        if (playState == 0 || playState == 1 || playState == 2 || playState == -1 || playState == 5) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (mControlWrapper == null) return;
        setVisibility(mControlWrapper.isShowing() && isShownWithControls() ? VISIBLE : GONE);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) setVisibility(GONE);
    }
}
