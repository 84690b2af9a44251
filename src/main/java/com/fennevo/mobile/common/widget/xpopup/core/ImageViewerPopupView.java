package com.fennevo.mobile.common.widget.xpopup.core;

import android.content.Context;

/**
 * 看大图弹窗
 */
public abstract class ImageViewerPopupView extends BasePopupView {

    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
