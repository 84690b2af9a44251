package com.fennevo.mobile.common.widget.xpopup.core;

public class BasePopupView extends android.widget.FrameLayout {
}
