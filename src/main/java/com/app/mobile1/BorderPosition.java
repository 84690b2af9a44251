/*
 * Names which sides or corners a border applies to.
 */
package com.app.mobile1;

public enum BorderPosition {
    ALL,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
