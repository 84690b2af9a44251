package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * The app's own colours and drawables, read without the skin (edit mode, skin changes off).
 */
public final class ColorUtils4 {
    private ColorUtils4() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    // The current skin's variant of resId where the skin lives in the app itself, else resId.
    public static int getSkinResId(Context context, int resId) {
        ColorUtils3 skin = ColorUtils3.getInstance();
        int id = context.getPackageName().equals(skin.skinPackageName) ? skin.skinId(context, resId) : 0;
        return id != 0 ? id : resId;
    }

    public static int getResId(Context context, int resId) {
        return getSkinResId(context, resId);
    }
}
