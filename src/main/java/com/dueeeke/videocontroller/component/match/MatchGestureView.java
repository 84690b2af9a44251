package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.GestureView;

/**
 * 比赛直播的滑动控制视图
 */
public class MatchGestureView extends GestureView {

    public MatchGestureView(@NonNull Context context) {
        this(context, null);
    }

    public MatchGestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchGestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
