package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 组件组合
 */
public final class ComponentBuilder {

    private ComponentBuilder() {
    }

    /**
     * 主播直播的一组组件
     */
    public static IControlComponent[] anchorComponent(Context context) {
        return new IControlComponent[]{new MatchPrepareView(context), new MatchErrorView(context),
                new AnchorLiveControlView(context), new AnchorTitleView(context), new AnchorCompleteView(context),
                new MatchGestureView(context)};
    }
}
