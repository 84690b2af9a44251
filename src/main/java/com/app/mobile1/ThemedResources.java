package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Colours looked up by resource id against the context's theme.
 */
public final class ThemedResources {
    private ThemedResources() {
    }

    public static int getColor(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId).getDefaultColor();
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
