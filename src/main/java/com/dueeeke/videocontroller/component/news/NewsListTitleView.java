package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 资讯列表视频的标题栏
 */
public class NewsListTitleView extends NewsTitleView {

    public NewsListTitleView(@NonNull Context context) {
        this(context, null);
    }

    public NewsListTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsListTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
