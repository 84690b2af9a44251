package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TimerTextView extends android.widget.TextView {
    public TimerTextView(Context context) { super(context); }
    public TimerTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
