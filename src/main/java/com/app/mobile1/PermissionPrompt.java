/*
 * Allows a request when the stored flag is true or absent, or once 24 hours (86,400,000 ms) have
 * passed since the stored time.
 */
package com.app.mobile1;

public class PermissionPrompt {

    public static boolean shouldRequestPermission() {
        boolean isGranted = SharedPrefsUtils.getBoolean("Perimission2", true);
        long lastShowTime = SharedPrefsUtils.getLong("Perimission2_Time", System.currentTimeMillis());
        return isGranted
                || (!isGranted && System.currentTimeMillis() - lastShowTime >= 1000 * 60 * 60 * 24);
    }
}
