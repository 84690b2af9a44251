package com.app.mobile1;

/**
 * Two layout directions. Ordinal order is HORIZONTAL, then VERTICAL.
 */
public enum Orientation {
    /**
     * 水平 horizontal
     */
    HORIZONTAL,

    /**
     * 垂直 vertical
     */
    VERTICAL

}
