package com.fennevo.mobile.common.widget;

public class CustomBehavior extends com.google.android.material.appbar.AppBarLayout.Behavior {
}
