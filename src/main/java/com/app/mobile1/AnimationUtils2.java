/*
 * Static drawing and animation helpers: trimming a path to a window of its length, building a
 * cubic or straight segment, reading the display density and the animator duration scale,
 * measuring how a matrix scales, hashing four floats, comparing version triples and resizing
 * bitmaps. The trimming code shares one PathMeasure and two scratch Paths, and both matrix methods
 * share one point buffer. Every call overwrites these static objects, so calls that use them must
 * not overlap. The density is read once and then cached in a static field.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.provider.Settings;

import androidx.annotation.Nullable;

import java.io.Closeable;

public final class AnimationUtils2 {
    /**
     * Reused by applyTrimPath, which rebinds it to each incoming path with setPath before
     * measuring.
     */
    public static final PathMeasure pathMeasure = new PathMeasure();
    public static final Path segmentPath = new Path();
    public static final Path tempSegmentPath = new Path();

    /**
     * Holds two points as x0, y0, x1, y1; getMatrixScale and hasZeroMappedExtent fill it, map it
     * in place and read it back.
     */
    public static final float[] pointBuffer = new float[4];
    /**
     * The point (√2, √2) lies at distance 2 from the origin, which is why getMatrixScale divides
     * the mapped distance by 2.
     */
    public static final float SQRT_2 = (float) Math.sqrt(2);

    /**
     * -1 means not read yet; getDisplayDensity replaces it on the first call.
     */
    public static float density = -1f;

    /**
     * Trims the path in place to the part between start and end (fractions of its length),
     * shifted by offset.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        Tracer.beginSection("applyTrimPathIfNeeded");
        PathMeasure pathMeasure = AnimationUtils2.pathMeasure;
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Leaves the path untouched when start is 1 and end is 0, when the path is shorter than 1
        // pixel, or when the window spans within 0.01 of the whole length.
        if (start == 1f && end == 0f || length < 1f || Math.abs((end - start) - 1) < .01) {
            Tracer.endSection("applyTrimPathIfNeeded");
            return;
        }
        start = start * length;
        end = end * length;
        offset = offset * length;
        // Example: length 100, start .2, end .6, offset .5 gives 20, 60 and 50, so the window is
        // 70..110; later this becomes 70..100 plus a wrapped 0..10.
        float newStart = Math.min(start, end) + offset;
        float newEnd = Math.max(start, end) + offset;
        // When both ends run past the end, both are wrapped; for example 120..150 becomes 20..50.
        if (newStart >= length && newEnd >= length) {
            newStart = MiscUtils.floorMod(newStart, length);
            newEnd = MiscUtils.floorMod(newEnd, length);
        }
        if (newStart < 0) {
            newStart = MiscUtils.floorMod(newStart, length);
        }
        if (newEnd < 0) {
            newEnd = MiscUtils.floorMod(newEnd, length);
        }
        // Equal ends after wrapping mean an empty window, so the path is cleared instead of
        // trimmed.
        if (newStart == newEnd) {
            path.reset();
            Tracer.endSection("applyTrimPathIfNeeded");
            return;
        }
        // When only the end wrapped, for example start 90 and end 10, start moves below zero to
        // -10 so the window stays contiguous; the branch below adds 90..100.
        if (newStart >= newEnd) {
            newStart -= length;
        }
        segmentPath.reset();
        // PathMeasure clamps distances to 0..length, so an out-of-range end only yields the
        // in-range part here; the wrapped part is added as a second segment.
        pathMeasure.getSegment(newStart, newEnd, segmentPath, true);
        if (newEnd > length) {
            tempSegmentPath.reset();
            pathMeasure.getSegment(0, newEnd % length, tempSegmentPath, true);
            segmentPath.addPath(tempSegmentPath);
        } else if (newStart < 0) {
            tempSegmentPath.reset();
            pathMeasure.getSegment(newStart + length, length, tempSegmentPath, true);
            segmentPath.addPath(tempSegmentPath);
        }
        path.set(segmentPath);
        Tracer.endSection("applyTrimPathIfNeeded");
    }

    /**
     * Reads the start, end and offset from the stroke's width, opacity and dash-offset animations,
     * divides them by 100, 100 and 360 to get fractions, and trims the path in place. A null or
     * hidden stroke leaves the path unchanged. The casts fail if those animations are not
     * FloatKeyframeAnimation.
     */
    public static void applyTrimPathFromAnimatable(Path path, @Nullable StrokeContent stroke) {
        if (stroke == null || stroke.isHidden()) {
            return;
        }
        FloatKeyframeAnimation start = (FloatKeyframeAnimation) stroke.getStrokeWidth();
        FloatKeyframeAnimation end = (FloatKeyframeAnimation) stroke.getOpacity();
        FloatKeyframeAnimation offset = (FloatKeyframeAnimation) stroke.getDashOffset();
        applyTrimPath(path, start.getFloatValue() / 100f, end.getFloatValue() / 100f,
                offset.getFloatValue() / 360f);
    }

    /**
     * A null argument is ignored. A RuntimeException from close is rethrown, and any checked
     * exception is swallowed.
     */
    public static void closeQuietly(Closeable closeable)  {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();

        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a cubic path from start to vertex using the two tangents, or a straight line
     * when no tangents are given.
     */
    public static Path createCubicPath(PointF start, PointF vertex, PointF tangent1, PointF tangent2) {
        Path p = new Path();
        p.moveTo(start.x, start.y);
        // The tangents are offsets from start and from vertex. When both have zero length, or
        // either is null, a straight line is drawn instead.
        if (tangent1 != null && tangent2 != null &&
                (tangent1.length() != 0 || tangent2.length() != 0)) {
            p.cubicTo(start.x + tangent1.x,
                    start.y + tangent1.y,
                    vertex.x + tangent2.x,
                    vertex.y + tangent2.y,
                    vertex.x, vertex.y);
        } else {
            p.lineTo(vertex.x, vertex.y);
        }
        return p;
    }

    /**
     * Takes the density from Resources.getSystem(), so no Context is needed; the value is cached
     * on the first call and reused after that.
     */
    public static float getDisplayDensity() {
        if (density == -1f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Reads the global animator duration scale setting and falls back to 1 when it is not set.
     */
    public static float getAnimatorDurationScale(Context context) {
        return Settings.Global.getFloat(
                context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    }

    /**
     * Maps the origin and (√2, √2) and halves the distance between them. Example: a uniform scale
     * of 3 maps the points 6 apart, which returns 3. Under non-uniform scales this gives a blend
     * of the two axes.
     */
    public static float getMatrixScale(Matrix matrix) {
        pointBuffer[0] = 0;
        pointBuffer[1] = 0;
        pointBuffer[2] = SQRT_2;
        pointBuffer[3] = SQRT_2;
        matrix.mapPoints(pointBuffer);
        float xDiff = pointBuffer[2] - pointBuffer[0];
        float yDiff = pointBuffer[3] - pointBuffer[1];
        return (float) Math.hypot(xDiff, yDiff) / 2f;
    }

    /**
     * Maps the origin and a distant point and returns true when their mapped x or y values
     * coincide. For example, a matrix that scales x by 0 gives true.
     */
    public static boolean hasZeroMappedExtent(Matrix matrix) {
        pointBuffer[0] = 0f;
        pointBuffer[1] = 0f;
        pointBuffer[2] = 37394.73f;
        pointBuffer[3] = 39575.234f;
        matrix.mapPoints(pointBuffer);
        return pointBuffer[0] == pointBuffer[2] || pointBuffer[1] == pointBuffer[3];
    }

    /**
     * Zero components are skipped. The seed is 527 (17 × 31) times f1, or 17 when f1 is 0, and
     * each product is truncated to int. Example: (1, 2, 0, 0) gives 527, then 527 × 31 × 2 =
     * 32674.
     */
    public static int computeHashCode(float f1, float f2, float f3, float f4) {
        int result = f1 != +0.0f ? (int) (527 * f1) : 17;
        if (f2 != +0.0f) result = (int) (result * 31 * f2);
        if (f3 != +0.0f) result = (int) (result * 31 * f3);
        if (f4 != +0.0f) result = (int) (result * 31 * f4);
        return result;
    }

    /**
     * Compares the two triples field by field, major first, and returns true when they are equal.
     * Example: 5.2.0 against 5.1.9 gives true at the minor step.
     */
    public static boolean isAfter(int major, int minor, int patch,
                           int compareMajor, int compareMinor, int comparePatch) {
        if (major < compareMajor) {
            return false;
        }
        if (major > compareMajor) {
            return true;
        }
        if (minor < compareMinor) {
            return false;
        }
        if (minor > compareMinor) {
            return true;
        }
        return patch >= comparePatch;
    }
    /**
     * Returns the input itself when it already has the requested size. Otherwise the input is
     * recycled after the scaled copy is made, so callers must use only the returned bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        Bitmap scaled =
                Bitmap.createScaledBitmap(bitmap, width, height, true /* filter */);
        bitmap.recycle();
        return scaled;
    }
}
