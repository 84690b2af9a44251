package com.fennevo.mobile.common.widget.shinebutton;

public class ShineButton extends androidx.appcompat.widget.AppCompatImageView {
}
