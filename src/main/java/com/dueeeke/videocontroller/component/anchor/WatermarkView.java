package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fennevo.mobile.R;

/**
 * 水印：画面出来后一直显示在视频上
 */
public class WatermarkView extends FrameLayout implements IControlComponent {

    protected final ImageView mWatermarkIv;

    public WatermarkView(@NonNull Context context) {
        this(context, null);
    }

    public WatermarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatermarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_watermark_view, this, true);
        mWatermarkIv = findViewById(R.id.iv_watermark);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Shown from playing (3) through paused (4) and buffering (6, 7); hidden otherwise.
        setVisibility(playState == 3 || playState == 4 || playState == 6 || playState == 7 ? VISIBLE : GONE);
    }
}
