package com.dueeeke.videocontroller.component.micro.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.VodControlView;

/**
 * 小视频点播控制条，底部细进度条可关
 */
public class MicroVideoVodControlView extends VodControlView {

    public MicroVideoVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public MicroVideoVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicroVideoVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showBottomProgress(boolean show) {
        mShowBottomProgress = show;
        if (!show) mBottomProgress.setVisibility(GONE);
    }
}
