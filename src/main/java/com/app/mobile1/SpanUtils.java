package com.app.mobile1;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.Map;

/**
 * This class contains static utility methods.
 */
public final class SpanUtils {

    public static void applySpan(SpannableStringBuilder spannedXml, int start, int end, Region2 region2) {

        // bold, italic and strike
        if (region2.getStyle() != -1) {
            // A style of -1 means no bold or italic style is set.
            spannedXml.setSpan(new StyleSpan(region2.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (region2.isStrikethrough()) {
            spannedXml.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        if (region2.isUnderline()) {
            spannedXml.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        if (region2.hasForegroundColor()) {
            spannedXml.setSpan(new ForegroundColorSpan(region2.getForegroundColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (region2.hasBackgroundColor()) {
            spannedXml.setSpan(new BackgroundColorSpan(region2.getBackgroundColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (region2.getTypeface() != null) {
            spannedXml.setSpan(new TypefaceSpan(region2.getTypeface()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (region2.getAlignment() != null) {
            spannedXml.setSpan(new AlignmentSpan.Standard(region2.getAlignment()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        MetricAffectingSpan sizeSpan = null;
        // Unit 1 is an absolute size in dip, 2 is a ratio, and 3 is a percentage (150 gives 1.5).
        // Keep this block last, because its default case returns before anything after it runs.
        switch (region2.getSizeUnit()) {
            case 1:
                // A fractional size is truncated, so 12.7 becomes 12.
                sizeSpan = new AbsoluteSizeSpan((int) region2.getSize(), true);
                break;
            case 2:
                sizeSpan = new RelativeSizeSpan(region2.getSize());
                break;
            case 3:
                sizeSpan = new RelativeSizeSpan(region2.getSize() / 100f);
                break;
            default:
                return;
        }
        spannedXml.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Example: "a \r\n  b\t\tc" becomes "a b c".
     */
    public static String normalizeWhitespace(String text) {
        // Line breaks and surrounding spaces become single spaces,
        // other runs of non-unicode whitespace collapse to one space.
        // Leading and trailing spaces are left as they are.
        return text.replaceAll("\r\n", "\n")  // Line breaks
                .replaceAll(" *\n *", "\n")            // Spaces around line breaks
                .replaceAll("\n", " ")                 // Line breaks -> Space
                .replaceAll("[ \\t\\x0B\\f\\r]+", " ");      // All other non-unicode whitespace -> Space
    }

    public static void ensureTrailingNewline(SpannableStringBuilder text) {
        // Trailing spaces are skipped but not removed. A newline just before them counts as an
        // ending. Example: "ab  " becomes "ab  \n", while "ab\n " is left unchanged. Empty or
        // all-space text gets nothing appended.
        int i = text.length() - 1;
        while (i >= 0 && text.charAt(i) == ' ') {
            i--;
        }
        if (i >= 0 && text.charAt(i) != '\n') {
            text.append('\n');
        }
    }

    /**
     * Parent style is mutable. Been sure to send a copy
     */
    public static Region2 mergeStyles(Region2 parentStyleIn, String[] styleIds, Map<String, Region2> globalStyles) {
        // When a parent is given, it is changed in place and returned. A single id with no parent
        // returns the map's own entry, so changing the result changes globalStyles. If styleIds is
        // null, the parent comes back unchanged. An empty array with no parent gives null.
        Region2 parentStyle = parentStyleIn;
        if (parentStyle == null && styleIds == null) {
            return null;
        } else if (parentStyle == null && styleIds.length == 1) { // only have a single style id, so we just return its style
            return globalStyles.get(styleIds[0]);
        } else if (parentStyle == null && styleIds.length > 1) {
            Region2 chainedStyle = new Region2(); // merge missing style from style ids
            for (String styleId : styleIds) {
                Region2 style = globalStyles.get(styleId);
                chainedStyle.merge(style);
            }
            return chainedStyle;
        } else if (parentStyle != null && styleIds != null && styleIds.length == 1) { // merge missing style from single style id
            return parentStyle.merge(globalStyles.get(styleIds[0]));
        } else if (parentStyle != null && styleIds != null && styleIds.length > 1) { // merge missing style from style ids
            for (String styleId : styleIds) {
                Region2 style = globalStyles.get(styleId);
                parentStyle.merge(style);
            }
            return parentStyle;
        }
        return parentStyle;
    }
}
