/*
 * Supplies a skin file path by copying the named skin from the assets folder skins into the skin
 * directory, then returning the copied file's absolute path. getSkinPath runs that copy on every
 * call. getType reports 0 and getResourceEntryName gives no entry name.
 */
package com.app.mobile1;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从Asset目录加载皮肤资源
 * */
public class SkinFileLoader extends ShareChannel {

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getResourceEntryName(Context context, String skinName, int resId) {
        return null;
    }

    @Override
    public String getSkinPath(Context context, String skinName) {
        return copyAsset(context, skinName);
    }

    public final String copyAsset(Context context, String skinName) {
        String skinPathTmp = new File(SkinDirUtils.getSkinDir(context), skinName).getAbsolutePath();

        InputStream is = null;
        OutputStream os = null;
        int len;
        byte[] buffer = new byte[1024];

        try {
            is = context.getAssets().open("skins" + File.separator + skinName);
            // FileOutputStream truncates an existing file, so each call overwrites the previous
            // copy.
            os = new FileOutputStream(skinPathTmp);
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned even when opening or copying threw; in that case the file may be
        // missing or partial.
        return skinPathTmp;
    }
}
