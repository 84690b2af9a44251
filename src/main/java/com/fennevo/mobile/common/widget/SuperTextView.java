package com.fennevo.mobile.common.widget;

public class SuperTextView extends android.widget.RelativeLayout {
}
