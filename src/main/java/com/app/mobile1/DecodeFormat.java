package com.app.mobile1;

/**
 * Bitmap decode formats, with DEFAULT set to PREFER_ARGB_8888.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565; // 优先使用RGB565格式

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
