/*
 * Alpha-composites a translucent top colour over a bottom colour and returns an opaque result.
 */
package com.app.mobile1;

import android.graphics.Color;

public final class ColorBlender {

    public static int blendColors(int topColor, int bottomColor) {
        try {
            int r1 = Color.red(topColor);
            int g1 = Color.green(topColor);
            int b1 = Color.blue(topColor);
            int a1 = topColor >>> 24;

            int r2 = Color.red(bottomColor);
            int g2 = Color.green(bottomColor);
            int b2 = Color.blue(bottomColor);

            // Example: a1 = 128, r1 = 255, r2 = 0 gives 0*127/255 + 255*128/255 = 0 + 128 = 128.
            int r = (r2 * (255 - a1) / 255 + r1 * a1 / 255);
            int g = (g2 * (255 - a1) / 255 + g1 * a1 / 255);
            int b = (b2 * (255 - a1) / 255 + b1 * a1 / 255);
            // The result alpha is always 0xFF; the bottom colour's alpha is ignored.
            return 0xff000000 | (r << 16) + (g << 8) + b;
        } catch (Exception e) {
            e.printStackTrace();
            return bottomColor;
        }
    }
}
