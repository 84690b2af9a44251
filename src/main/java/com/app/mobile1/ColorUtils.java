/*
 * Blends two ARGB colors in linear light instead of on the raw sRGB bytes, converting with the
 * sRGB transfer curve in both directions; alpha is interpolated without conversion.
 */
package com.app.mobile1;

public class ColorUtils {
    /**
     * Takes and returns values in 0..1, using a linear segment near black and a 2.4 power curve
     * above 0.04045.
     */
    public static float srgbToLinear(float channel) {
        // 如果通道值小于或等于0.04045，则直接返回该值除以12.92
        if (channel <= 0.04045f) {
            return channel / 12.92f;
        } else {
            // 否则，使用公式进行转换
            return (float) Math.pow((channel + 0.055f) / 1.055f, 2.4f);
        }
    }
    /**
     * Inverse of srgbToLinear; it switches between its two segments at 0.0031308.
     */
    public static float linearToSrgb(float channel) {
        // 如果通道值小于或等于0.0031308，则直接乘以12.92
        if (channel <= 0.0031308f) {
            return channel * 12.92f;
        } else {
            // 否则，使用公式进行转换
            return (float) (1.055f * Math.pow(channel, 1.0f / 2.4f) - 0.055f);
        }
    }

    /**
     * Progress 0 gives startColor and 1 gives endColor, up to rounding. Example: opaque black and
     * white at 0.5 give linear 0.5, which converts back to about 0.735, so each channel is 188
     * (0xBC) rather than 128.
     */
    public static int blendColors(float progress, int startColor, int endColor) {
        // 获取起始颜色的各个通道值并转换为线性空间
        float startA = ((startColor >> 24) & 0xFF) / 255.0f;
        float startR = srgbToLinear(((startColor >> 16) & 0xFF) / 255.0f);
        float startG = srgbToLinear(((startColor >> 8) & 0xFF) / 255.0f);
        float startB = srgbToLinear((startColor & 0xFF) / 255.0f);

        // 获取结束颜色的各个通道值并转换为线性空间
        float endA = ((endColor >> 24) & 0xFF) / 255.0f;
        float endR = srgbToLinear(((endColor >> 16) & 0xFF) / 255.0f);
        float endG = srgbToLinear(((endColor >> 8) & 0xFF) / 255.0f);
        float endB = srgbToLinear((endColor & 0xFF) / 255.0f);

        // 对每个通道进行插值计算
        float blendR = startR + (endR - startR) * progress;
        float blendG = startG + (endG - startG) * progress;
        float blendB = startB + (endB - startB) * progress;
        float blendA = startA + (endA - startA) * progress;

        // 将插值结果转换回非线性空间，并四舍五入为整数
        int finalA = Math.round(blendA * 255f) << 24;
        int finalR = Math.round(linearToSrgb(blendR) * 255f) << 16;
        int finalG = Math.round(linearToSrgb(blendG) * 255f) << 8;
        int finalB = Math.round(linearToSrgb(blendB) * 255f);

        // 将各个通道值组合成最终的颜色值并返回
        return finalA | finalR | finalG | finalB;
    }


}
