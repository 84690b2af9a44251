package com.app.mobile1;

import android.graphics.Typeface;

/**
 * The typeface that score, count and amount texts share.
 */
public class FontManager {

    public static Typeface getTypeface() {
        return Typeface.DEFAULT_BOLD;
    }
}
