package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * The strategy of type -1, no skin: it names no skin and replaces no resource, so the app's own
 * resources show.
 */
public class NoSkinStrategy implements SkinManager2.SkinStrategy {
    @Override
    public Drawable getDrawable(Context context, String drawableKey, int defaultResourceId) {
        return null;
    }

    @Override
    public ColorStateList getColor(Context context, String colorKey, int defaultColorId) {
        return null;
    }

    @Override
    public ColorStateList getColorStateList(Context context, String colorStateListKey, int defaultColorStateListId) {
        return null;
    }

    @Override
    public String getStringName(Context context, String stringKey) {
        return "";
    }

    @Override
    public String getStringByType(Context context, String stringKey, int defaultType) {
        return null;
    }

    @Override
    public int getType() {
        return -1;
    }
}
