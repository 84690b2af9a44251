/*
 * Converts between sRGB colors, CIE XYZ and the CIELAB lightness L*, with luminance Y on a 0 to
 * 100 scale throughout. Colors go through channelToLinear and RGB_TO_XYZ to Y, and yToLightness
 * and lightnessToY map Y and L* both ways. For example, L* 50 gives a Y of about 18.42, and that Y
 * maps back to 50. labToArgb builds a color from lightness alone.
 */
package com.app.mobile1;

import android.graphics.Color;

import androidx.annotation.NonNull;

public final class LabColorUtils {
    public static final float[] D65_WHITE_POINT = {95.047F, 100.0F, 108.883F};
    public static final float[][] RGB_TO_XYZ = new float[][]{
            {0.41233894F, 0.35762063F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    public static final float[][] CAT02_FORWARD = new float[][]{
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] CAT02_INVERSE = new float[][]{
            {1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};

    /**
     * Inputs below 1 or above 99 return fixed colors without conversion. In between, x and z use
     * the same fraction as y above the threshold, so the result carries no chroma and only
     * lightness varies.
     */
    public static int labToArgb(float lightness) {
        if (lightness < 1.0F) {
            return -16777216;
        } else if (lightness > 99.0F) {
            return -1;
        } else {
            float scaled = (lightness + 16.0F) / 116.0F;
            float y = lightness > 8.0F ? scaled * scaled * scaled : lightness / 903.2963F;
            float cube = scaled * scaled * scaled;
            float x = cube > 0.008856452F ? cube : (scaled * 116.0F - 16.0F) / 903.2963F;
            float z = cube > 0.008856452F ? cube : (scaled * 116.0F - 16.0F) / 903.2963F;
            return androidx.core.graphics.ColorUtils.XYZToColor(x * D65_WHITE_POINT[0], y * D65_WHITE_POINT[1], z * D65_WHITE_POINT[2]);
        }
    }

    public static float lightnessToY(float lightness) {
        return (lightness > 8.0F ? (float) Math.pow((lightness + 16.0) / 116.0, 3.0D) : lightness / 903.2963F) * 100.0F;
    }

    public static float yToLightness(float y) {
        y /= 100.0F;
        // White, with all channels at 255, gives Y 100 in argbToY and here L* of 116*1-16=100.
        return y <= 0.008856452F ? y * 903.2963F : 116.0F * (float) Math.cbrt((double) y) - 16.0F;
    }

    public static float argbToLightness(int argb) {
        return yToLightness(argbToY(argb));
    }

    public static float argbToY(int argb) {
        float r = channelToLinear(Color.red(argb));
        float g = channelToLinear(Color.green(argb));
        float b = channelToLinear(Color.blue(argb));
        float[] rgbToY = RGB_TO_XYZ[1];
        return r * rgbToY[0] + g * rgbToY[1] + b * rgbToY[2];
    }

    @NonNull
    public static float[] argbToXyz(int argb) {
        float r = channelToLinear(Color.red(argb));
        float g = channelToLinear(Color.green(argb));
        float b = channelToLinear(Color.blue(argb));
        float[][] m = RGB_TO_XYZ;
        float x = m[0][0] * r + m[0][1] * g + m[0][2] * b;
        float y = m[1][0] * r + m[1][1] * g + m[1][2] * b;
        float z = m[2][0] * r + m[2][1] * g + m[2][2] * b;
        return new float[]{x, y, z};
    }

    public static float channelToLinear(int value) {
        float normalized = (float) value / 255.0F;
        // Undoes the sRGB transfer curve and scales to 0 to 100: 255 gives 100 and 0 gives 0.
        // Values at or below 0.04045 of full scale take the linear segment.
        return (normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((double) ((normalized + 0.055F) / 1.055F), 2.4000000953674316D)) * 100.0F;
    }

    public static float lerp(float a, float b, float t) {
        // No clamping is applied: t outside 0 to 1 extrapolates, and a t of 0.5 returns the
        // midpoint.
        return a + t * (b - a);
    }
}
