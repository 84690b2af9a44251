/*
 * Blends two packed ARGB colour ints for Android property animations, shared through the single
 * INSTANCE. evaluate unpacks both colours into four 8-bit channels, interpolates each channel
 * linearly by the fraction and packs the channels back into one int.
 */
package com.app.mobile1;

import android.animation.TypeEvaluator;

public class ArgbEvaluator2 implements TypeEvaluator {

    public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

    public static ArgbEvaluator2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel moves by fraction times its difference, truncated toward zero; e.g. red 0
        // to 255 at fraction 0.5 gives 0 + (int) 127.5 = 127.
        return (startA + (int)(fraction * (endA - startA))) << 24 |
                (startR + (int)(fraction * (endR - startR))) << 16 |
                (startG + (int)(fraction * (endG - startG))) << 8 |
                (startB + (int)(fraction * (endB - startB)));
    }

}
