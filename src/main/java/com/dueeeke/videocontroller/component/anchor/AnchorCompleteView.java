package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.CompleteView;

/**
 * 主播直播的播放完成界面
 */
public class AnchorCompleteView extends CompleteView {

    public AnchorCompleteView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
