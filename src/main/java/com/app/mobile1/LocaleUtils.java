package com.app.mobile1;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Locale helpers.
 */
public final class LocaleUtils {

    /** Locale with empty language and country. */
    public static final Locale ROOT_LOCALE = new Locale("", "");

    /** Returns the layout direction for a given Locale. */
    public static int getLayoutDirection(@Nullable Locale locale) {
        // The locale, including null, is passed straight to TextUtils. The result is a View
        // layout-direction constant.
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
