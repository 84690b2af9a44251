/*
 * Lists the two colour spaces a caller can choose: sRGB and Display P3.
 */
package com.app.mobile1;

/**
 * 颜色空间模式
 */
public enum ColorSpaceMode {
    SRGB,
    DISPLAY_P3
}
