package com.app.mobile1;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;
import androidx.core.graphics.drawable.WrappedDrawable;

/**
 * Reads and replaces the inner drawable of appcompat's and core's drawable wrappers.
 */
public final class DrawableWrapperUtils {

    private DrawableWrapperUtils() {
    }

    public static boolean isDrawableWrapper(Drawable d) {
        return d instanceof DrawableWrapperCompat;
    }

    public static Drawable getWrapperInner(Drawable d) {
        return ((DrawableWrapperCompat) d).getDrawable();
    }

    public static void setWrapperInner(Drawable d, Drawable inner) {
        ((DrawableWrapperCompat) d).setDrawable(inner);
    }

    public static boolean isWrappedDrawable(Drawable d) {
        return d instanceof WrappedDrawable;
    }

    public static Drawable getWrappedInner(Drawable d) {
        return ((WrappedDrawable) d).getWrappedDrawable();
    }

    public static void setWrappedInner(Drawable d, Drawable inner) {
        ((WrappedDrawable) d).setWrappedDrawable(inner);
    }
}
