package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 热门主播控制器
 */
public class HotAnchorVideoController extends StandardVideoController {

    public HotAnchorVideoController(@NonNull Context context) {
        this(context, null);
    }

    public HotAnchorVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotAnchorVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
