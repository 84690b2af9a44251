/*
 * Colours every regex match of each key in a spannable copy of the source with a foreground span
 * and returns that copy.
 */
package com.app.mobile1;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanHighlighter {
    public static SpannableString highlight(int color, String source, String[] keys) {
        SpannableString spannableString = new SpannableString(source);
        try {
            for (int i = 0; i < keys.length; i++) {
                String regExp = keys[i];
                // Each key is compiled as a regular expression, so characters such as '.' or '('
                // keep their regex meaning.
                Matcher m = Pattern.compile(regExp).matcher(spannableString);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            // A failure such as an invalid pattern stops the remaining keys, but spans already set
            // stay on the returned text.
            e.printStackTrace();
        }
        return spannableString;
    }
}
