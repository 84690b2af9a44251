package com.fennevo.mobile.widget.pushView;

import android.content.Context;

/**
 * Subclass that adds no behaviour to FloatingMagnetView.
 */
public class EnFloatingView extends FloatingMagnetView {
    public EnFloatingView(Context context) {
        super(context);
    }
}
