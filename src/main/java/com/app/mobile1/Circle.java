/*
 * Circle as a Point2D center plus a final radius; neither method changes this instance, and
 * averageWith builds a new circle.
 */
package com.app.mobile1;

public final class Circle extends Point2D {
    public final float radius;

    public Circle(final float x, final float y, final float radius) {
        super(x, y);
        this.radius = radius;
    }

    /**
     * Arguments run size, y, x; a y or x more than size away from the center returns false before
     * the radius is used.
     */
    public boolean containsPoint(final float size, final float y, final float x) {
        final float abs = Math.abs(y - this.getY());
        boolean result = false;
        if (abs > size) {
            return false;
        }
        if (Math.abs(x - this.getX()) > size) {
            return false;
        }
        final float abs2 = Math.abs(size - this.radius);
        if (abs2 <= 1.0f || abs2 <= this.radius) {
            result = true;
        }
        return result;
    }

    /**
     * Arguments run y, x, radius and each output is a plain mean, e.g. center (0,0) radius 2 with
     * y=2, x=4, radius 6 gives center (2,1) radius 4.
     */
    public Circle averageWith(final float y, final float x, final float newRadius) {
        final float combinedX = (this.getX() + x) / 2.0f;
        final float combinedY = (this.getY() + y) / 2.0f;
        final float radius = this.radius;
        return new Circle(combinedX, combinedY, (newRadius + radius) / 2.0f);
    }
}
