package com.fennevo.mobile.common.widget.xpopup.core;

public class PositionPopupView extends BasePopupView {
}
