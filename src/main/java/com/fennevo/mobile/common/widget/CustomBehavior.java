package com.fennevo.mobile.common.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 比赛详情页头部 AppBarLayout 的折叠行为
 */
public class CustomBehavior extends AppBarLayout.Behavior {
}
