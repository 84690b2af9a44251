/*
 * Eases an animation by scaling the value of a two-part curve over eight units of input. The first
 * part rises slowly, and the second approaches 1 exponentially.
 */
package com.app.mobile1;

import android.view.animation.Interpolator;

/**
 * 平滑插值器
 */
public class SmoothInterpolator implements Interpolator {
    public static final float scale;
    public static final float offset;

    static {
        // With the input multiplied by 8, ease(1) is about 0.9994, so scale is about 1.0006 and an
        // input of 1 returns 1.
        scale = 1 / ease(1);
        offset = 1 - scale * ease(1f);
    }

    public static float ease(float sequence) {
        sequence *= 8;
        if (sequence < 1) {
            return sequence - (1 - (float) Math.exp(-sequence));
        } else {
            // At 1/8 of the input, the first branch gives about 0.3679, the same value this branch
            // starts from, so the curve has no jump.
            return 0.36787945f + (1 - (float) Math.exp(1 - sequence)) * 0.63212055f;
        }
    }

    @Override
    public float getInterpolation(float sequence) {
        float value = scale * ease(sequence);
        // The offset is added only to positive values, so an input of 0 still returns 0.
        return value > 0 ? value + offset : value;
    }
}
