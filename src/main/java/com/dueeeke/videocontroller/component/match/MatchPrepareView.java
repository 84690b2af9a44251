package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.PrepareView;

/**
 * 比赛直播的准备播放界面
 */
public class MatchPrepareView extends PrepareView {

    public MatchPrepareView(@NonNull Context context) {
        this(context, null);
    }

    public MatchPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
