package com.app.mobile1;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiMetadata;

/**
 * Span that scales emoji metadata to the height of the paint's text.
 */
@RequiresApi(19)
public abstract class EmojiReplacementSpan extends ReplacementSpan {

    @NonNull
    public final EmojiMetadata metadata;

    /**
     * Reused to read the paint's font metrics in getSize()
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    /**
     * Width of span in pixels
     */
    public short spanWidth = -1;

    /**
     * Height of span in pixels
     */
    public short spanHeight = -1;

    public float scale = 1.0f;

    /**
     * @param metadata Valid EmojiMetadata instance to build span object. Can't be null.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public EmojiReplacementSpan(@NonNull EmojiMetadata metadata) {
        androidx.core.util.Preconditions.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    /**
     * @return EmojiMetadata instance associated with this span
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public final EmojiMetadata getMetadata() {
        return metadata;
    }

    /**
     * @return width of EmojiSpan
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final int getSpanWidth() {
        return spanWidth;
    }

    @Override
    public int getSize(
            @NonNull final Paint paint,
            @SuppressLint({"UnknownNullness"}) final CharSequence text,
            final int start,
            final int end,
            @Nullable final Paint.FontMetricsInt fm
    ) {
        paint.getFontMetricsInt(fontMetrics);

        // scale the emoji to the text height of the paint
        scale = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f / metadata.getHeight();
        // The short casts truncate, so sizes above 32767 px wrap around.
        spanHeight = (short) (metadata.getHeight() * scale);
        spanWidth = (short) (metadata.getWidth() * scale);

        // The span reports the paint's own metrics, so the emoji does not change the line height.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }

        return spanWidth;
    }
}
