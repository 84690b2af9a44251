package com.fennevo.mobile.common.widget.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.app.mobile1.PopupConstants;
import com.fennevo.mobile.common.widget.xpopup.core.AttachPopupView;

/**
 * 局部阴影的下拉弹窗：遮罩只画在 atView 以下；popupContainer 为下拉内容
 */
public abstract class PartShadowPopupView extends AttachPopupView {

    public View popupContainer;

    public PartShadowPopupView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        popupContainer = getChildAt(0);
    }

    @Override
    public int getShadowColor() {
        return Color.TRANSPARENT;
    }

    /**
     * 内容布局自带的背景
     */
    public Drawable getPopupBackground() {
        return popupContainer.getBackground();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            canvas.save();
            canvas.clipRect(0, getAnchorBottom(), getWidth(), getHeight());
            canvas.drawColor(PopupConstants.getShadowColor());
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }
}
