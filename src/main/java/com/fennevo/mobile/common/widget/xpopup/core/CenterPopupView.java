package com.fennevo.mobile.common.widget.xpopup.core;

public class CenterPopupView extends BasePopupView {
}
