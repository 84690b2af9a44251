package com.app.mobile1;

/**
 * Told of each possible result point while a barcode is being located.
 */
public interface PointCallback {
    void addPossibleResultPoint(Point2D point);
}
