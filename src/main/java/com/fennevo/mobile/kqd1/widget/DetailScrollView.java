package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DetailScrollView extends android.widget.ScrollView {
    public DetailScrollView(Context context) { super(context); }
    public DetailScrollView(Context context, AttributeSet attrs) { super(context, attrs); }
}
