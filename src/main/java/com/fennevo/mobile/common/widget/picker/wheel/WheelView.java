package com.fennevo.mobile.common.widget.picker.wheel;

public class WheelView extends android.view.View {
}
