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
import com.dueeeke.videoplayer.controller.IDanmuSettingComponent;
import com.fennevo.mobile.R;

/**
 * 弹幕设置面板：精简(0)、开启(1)、关闭(2)三选一，选中后交给控制器通知各组件
 */
public class AnchorDanmuSettingView extends FrameLayout implements IControlComponent, IDanmuSettingComponent {

    private ControlWrapper mControlWrapper;
    private final View[] mOptions;

    public AnchorDanmuSettingView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorDanmuSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorDanmuSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_anchor_danmu_setting_view, this, true);
        // The index of each option is its danmu state.
        mOptions = new View[]{findViewById(R.id.danmu_simple), findViewById(R.id.danmu_open), findViewById(R.id.danmu_close)};
        for (int i = 0; i < mOptions.length; i++) {
            final int state = i;
            mOptions[i].setOnClickListener(v -> {
                setVisibility(GONE);
                if (mControlWrapper != null) mControlWrapper.onDanmuStateChange(state);
            });
        }
        setOnClickListener(v -> setVisibility(GONE));
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onDanmuStateChange(int state) {
        for (int i = 0; i < mOptions.length; i++) {
            mOptions[i].setSelected(i == state);
        }
    }

    @Override
    public void showSetting(boolean isMobileNet) {
        setVisibility(VISIBLE);
        bringToFront();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        setVisibility(GONE);
    }
}
