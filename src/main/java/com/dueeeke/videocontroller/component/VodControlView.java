package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.fennevo.mobile.R;

/**
 * 点播控制条：播放暂停、进度、时间和全屏；控制条隐藏时底部显示细进度条
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected ControlWrapper mControlWrapper;
    protected final View mBottomContainer;
    protected final ImageView mPlayButton;
    protected final ImageView mFullScreen;
    protected final TextView mCurrTime;
    protected final TextView mTotalTime;
    protected final SeekBar mVideoProgress;
    protected final ProgressBar mBottomProgress;
    /**
     * False keeps the thin bottom progress hidden.
     */
    protected boolean mShowBottomProgress = true;
    private boolean mIsDragging;

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mBottomContainer = findViewById(R.id.bottom_container);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mFullScreen = findViewById(R.id.fullscreen);
        mFullScreen.setOnClickListener(this);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mBottomProgress = findViewById(R.id.bottom_progress);
    }

    protected int getLayoutId() {
        return R.layout.layout_vod_control_view;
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
        mBottomContainer.setVisibility(VISIBLE);
        if (anim != null) mBottomContainer.startAnimation(anim);
        mBottomProgress.setVisibility(GONE);
    }

    @Override
    public void hide(Animation anim) {
        mBottomContainer.setVisibility(GONE);
        if (anim != null) mBottomContainer.startAnimation(anim);
        mBottomProgress.setVisibility(mShowBottomProgress ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0: //空闲
            case 5: //播放完成
                setVisibility(GONE);
                mBottomProgress.setProgress(0);
                mVideoProgress.setProgress(0);
                break;
            case -1: //出错
            case 1: //准备中
            case 2: //已准备
            case 8:
                setVisibility(GONE);
                break;
            case 3: //播放中
                mPlayButton.setSelected(true);
                setVisibility(VISIBLE);
                mBottomContainer.setVisibility(mControlWrapper.isShowing() ? VISIBLE : GONE);
                mBottomProgress.setVisibility(!mControlWrapper.isShowing() && mShowBottomProgress ? VISIBLE : GONE);
                break;
            case 4: //暂停
                mPlayButton.setSelected(false);
                break;
            case 6: //缓冲中
            case 7: //缓冲结束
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
    public void setProgress(int duration, int position) {
        if (mIsDragging) return;
        if (duration > 0) {
            mVideoProgress.setEnabled(true);
            // The bars run from 0 to their max; for example 30 s of 120 s with max 1000 gives 250.
            int pos = (int) (position * 1.0 / duration * mVideoProgress.getMax());
            mVideoProgress.setProgress(pos);
            mBottomProgress.setProgress(pos);
        } else {
            mVideoProgress.setEnabled(false);
        }
        int percent = mControlWrapper.getBufferedPercentage();
        mVideoProgress.setSecondaryProgress(percent * mVideoProgress.getMax() / 100);
        mBottomProgress.setSecondaryProgress(percent * mBottomProgress.getMax() / 100);
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fullscreen) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else if (v.getId() == R.id.iv_play) {
            mControlWrapper.togglePlay();
        }
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long newPosition = mControlWrapper.getDuration() * seekBar.getProgress() / mVideoProgress.getMax();
        mControlWrapper.seekTo(newPosition);
        mIsDragging = false;
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return;
        long newPosition = mControlWrapper.getDuration() * progress / mVideoProgress.getMax();
        mCurrTime.setText(PlayerUtils.stringForTime(newPosition));
    }
}
