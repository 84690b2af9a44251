/*
 * RelativeLayout whose content is clipped to a rounded rectangle with a 4 dp corner radius. Every
 * constructor ends in the four-argument one, which installs a RoundOutlineProvider and turns on
 * outline clipping.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {


    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyRoundOutline();
    }

    /**
     * Truncates toward zero: 4 dp at density 2.625 is 10.5 and becomes 10 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static class RoundOutlineProvider extends ViewOutlineProvider {
        public final int radius;

        public RoundOutlineProvider(int radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // Reads the view's current size each time the outline is requested, so the rounded
            // rectangle follows resizes. radius is held in dp and converted here.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dpToPx(view.getContext(), radius));
        }
    }

    public final void applyRoundOutline() {
        setOutlineProvider(new RoundOutlineProvider(4));
        setClipToOutline(true);
    }
}
