package com.fennevo.mobile.common.widget.xpopup.core;

public class AttachPopupView extends BasePopupView {
}
