/*
 * Static helpers over one private SharedPreferences file. init must run before any other method,
 * because prefs stays null until then. putValue picks the typed setter from the value's runtime
 * class name. The getters wrap the platform getters and box their results.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("AndroidSpUtils_NEW", Context.MODE_PRIVATE);
    }

    public static void putValue(String str, Object obj) {
        SharedPreferences.Editor edit = prefs.edit();
        // A null value is stored as the string "null", so getString then returns "null" rather
        // than the default.
        if (obj == null) {
            edit.putString(str, "null");
            edit.apply();
            return;
        }
        // Dispatch uses the simple class name. Any type other than the five handled writes
        // nothing, though the editor is still applied.
        String simpleName = obj.getClass().getSimpleName();
        if ("String".equals(simpleName)) {
            edit.putString(str, (String) obj);
        } else if ("Integer".equals(simpleName)) {
            edit.putInt(str, ((Integer) obj).intValue());
        } else if ("Boolean".equals(simpleName)) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if ("Float".equals(simpleName)) {
            edit.putFloat(str, ((Float) obj).floatValue());
        } else if ("Long".equals(simpleName)) {
            edit.putLong(str, ((Long) obj).longValue());
        }
        edit.apply();
        edit.commit();
    }

    public static String getString(String str, String str2) {
        return prefs.getString(str, str2);
    }

    public static void remove(String str) {
        prefs.edit().remove(str).apply();
    }

    /**
     * The default is unboxed, so it must be non-null; the same holds for getLong and getBoolean.
     */
    public static Integer getInt(String str, Integer num) {
        return Integer.valueOf(prefs.getInt(str, num.intValue()));
    }

    public static Long getLong(String str, Long l) {
        return Long.valueOf(prefs.getLong(str, l.longValue()));
    }

    public static Boolean getBoolean(String str, Boolean bool) {
        return Boolean.valueOf(prefs.getBoolean(str, bool.booleanValue()));
    }

    public static boolean isThirdSdkInitialized() {
        // Returns false when the key has never been written.
        return getBoolean("init_thirdsdk_key", false).booleanValue();
    }
}
