package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of a detail screen, handed to a DetailScrollController.
 */
public class DetailScrollView extends ScrollView {

    public DetailScrollView(Context context) {
        super(context);
    }

    public DetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
