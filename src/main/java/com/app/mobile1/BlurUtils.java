package com.app.mobile1;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur, run once across the rows and once down the columns.
 */
public final class BlurUtils {

    private BlurUtils() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        return blur(bitmap, radius, true);
    }

    /**
     * Each pixel becomes the mean of the pixels within radius of it. With canReuseInBitmap the
     * bitmap itself is changed and returned; otherwise a copy is.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // Rows first: h lines of w pixels, one apart. Then columns: w lines of h pixels, w apart.
        boxPass(pixels, temp, h, w, w, 1, radius);
        boxPass(temp, pixels, w, h, 1, w, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within radius along its line. Line n starts at
     * n * lineStep, and its pixels lie pixelStep apart.
     */
    private static void boxPass(int[] in, int[] out, int lines, int len, int lineStep, int pixelStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(len - 1, i + radius);
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = from; k <= to; k++) {
                    int p = in[base + k * pixelStep];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                }
                int n = to - from + 1;
                out[base + i * pixelStep] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
