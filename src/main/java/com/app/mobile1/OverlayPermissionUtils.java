package com.app.mobile1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permission to draw over other apps, on the ROMs that RomUtils names custom.
 */
public class OverlayPermissionUtils {

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Opens the system page where the user grants it to this app. */
    public static void requestPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
