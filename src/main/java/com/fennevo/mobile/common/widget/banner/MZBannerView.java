package com.fennevo.mobile.common.widget.banner;

public class MZBannerView<T> extends android.widget.RelativeLayout {
}
