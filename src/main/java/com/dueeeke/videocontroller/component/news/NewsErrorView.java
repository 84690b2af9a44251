package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.ErrorView;

/**
 * 资讯视频的错误界面
 */
public class NewsErrorView extends ErrorView {

    public NewsErrorView(@NonNull Context context) {
        this(context, null);
    }

    public NewsErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
