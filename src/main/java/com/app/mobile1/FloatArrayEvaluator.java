/*
 * Interpolates float arrays element by element for property animations.
 */
package com.app.mobile1;

import android.animation.TypeEvaluator;

/**
 * 数组属性的值动画
 */

public class FloatArrayEvaluator implements TypeEvaluator<float[]> {
    public float[] mArray;

    public FloatArrayEvaluator(float[] floats) {
        mArray = floats;
    }

    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        // When an array was passed to the constructor, every frame overwrites and returns that
        // same instance, and its length sets how many elements are computed. Example: fraction
        // 0.25, start 0, end 8 gives 2.
        float[] array = mArray;
        if (array == null) {
            array = new float[startValue.length];
        }
        for (int i = 0; i < array.length; i++) {
            array[i] = startValue[i] + (endValue[i] - startValue[i]) * fraction;
        }
        return array;
    }
}
