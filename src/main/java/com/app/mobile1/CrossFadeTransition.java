package com.app.mobile1;

import android.graphics.drawable.Drawable;

/**
 * Fades the new drawable in over durationMs; crossFade also fades the previous one out.
 */
public class CrossFadeTransition implements Transition2<Drawable> {
    public final int durationMs;
    public final boolean crossFade;

    public CrossFadeTransition(int durationMs, boolean crossFade) {
        this.durationMs = durationMs;
        this.crossFade = crossFade;
    }
}
