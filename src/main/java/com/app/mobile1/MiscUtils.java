package com.app.mobile1;

import android.graphics.PointF;

import java.util.List;

/**
 * Arithmetic and key-path helpers of the animation renderer.
 */
public final class MiscUtils {

    private MiscUtils() {
    }

    /** The sum of two points, as a new point. */
    public static PointF interpolate(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    public static float lerp(float a, float b, float percentage) {
        return a + percentage * (b - a);
    }

    public static double lerp(double a, double b, double percentage) {
        return a + percentage * (b - a);
    }

    public static int lerp(int a, int b, float percentage) {
        return (int) (a + percentage * (b - a));
    }

    /** The remainder of x / y with the sign of y. */
    public static float floorMod(float x, float y) {
        return x - y * (float) Math.floor(x / y);
    }

    /** Adds the content to the matches when the key path fully resolves to its name. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath, PageView content) {
        if (keyPath.fullyMatches(content.getName(), depth)) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(content.getName());
            accumulator.add(currentPartialKeyPath.resolve(content));
        }
    }
}
