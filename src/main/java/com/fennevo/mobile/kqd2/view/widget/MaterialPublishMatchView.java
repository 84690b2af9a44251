package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialPublishMatchView extends android.widget.LinearLayout {
    public MaterialPublishMatchView(Context context) { super(context); }
    public MaterialPublishMatchView(Context context, AttributeSet attrs) { super(context, attrs); }
}
