/*
 * Skin strategy of type 1 that supplies no colours, colour lists or drawables, each of which
 * returns null, and only derives names. getStringName passes the name to the ColorUtils3 loadSkin
 * call with this strategy and then returns it unchanged. getStringByType joins a resource's entry
 * name and a suffix.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class SkinResourceProvider implements SkinManager2.SkinStrategy {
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
        ColorUtils3 manager = ColorUtils3.getInstance();

        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        String resName = skinInitName;
        manager.loadSkin(resources, packageName, resName, this);


        return skinInitName;
    }
    //根据类型 获取字符串类型
    @Override
    public String getStringByType(Context context, String resName, int resId) {
        Resources resources = context.getResources();
        // For a resId whose entry name is title and a resName of night, the result is title_night.
        String resourceEntryName = resources.getResourceEntryName(resId);
        return resourceEntryName+"_" + resName;
    }

    @Override
    public int getType() {
        return 1;
    }
}
