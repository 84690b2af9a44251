package com.fennevo.mobile.common.widget;

public class TableList extends android.widget.LinearLayout {
}
