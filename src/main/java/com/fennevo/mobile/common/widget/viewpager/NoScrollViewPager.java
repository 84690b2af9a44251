package com.fennevo.mobile.common.widget.viewpager;

public class NoScrollViewPager extends androidx.viewpager.widget.ViewPager {
}
