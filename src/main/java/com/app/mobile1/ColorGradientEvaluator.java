/*
 * Implements TypeEvaluator over "#RRGGBB" strings. evaluate parses both colors and maps the
 * animation fraction onto the summed distance of the three channels. stepChannel then moves the
 * one channel whose turn it is. The red, green and blue fields keep the last emitted values
 * between calls and gate which channel may move.
 */
package com.app.mobile1;

import android.animation.TypeEvaluator;

/**
 * Animates "#RRGGBB" strings one channel at a time, first red, then green, then blue. A channel
 * moves only once the ones before it have reached their end values.
 */
public class ColorGradientEvaluator implements TypeEvaluator {

    /**
     * -1 means not yet seeded; the first evaluate call replaces it with the start channel value.
     */
    public int red = -1;

    public int blue = -1;

    public int green = -1;

    // 转成两位十六进制字符串
    public final String toHex2(int font) {
        // For example 10 gives "a", padded to "0a" so every channel takes two characters.
        String s = Integer.toHexString(font);
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * step is the distance already used by earlier channels; the result moves from start toward
     * end by fraction*total minus step, clamped at end.
     */
    public final int stepChannel(int start, int end, int total, int step, float fraction) {
        if (start > end) {
            int c = (int) (start - (fraction * total - step));
            if (c < end) {
                c = end;
            }
            return c;
        }

        int c = (int) (start + (fraction * total - step));
        if (c > end) {
            c = end;
        }
        return c;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        String startColor = (String) startValue;
        String endColor = (String) endValue;

        // Assumes at least seven characters with a leading symbol; shorter strings make substring
        // throw.
        int startRed = Integer.parseInt(startColor.substring(1, 3), 16);
        int startGreen = Integer.parseInt(startColor.substring(3, 5), 16);
        int startBlue = Integer.parseInt(startColor.substring(5, 7), 16);

        int endRed = Integer.parseInt(endColor.substring(1, 3), 16);
        int endGreen = Integer.parseInt(endColor.substring(3, 5), 16);
        int endBlue = Integer.parseInt(endColor.substring(5, 7), 16);

        if (red == -1) {
            red = startRed;
        }
        if (green == -1) {
            green = startGreen;
        }
        if (blue == -1) {
            blue = startBlue;
        }

        int redDiff = Math.abs(startRed - endRed);
        int greenDiff = Math.abs(startGreen - endGreen);
        int blueDiff = Math.abs(startBlue - endBlue);
        // Example: #000000 to #1E0A00 gives redDiff 30, greenDiff 10 and total 40. At fraction 0.5
        // red is 20. At 0.8 red clamps at 30, then green is 0 + (32 - 30) = 2.
        int colorDiff = redDiff + greenDiff + blueDiff;

        // 依次渐变红、绿、蓝三个通道
        if (red != endRed) {
            red = stepChannel(startRed, endRed, colorDiff, 0, fraction);
        }
        if (red == endRed && green != endGreen) {
            green = stepChannel(startGreen, endGreen, colorDiff, redDiff, fraction);
        }
        if (red == endRed && green == endGreen && blue != endBlue) {
            blue = stepChannel(startBlue, endBlue, colorDiff, redDiff + greenDiff, fraction);
        }

        return "#" + toHex2(red) + toHex2(green) + toHex2(blue);
    }
}
