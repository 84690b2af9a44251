package com.app.mobile1;

import android.graphics.Color;

/**
 * 颜色工具类
 */
public abstract class ColorUtils2 {

    /**
     * The hex string has no leading zeros, so 0x1AFFFFFF and 0x1F both become transparent.
     */
    public static final int sanitizeColor(int color){
        String hexColor = Integer.toHexString(color);
        if (hexColor.startsWith("1")){
            color = Color.TRANSPARENT;
        }
        return color;
    }

    /**
     * Applies the current skin to the helper's view; each helper that keeps skinnable ids
     * overrides it.
     */
    public void applySkin() {
    }
}
