package com.app.mobile1;

import android.content.Intent;
import android.os.Bundle;

/**
 * Reads the screen parameters that a fragment's arguments or an activity's intent carry under
 * "params". Null when there is none or it is not of the class asked for.
 */
public final class BundleUtil {
    public static final String KEY_PARAMS = "params";

    public static <T> T getSerializable(Bundle bundle, Class<T> clazz) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.getSerializable(KEY_PARAMS);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    public static <T> T getExtra(Intent intent, Class<T> clazz) {
        return intent == null ? null : getSerializable(intent.getExtras(), clazz);
    }
}
