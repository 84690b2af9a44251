package com.fennevo.mobile.common.widget.textview;

public class ExpandableTextView extends androidx.appcompat.widget.AppCompatTextView {
}
