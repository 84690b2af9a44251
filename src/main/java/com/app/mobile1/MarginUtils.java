/*
 * Static helpers that forward to MarginLayoutParams' start and end margins. These follow the
 * layout direction, so start is the left side only in left-to-right layouts.
 */
package com.app.mobile1;

import android.view.ViewGroup;

public final class MarginUtils {
    public static int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParam) {
        return marginLayoutParam.getMarginEnd();
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParam) {
        return marginLayoutParam.getMarginStart();
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParam, int marginEnd) {
        marginLayoutParam.setMarginEnd(marginEnd);
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParam, int marginStart) {
        marginLayoutParam.setMarginStart(marginStart);
    }
}
