package com.app.mobile1;

import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

public final class GlyphSupport {

    /**
     * Each thread gets its own pair of Rects, so no locking is needed.
     */
    public static final ThreadLocal<Pair<Rect, Rect>> rectPool = new ThreadLocal<>();

    /**
     * Returns true if the given glyph is supported by the given {@link Paint}.
     */
    public static boolean supportsGlyph(@NonNull Paint paint, @NonNull String glyph) {
        // Paint.hasGlyph requires API level 23 or later.
        return paint.hasGlyph(glyph);
    }

}
