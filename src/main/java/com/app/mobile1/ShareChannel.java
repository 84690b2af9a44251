package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;

/**
 * Skin strategy for skin packages kept as files: a subclass names the file for a skin, and the
 * package's resources, under the same entry names, replace the app's. A missing or unreadable
 * file loads no skin.
 */
public abstract class ShareChannel implements SkinManager2.SkinStrategy {

    public abstract String getSkinPath(Context context, String skinName);

    /**
     * The entry name to look up in the skin for resId; null keeps the app's own entry name.
     */
    public String getResourceEntryName(Context context, String skinName, int resId) {
        return null;
    }

    @Override
    public String getStringName(Context context, String skinName) {
        String path = getSkinPath(context, skinName);
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        SkinManager2 manager = SkinManager2.getInstance();
        Resources resources = manager.loadResourcesFromApk(path);
        if (resources == null) {
            return null;
        }
        ColorUtils3.getInstance().loadSkin(resources, manager.getArchivePackageName(path), skinName, this);
        return skinName;
    }

    @Override
    public String getStringByType(Context context, String skinName, int resId) {
        return getResourceEntryName(context, skinName, resId);
    }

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
}
