/*
 * A plain AppCompatTextView subclass with no added behaviour; its three constructors forward
 * directly to the matching parent constructors, so it can be declared in layouts under its own
 * type.
 */
package com.fennevo.mobile.kqd.component.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ThisFieldPerformanceTextView extends AppCompatTextView {
    public ThisFieldPerformanceTextView(Context context) {
        super(context);
    }

    public ThisFieldPerformanceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ThisFieldPerformanceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
