package com.fennevo.mobile.common.widget;

public class TabSelector extends android.widget.LinearLayout {
}
