package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fennevo.mobile.R;

/**
 * 清晰度切换提示：显示几秒后自己消失
 */
public class ResolutionPromptView extends FrameLayout implements IControlComponent {

    private final TextView mPrompt;
    private final Runnable mHide = () -> setVisibility(GONE);

    public ResolutionPromptView(@NonNull Context context) {
        this(context, null);
    }

    public ResolutionPromptView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResolutionPromptView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_resolution_prompt_view, this, true);
        mPrompt = findViewById(R.id.tv_prompt);
    }

    public void show(String definitionName) {
        mPrompt.setText("已切换至" + definitionName);
        setVisibility(VISIBLE);
        removeCallbacks(mHide);
        postDelayed(mHide, 3000);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }
}
