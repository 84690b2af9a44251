package com.app.mobile1;

import android.util.SparseArray;

/**
 * Small values kept by int key for the life of the process, such as the selected day of the
 * schedule strip. With persist set, a value is also saved in PreferenceStore and read back from
 * there once the process has restarted.
 */
public class PointPlayHelper {
    public static final String KEY_PREFIX = "point_play_";
    public static PointPlayHelper instance;

    public final SparseArray<String> values = new SparseArray<>();

    public static synchronized PointPlayHelper getInstance() {
        if (instance == null) instance = new PointPlayHelper();
        return instance;
    }

    public void putValue(int key, String value, boolean persist) {
        values.put(key, value);
        if (persist) {
            PreferenceStore.putString(KEY_PREFIX + key, value);
        }
    }

    public String getValue(int key) {
        String value = values.get(key);
        return value != null ? value : PreferenceStore.getStringOr(KEY_PREFIX + key, null);
    }
}
