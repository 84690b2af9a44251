package com.fennevo.mobile.common.widget;

public class STCircleImageView extends androidx.appcompat.widget.AppCompatImageView {
}
