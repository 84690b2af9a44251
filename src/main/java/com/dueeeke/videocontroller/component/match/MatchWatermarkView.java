package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.anchor.WatermarkView;

/**
 * 比赛直播的水印，图片可换
 */
public class MatchWatermarkView extends WatermarkView {

    public MatchWatermarkView(@NonNull Context context) {
        this(context, null);
    }

    public MatchWatermarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchWatermarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getWatermarkIv() {
        return mWatermarkIv;
    }
}
