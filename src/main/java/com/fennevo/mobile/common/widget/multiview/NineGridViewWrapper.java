package com.fennevo.mobile.common.widget.multiview;

public class NineGridViewWrapper extends androidx.appcompat.widget.AppCompatImageView {
}
