package com.app.mobile1;

import android.os.Build;
import android.text.TextUtils;

/**
 * Which system the device runs: a vendor's own ROM (MIUI, Flyme), which handles status bar colours
 * and the overlay permission its own way, or Android 6.0 and later.
 */
public class RomUtils {

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isCustomRom() {
        return isMiui() || isFlyme();
    }

    /** A system property's value, or "" when it is not set or can't be read. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class).invoke(null, key);
            return value != null ? value.toString() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
