package com.fennevo.mobile.common.widget.xpopup;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.fennevo.mobile.common.widget.xpopup.core.BasePopupView;

/**
 * 底部弹窗，内容铺满宽度贴底显示
 */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    public LayoutParams getContentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
