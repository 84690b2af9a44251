package com.app.mobile1;

import android.content.Context;

import java.io.File;

/**
 * Where skin packages are kept: a folder of the app's cache, made on first use.
 */
public final class SkinDirUtils {

    private SkinDirUtils() {
    }

    public static String getSkinDir(Context context) {
        File dir = new File(context.getCacheDir(), "skins");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
