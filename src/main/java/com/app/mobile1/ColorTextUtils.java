package com.app.mobile1;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text in one colour, for appending to a larger text.
 */
public final class ColorTextUtils {

    private ColorTextUtils() {
    }

    public static SpannableString colored(String text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
