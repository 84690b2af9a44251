package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.ErrorView;

/**
 * 比赛直播的错误界面，记着直播间的播放域名
 */
public class MatchErrorView extends ErrorView {

    private String mPlayDomains;

    public MatchErrorView(@NonNull Context context) {
        this(context, null);
    }

    public MatchErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayDomains(String playDomains) {
        mPlayDomains = playDomains;
    }
}
