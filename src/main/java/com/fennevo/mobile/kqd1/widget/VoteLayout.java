package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VoteLayout extends android.widget.LinearLayout {
    public VoteLayout(Context context) { super(context); }
    public VoteLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
