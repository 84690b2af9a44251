/*
 * Lists three modes: none, square, and rectangle.
 */
package com.app.mobile1;

public enum ForceMode {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
