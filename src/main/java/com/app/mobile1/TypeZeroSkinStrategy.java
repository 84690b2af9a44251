package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Skins shipped as skin packages in the app's assets under "skins/". The package is copied to the
 * cache and its resources, under the same entry names, replace the app's. A package that can't be
 * read fails the load.
 */
public class TypeZeroSkinStrategy implements SkinManager2.SkinStrategy {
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
        File skinFile = new File(context.getCacheDir(), skinInitName);
        try (InputStream in = context.getAssets().open("skins/" + skinInitName);
             OutputStream out = new FileOutputStream(skinFile)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (Exception e) {
            throw new IllegalStateException("skin not readable: " + skinInitName, e);
        }
        SkinManager2 manager = SkinManager2.getInstance();
        String path = skinFile.getAbsolutePath();
        Resources resources = manager.loadResourcesFromApk(path);
        if (resources == null) {
            throw new IllegalStateException("skin not readable: " + skinInitName);
        }
        ColorUtils3.getInstance().loadSkin(resources, manager.getArchivePackageName(path), skinInitName, this);
        return skinInitName;
    }

    @Override
    public String getStringByType(Context context, String resName, int resId) {
        return context.getResources().getResourceEntryName(resId);
    }

    @Override
    public int getType() {
        return 0;
    }
}
