package com.app.mobile1;

import android.text.TextUtils;

/**
 * Picks which of two image addresses to show.
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    /** The preferred address, or the fallback when the preferred one is empty. */
    public static String chooseImageUrl(String preferredUrl, String fallbackUrl) {
        return TextUtils.isEmpty(preferredUrl) ? fallbackUrl : preferredUrl;
    }
}
