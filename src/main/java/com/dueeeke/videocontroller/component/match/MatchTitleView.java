package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.fennevo.mobile.R;

/**
 * 比赛直播标题栏：返回键一直显示，带信号源名称，点击信号源切换
 */
public class MatchTitleView extends NewsTitleView {

    private final TextView mSignalName;
    private OnSwitchListener mOnSwitchListener;

    public MatchTitleView(@NonNull Context context) {
        this(context, null);
    }

    public MatchTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPortratHintBack(true);
        mSignalName = findViewById(R.id.signal_name);
        mSignalName.setOnClickListener(v -> {
            if (mOnSwitchListener != null) mOnSwitchListener.onSwitch(mSignalName);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_match_title_view;
    }

    public void showSignalNameView(boolean show) {
        mSignalName.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSignalName(String signalName) {
        mSignalName.setText(signalName);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        mOnSwitchListener = listener;
    }

    public interface OnSwitchListener {
        void onSwitch(TextView switchView);
    }
}
