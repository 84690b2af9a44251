package com.fennevo.mobile.common.widget;

public class CommonViewPager extends androidx.viewpager.widget.ViewPager {
}
