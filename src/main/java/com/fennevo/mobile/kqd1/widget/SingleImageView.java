package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SingleImageView extends android.widget.FrameLayout {
    public SingleImageView(Context context) { super(context); }
    public SingleImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
