package com.app.mobile1;

import android.os.Build;

/**
 * Whether the system asks the user for special permissions at run time (Android 6 and later),
 * so that the overlay permission prompt has anything to ask.
 */
public class PermissionGate {

    public static boolean isRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
