/*
 * A ViewGroup with only the standard three constructors. Its onLayout does nothing, so any
 * children added to it are never given a position.
 */
package com.fennevo.mobile.kqd.ui.a.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class TaoTaiViewTree extends ViewGroup {
    public TaoTaiViewTree(Context context) {
        super(context);
    }

    public TaoTaiViewTree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaoTaiViewTree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
