package com.app.mobile1;

/**
 * Turns a chart from one angle to another.
 */
public interface AngleAnimator {
    void startAnimation(float startAngle, float endAngle);

    void cancelAnimation();
}
