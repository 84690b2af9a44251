package com.app.mobile1;

/**
 * The directions in which a zoom may move its content.
 */
public enum ScrollDirection {
    HORIZONTAL,
    VERTICAL,
    HORIZONTAL_AND_VERTICAL
}
