package com.fennevo.mobile.common.widget;

public class ScoreInfoTabLayout extends android.widget.HorizontalScrollView {
}
