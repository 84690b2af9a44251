/*
 * Rotates a PieChartView from a start angle to an end angle over a fixed duration, 200 ms by
 * default. One ValueAnimator runs from 0 to 1, and this class listens to it for both frame updates
 * and lifecycle events. Each frame sets the chart rotation to the interpolated angle, and the end
 * callback sets the exact final angle before notifying animationListener.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;

import lecho.lib.hellocharts.animation.ChartAnimationListener;
import lecho.lib.hellocharts.animation.DummyChartAnimationListener;
import lecho.lib.hellocharts.view.PieChartView;

@SuppressLint({"NewApi"})
public class PieChartAnimator implements AngleAnimator, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    // Starts as a listener that does nothing, so the callbacks need no null checks; assign a real
    // listener to receive start and finish notifications.
    public ChartAnimationListener animationListener = new DummyChartAnimationListener();
    public final PieChartView chartView;
    public ValueAnimator animator;
    public float endAngle = 0.0f;
    public float startAngle = 0.0f;

    public PieChartAnimator(PieChartView chartView) {
        this(chartView, 200L);
    }

    public PieChartAnimator(PieChartView chartView, long animationTime) {
        this.chartView = chartView;
        this.animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.animator.setDuration(animationTime);
        this.animator.addListener(this);
        this.animator.addUpdateListener(this);
    }

    @Override
    public void cancelAnimation() {
        this.animator.cancel();
    }

    @Override
    public void startAnimation(float startAngle, float endAngle) {
        // Java's % keeps the sign of the dividend, so 360 is added and the remainder taken again
        // to land in [0, 360): -90 gives -90 + 360 = 270, and 450 gives 90.
        this.startAngle = ((startAngle % 360.0f) + 360.0f) % 360.0f;
        this.endAngle = ((endAngle % 360.0f) + 360.0f) % 360.0f;
        this.animator.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.animationListener.onAnimationStarted();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.chartView.setChartRotation((int) this.endAngle, false);
        this.animationListener.onAnimationFinished();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Interpolation runs straight between the two normalized angles rather than taking the
        // shorter way round: from 350 to 10 at fraction 0.5, 350 + (-340 × 0.5) = 180, and the
        // cast truncates the result to whole degrees.
        this.chartView.setChartRotation((int) (((((this.startAngle + ((this.endAngle - this.startAngle) * animation.getAnimatedFraction())) % 360.0f) + 360.0f) % 360.0f)), false);
    }
}
