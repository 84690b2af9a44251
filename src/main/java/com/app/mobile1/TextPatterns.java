package com.app.mobile1;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * Text with one range coloured.
 */
public class TextPatterns {

    /**
     * Colours characters start (inclusive) to end (exclusive) of text with the colour resource.
     */
    public static SpannableString buildColoredText(Context context, String text, int colorRes, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
