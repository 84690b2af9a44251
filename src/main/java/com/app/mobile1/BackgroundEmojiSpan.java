/*
 * Span for an emoji that draws the image from its EmojiMetadata and, when EmojiCompat's span
 * indicator is enabled, first fills a rectangle behind it. The rectangle runs from x to x plus the
 * span width, and from top to bottom, painted with one static Paint shared by all instances.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiMetadata;

@RequiresApi(19)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BackgroundEmojiSpan extends EmojiReplacementSpan {
    @Nullable
    public static Paint backgroundPaint;

    public BackgroundEmojiSpan(@NonNull final EmojiMetadata metadata) {
        super(metadata);
    }

    /**
     * Creates the shared fill paint on first use; its color is read from EmojiCompat only then, so
     * later indicator color changes are not picked up.
     */
    @NonNull
    public static Paint getBackgroundPaint() {
        if (backgroundPaint == null) {
            backgroundPaint = new TextPaint();
            backgroundPaint.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
            backgroundPaint.setStyle(Paint.Style.FILL);
        }
        return backgroundPaint;
    }

    @Override
    public void draw(
            @NonNull final Canvas canvas,
            @SuppressLint("UnknownNullness") final CharSequence text,
            @IntRange(from = 0) int start,
            @IntRange(from = 0) int end,
            final float x,
            final int top, final int y,
            final int bottom,
            @NonNull final Paint paint
    ) {
        // The background is drawn first so the emoji is painted over it.
        if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
            canvas.drawRect(x, top, x + getSpanWidth(), (float) bottom, getBackgroundPaint());
        }
        getMetadata().draw(
                canvas, x, y, paint
        );
    }
}
