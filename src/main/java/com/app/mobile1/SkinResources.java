package com.app.mobile1;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Colours and drawables of the current skin. Only the default skin, the app's own resources, is
 * read here.
 */
public final class SkinResources {

    private static final SkinResources INSTANCE = new SkinResources();

    private SkinResources() {
    }

    public static SkinResources getInstance() {
        return INSTANCE;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public Drawable getSkinDrawable(int resId) {
        return getDrawable(SkinManager2.getInstance().appContext, resId);
    }
}
