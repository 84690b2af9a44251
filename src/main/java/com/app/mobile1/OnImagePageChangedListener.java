/*
 * Callback that receives the image viewer popup and the new page position when the shown page
 * changes.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.widget.xpopup.core.ImageViewerPopupView;

/**
 * 功能描述：ImageViewerPopupView 图片的onPageChanged事件监听
 */
public interface OnImagePageChangedListener {

  void onPageChanged(@NonNull ImageViewerPopupView popupView, int position);

}
