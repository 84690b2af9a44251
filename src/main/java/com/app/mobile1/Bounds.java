/*
 * Plain mutable holder for four integer edges, top, bottom, left and right, read through public
 * fields or the matching getters.
 */
package com.app.mobile1;

/**
 * Struct class holding bounds
 */
public final class Bounds {

    public int top;
    public int bottom;
    public int left;
    public int right;

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }
}
