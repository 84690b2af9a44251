package com.app.mobile1;

/**
 * Rounding and distances on the sampling grid of the barcode detector.
 */
public final class GeometryMath {

    private GeometryMath() {
    }

    /** Rounds half away from zero. */
    public static int round(float d) {
        return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
    }

    public static float distance(float aX, float aY, float bX, float bY) {
        double xDiff = aX - bX;
        double yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }
}
