package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.GestureView;

/**
 * 资讯视频的滑动控制视图
 */
public class NewsGestureView extends GestureView {

    public NewsGestureView(@NonNull Context context) {
        this(context, null);
    }

    public NewsGestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsGestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
