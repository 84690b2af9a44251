package com.fennevo.mobile.common.widget.locktableview2;

public class CustomHorizontalScrollView extends android.widget.HorizontalScrollView {
}
