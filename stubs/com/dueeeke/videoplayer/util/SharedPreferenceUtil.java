// Stand-in for the DKVideoPlayer fork's preference helper (com.dueeeke.videoplayer, not served).
package com.dueeeke.videoplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceUtil {

    private static volatile SharedPreferenceUtil sInstance;
    private final SharedPreferences mPreferences;

    private SharedPreferenceUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("dk_player", Context.MODE_PRIVATE);
    }

    public static SharedPreferenceUtil getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SharedPreferenceUtil.class) {
                if (sInstance == null) sInstance = new SharedPreferenceUtil(context);
            }
        }
        return sInstance;
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return mPreferences.getLong(key, 0L);
    }
}
