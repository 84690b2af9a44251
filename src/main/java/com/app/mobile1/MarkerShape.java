/*
 * Enumerates three marker outlines: circle, square and diamond.
 */
package com.app.mobile1;

public enum MarkerShape {
    CIRCLE,
    SQUARE,
    DIAMOND
}
