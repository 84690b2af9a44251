/*
 * Interpolator that subclasses extend so it also reports its current progress through getProgress.
 */
package com.app.mobile1;

import android.view.animation.Interpolator;

public abstract class ProgressInterpolator implements Interpolator {

    public abstract float getProgress();

}
