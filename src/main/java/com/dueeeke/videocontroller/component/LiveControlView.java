package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.fennevo.mobile.R;

/**
 * 直播控制条：播放暂停、刷新和全屏，没有进度
 */
public class LiveControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

    protected ControlWrapper mControlWrapper;
    protected final ImageView mPlayButton;
    protected final ImageView mFullScreen;

    public LiveControlView(@NonNull Context context) {
        this(context, null);
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mFullScreen = findViewById(R.id.fullscreen);
        mFullScreen.setOnClickListener(this);
        findViewById(R.id.iv_refresh).setOnClickListener(this);
    }

    protected int getLayoutId() {
        return R.layout.layout_live_control_view;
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
        if (getVisibility() == GONE) {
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
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
            case 3:
                mPlayButton.setSelected(true);
                break;
            case 4:
                mPlayButton.setSelected(false);
                break;
            case 6:
            case 7:
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setSelected(playerState == 11);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            hide(null);
        } else {
            show(null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else if (id == R.id.iv_play) {
            mControlWrapper.togglePlay();
        } else if (id == R.id.iv_refresh) {
            mControlWrapper.replay(true);
        }
        mControlWrapper.startFadeOut();
    }
}
