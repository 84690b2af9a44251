package com.app.mobile1;

/**
 * A point in image coordinates, as found by the barcode readers and detectors.
 */
public class Point2D {
    private final float x;
    private final float y;

    public Point2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "(" + x + ',' + y + ')';
    }
}
