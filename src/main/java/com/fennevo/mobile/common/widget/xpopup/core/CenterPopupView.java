package com.fennevo.mobile.common.widget.xpopup.core;

import android.content.Context;

/**
 * 居中弹窗
 */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
