package com.fennevo.mobile.common.widget.xpopup;

public class BottomPopupView extends com.fennevo.mobile.common.widget.xpopup.core.BasePopupView {
}
