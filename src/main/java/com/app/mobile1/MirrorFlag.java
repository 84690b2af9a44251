package com.app.mobile1;

/**
 * Payload tag of a QR code that was read mirrored. The finder points were found on the mirrored
 * image, so the bottom-left and top-right ones trade places.
 */
public class MirrorFlag {
    public final boolean mirrored;

    public MirrorFlag(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public void applyMirroredCorrection(Point2D[] points) {
        if (!mirrored || points == null || points.length < 3) {
            return;
        }
        Point2D bottomLeft = points[0];
        points[0] = points[2];
        points[2] = bottomLeft;
    }
}
