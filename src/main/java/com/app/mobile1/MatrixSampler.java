package com.app.mobile1;

import com.google.zxing.common.PerspectiveTransform;

/**
 * Samples a code's modules out of an image, at the points that a perspective transform gives for
 * the centres of the grid's cells.
 */
public abstract class MatrixSampler {

    public abstract BaseModel sampleQuad(BaseModel image, int dimensionX, int dimensionY,
                                         float p1ToX, float p1ToY, float p2ToX, float p2ToY,
                                         float p3ToX, float p3ToY, float p4ToX, float p4ToY,
                                         float p1FromX, float p1FromY, float p2FromX, float p2FromY,
                                         float p3FromX, float p3FromY, float p4FromX, float p4FromY)
            throws DecodeException;

    public abstract BaseModel sampleTransformed(BaseModel image, int dimensionX, int dimensionY,
                                                PerspectiveTransform transform) throws DecodeException;

    /**
     * Checks the x,y pairs from each end until one lies inside the image: a point one pixel off an
     * edge is moved onto it, one further out throws.
     */
    public static void checkPoints(BaseModel image, float[] points) throws DecodeException {
        boolean nudged = true;
        for (int offset = 0; offset < points.length - 1 && nudged; offset += 2) {
            nudged = nudge(image, points, offset);
        }
        nudged = true;
        for (int offset = points.length - 2; offset >= 0 && nudged; offset -= 2) {
            nudged = nudge(image, points, offset);
        }
    }

    public static boolean nudge(BaseModel image, float[] points, int offset) throws DecodeException {
        int width = image.getWidth();
        int height = image.getHeight();
        int x = (int) points[offset];
        int y = (int) points[offset + 1];
        if (x < -1 || x > width || y < -1 || y > height) {
            throw DecodeException.notFound();
        }
        boolean nudged = false;
        if (x == -1) {
            points[offset] = 0.0f;
            nudged = true;
        } else if (x == width) {
            points[offset] = width - 1;
            nudged = true;
        }
        if (y == -1) {
            points[offset + 1] = 0.0f;
            nudged = true;
        } else if (y == height) {
            points[offset + 1] = height - 1;
            nudged = true;
        }
        return nudged;
    }
}
