package com.fennevo.mobile.common.widget.picker;

public class OptionPickerView extends android.widget.LinearLayout {
}
