package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Skins built into the app whose resources carry the skin name as a prefix, such as
 * "night_title" for "title".
 */
public class TypeTwoSkinStrategy implements SkinManager2.SkinStrategy {
    @Override
    public ColorStateList getColor(Context context, String resName, int resId) {
        return null;
    }

    @Override
    public ColorStateList getColorStateList(Context context, String resName, int resId) {
        return null;
    }

    @Override
    public Drawable getDrawable(Context context, String resName, int resId) {
        return null;
    }

    @Override
    public String getStringName(Context context, String skinInitName) {
        ColorUtils3.getInstance().loadSkin(context.getResources(), context.getPackageName(), skinInitName, this);
        return skinInitName;
    }

    @Override
    public String getStringByType(Context context, String resName, int resId) {
        Resources resources = context.getResources();
        return resName + "_" + resources.getResourceEntryName(resId);
    }

    @Override
    public int getType() {
        return 2;
    }
}
