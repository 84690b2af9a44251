package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.fennevo.mobile.R;

/**
 * 主播直播的返回键：全屏时退出全屏，否则交给外部
 */
public class AnchorBackView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private View.OnClickListener mOnBackClickListener;

    public AnchorBackView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorBackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorBackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_anchor_back_view, this, true);
        findViewById(R.id.back).setOnClickListener(v -> {
            if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            } else if (mOnBackClickListener != null) {
                mOnBackClickListener.onClick(v);
            }
        });
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        mOnBackClickListener = listener;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }
}
