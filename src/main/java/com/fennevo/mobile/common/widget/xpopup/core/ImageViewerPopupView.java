package com.fennevo.mobile.common.widget.xpopup.core;

public class ImageViewerPopupView extends BasePopupView {
}
