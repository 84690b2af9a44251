package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 话题详情视频的标题栏
 */
public class TopicDetailVideoTitleView extends NewsTitleView {

    public TopicDetailVideoTitleView(@NonNull Context context) {
        this(context, null);
    }

    public TopicDetailVideoTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicDetailVideoTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
