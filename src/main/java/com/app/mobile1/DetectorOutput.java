package com.app.mobile1;

/**
 * A detected code: its modules, one bit each, and where it was found in the image.
 */
public final class DetectorOutput {
    public final BaseModel bits;
    public final Point2D[] points;

    public DetectorOutput(BaseModel bits, Point2D[] points) {
        this.bits = bits;
        this.points = points;
    }

    public BaseModel getBits() {
        return bits;
    }

    public Point2D[] getPoints() {
        return points;
    }
}
