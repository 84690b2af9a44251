package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.fennevo.mobile.R;

/**
 * 资讯视频点播控制条：多一个静音按钮，竖屏简洁模式下不显示
 */
public class NewsVodControlView extends VodControlView {

    private ImageView mMuteButton;

    public NewsVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public NewsVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMuteButton = findViewById(R.id.iv_mute);
        mMuteButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_vod_control_view;
    }

    public void setmMuteButtonVisible(boolean visible) {
        mMuteButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The mute state is shared by every news player through NewsVideoController.isMute.
     */
    public void setMute(boolean isMute) {
        NewsVideoController.isMute = isMute;
        mMuteButton.setSelected(isMute);
        if (mControlWrapper != null) mControlWrapper.setMute(isMute);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        super.attach(controlWrapper);
        mMuteButton.setSelected(controlWrapper.isMute());
    }

    /**
     * The button follows the player, whose sound a helper may set past it (VideoPlayerHelper.unmute
     * as a row plays).
     */
    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        mMuteButton.setSelected(mControlWrapper.isMute());
    }

    @Override
    public void show(Animation anim) {
        if (NewsSimpleModeView.isSimplePortrait(mControlWrapper)) return;
        super.show(anim);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_mute) {
            setMute(!mMuteButton.isSelected());
            mControlWrapper.startFadeOut();
            return;
        }
        super.onClick(v);
    }
}
