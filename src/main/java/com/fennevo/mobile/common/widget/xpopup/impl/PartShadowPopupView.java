package com.fennevo.mobile.common.widget.xpopup.impl;

public class PartShadowPopupView extends com.fennevo.mobile.common.widget.xpopup.core.AttachPopupView {
}
