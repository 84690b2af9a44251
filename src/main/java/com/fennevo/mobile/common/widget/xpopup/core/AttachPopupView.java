package com.fennevo.mobile.common.widget.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 依附于 popupInfo.atView 的弹窗，内容显示在该 View 的下方
 */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    /**
     * atView 底边在屏幕上的纵坐标；没有 atView 时为 0
     */
    public int getAnchorBottom() {
        View atView = popupInfo.atView != null ? popupInfo.atView : popupInfo.atViewFallback;
        if (atView == null) {
            return 0;
        }
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        return location[1] + atView.getHeight();
    }

    @Override
    public LayoutParams getContentLayoutParams() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.topMargin = getAnchorBottom() + popupInfo.offsetY;
        return params;
    }
}
