package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.LiveControlView;
import com.fennevo.mobile.R;

/**
 * 比赛直播控制条：多一个清晰度按钮，有清晰度名称时显示
 */
public class MatchLiveControlView extends LiveControlView {

    private final TextView mDefinition;

    public MatchLiveControlView(@NonNull Context context) {
        this(context, null);
    }

    public MatchLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefinition = findViewById(R.id.tv_definition);
        mDefinition.setVisibility(GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_match_live_control_view;
    }

    public void setDefinitionTxt(String definition) {
        mDefinition.setText(definition);
        mDefinition.setVisibility(TextUtils.isEmpty(definition) ? GONE : VISIBLE);
    }

    public void setSelectDefinitionListener(View.OnClickListener listener) {
        mDefinition.setOnClickListener(listener);
    }
}
