/*
 * A Drawable that paints one Bitmap at its native pixel size from the canvas origin. The
 * constructor records the bitmap's width and height once, and those values back both the intrinsic
 * and the minimum size. Alpha and colour filter changes go to a shared Paint that is set to dither
 * and filter.
 */
package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class BitmapWrapperDrawable extends Drawable {
    public Bitmap bitmap;
    public int width;
    public Paint paint;
    public int height;

    public BitmapWrapperDrawable(Bitmap bitmap2) {
        this.bitmap = bitmap2;
        // A null bitmap gives a 0x0 drawable. The size is read only here, so assigning a different
        // bitmap to the public field later leaves width and height unchanged.
        if (bitmap2 != null) {
            this.width = bitmap2.getWidth();
            this.height = this.bitmap.getHeight();
        } else {
            this.height = 0;
            this.width = 0;
        }
        Paint paint2 = new Paint();
        this.paint = paint2;
        paint2.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap2 = this.bitmap;
        // With a null or recycled bitmap, nothing is drawn. Drawing a recycled bitmap would throw.
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            // Draws at (0,0) with no scaling and ignores getBounds().
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getMinimumHeight() {
        return this.height;
    }

    @Override
    public int getMinimumWidth() {
        return this.width;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so callers treat the drawable as possibly having
        // transparent pixels.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
