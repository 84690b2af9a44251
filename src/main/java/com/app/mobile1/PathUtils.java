package com.app.mobile1;

import android.text.TextUtils;

/**
 * Tells a file on the device from an address on the network.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static boolean isLocalPath(String path) {
        return !TextUtils.isEmpty(path) && !path.startsWith("http://") && !path.startsWith("https://");
    }
}
