// Replacement for FlycoTabLayout's MsgView (com.flyco.tablayout.widget), the customized fork of which
// is not served: the badge of a tab, a text view on a rounded, filled and outlined background.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class MsgView extends TextView {
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor = Color.parseColor("#F44336");
    private int cornerRadius = Integer.MAX_VALUE / 2;
    private int strokeWidth;

    public MsgView(Context context) {
        super(context);
        strokeWidth = (int) getResources().getDisplayMetrics().density;
        updateBackground();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        updateBackground();
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        updateBackground();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        updateBackground();
    }

    private void updateBackground() {
        // A radius above half the height rounds the ends fully, so the default is a pill or a dot.
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        background.setStroke(strokeWidth, Color.WHITE);
        setBackground(background);
    }
}
