/*
 * Abstract base for drawables that paint filled shapes with one shared anti-aliased Paint, which
 * subclasses draw with; color, alpha and color filter calls all go to that Paint.
 */
package com.app.mobile1;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class FillDrawable extends Drawable {

    public Paint paint;

    public FillDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // This default color stays until setPaintColor runs, and a later setAlpha replaces only
        // its alpha channel.
        paint.setColor(0xffaaaaaa);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }
    @Override
    public int getOpacity() {
        // Reported as translucent whatever the paint's alpha is, so callers never treat this
        // drawable as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
