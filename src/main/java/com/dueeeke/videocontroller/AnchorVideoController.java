package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 主播直播控制器
 */
public class AnchorVideoController extends StandardVideoController {

    public AnchorVideoController(@NonNull Context context) {
        this(context, null);
    }

    public AnchorVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
