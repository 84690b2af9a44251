/*
 * Stand-in for the SVGA player's drawable: it holds the parsed animation and draws nothing, as
 * no SVGA renderer is on this machine (the parser stand-in in com.fennevo.mobile7.svgalib never
 * delivers one).
 */
package com.app.mobile1;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class AnimDrawable extends Drawable {
    public final SvgaSource source;

    public AnimDrawable(SvgaSource source) {
        this.source = source;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
