/*
 * A Drawable that draws an animated spinner of twelve rounded bars arranged around the centre of
 * its bounds. Each bar is drawn with a different alpha, producing a fading tail. A ValueAnimator
 * advances rotationAngle in 30-degree steps and invalidates the drawable on each step, so the
 * spinner ticks instead of turning smoothly. The bar shape is cached in path and rebuilt only when
 * the bounds size changes.
 */
package com.app.mobile1;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

//进度樊框动画drawable
public class  SpinnerDrawable extends FillDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    /**
     * The animation runs from 30 to 3600 over 10 seconds and restarts forever, which is ten full
     * turns, or one turn per second.
     */
    public ValueAnimator animator;
    public int lastWidth = 0;
    public int lastHeight = 0;
    /**
     * Always a multiple of 30, so each frame lines up with the twelve bar slots.
     */
    public int rotationAngle = 0;
    public Path path = new Path();

    public SpinnerDrawable() {
        super();
        //这个值根据自己的需要进行调整，值越大转速越快
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The bar radius is a twentieth of the width, but at least 1. For example, width 200 gives
        // x = 10: circles at x 190 and 150, a 40-by-20 rectangle between them, all centred on the
        // vertical midline.
        int x = Math.max(1, width / 20);
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - x, height / 2, x, Path.Direction.CW);
            path.addRect(width - 5 * x, height / 2 - x, width - x, height / 2 + x, Path.Direction.CW);
            path.addCircle(width - 5 * x, height / 2, x, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotationAngle, width / 2, height / 2);

        // Each pass turns the canvas another 30 degrees before drawing, so the first bar sits at
        // rotationAngle + 30. Alpha goes 85, 102, … 255, and the last bar's 272 is capped at 255.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(Math.min(255, 17 * (i + 5)));
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast applies before the division, so integer division truncates down to a multiple
        // of 30, for example 47 becomes 30.
        rotationAngle = (int) animator.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added on every start; stop removes all update listeners, which keeps
            // it from being added twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
