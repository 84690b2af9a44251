/*
 * A popup animator built on BaseCallback, which supplies the view and the mode that setupPivot
 * reads. initAnimator puts the view into the start pose straight away and posts the pivot and
 * scroll step to the view's queue, where measured sizes are used. On each frame, the two animate
 * methods interpolate between that pose and the rest pose from the animated fraction. Their length
 * is taken from PopupConstants.getMaxWidth().
 */
package com.app.mobile1;

import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animates alpha, scroll and scale together. animateShow goes from endAlpha, endX/endY, endScale,
 * where initAnimator leaves the view, to alpha 1, scroll 0, scale 1, and animateDismiss runs the
 * same path backwards.
 */
public class ScrollAlphaAnimator extends BaseCallback {
    public FloatEvaluator floatEvaluator = new FloatEvaluator();
    public IntEvaluator intEvaluator = new IntEvaluator();

    // 动画结束后view的alpha值
    public float endAlpha = 0.2f;
    // 动画过程中和结束的x，y坐标
    public int endX, endY;
    // 动画缩放的比例 0 表示从0开始放大, 1 就是不缩放
    public float endScale = 0;
    // 是否只缩放x轴
    public boolean uniformScale = false;

    public ScrollAlphaAnimator(View targetView, PopupAnimation o) {
        super(targetView, o);
    }

    @Override
    public void animateShow() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedFraction is the value after SmoothInterpolator, from 0 to 1. For
                // example, with endAlpha 0.2, endX 300 and endScale 0, a fraction of 0.5 gives
                // alpha 0.6, scrollX 150 and scale 0.5.
                float value = animation.getAnimatedFraction();
                ScrollAlphaAnimator.this.view.setAlpha(floatEvaluator.evaluate(value, Float.valueOf(endAlpha), Float.valueOf(1.0f)).floatValue());
                // Scrolling moves the content opposite to the scroll value, so a positive endX
                // starts the content to the left and it slides right back to 0.
                ScrollAlphaAnimator.this.view.scrollTo(intEvaluator.evaluate(value, Integer.valueOf(endX), Integer.valueOf(0)).intValue(), intEvaluator.evaluate(value, Integer.valueOf(endY), Integer.valueOf(0)).intValue());
                float scale = floatEvaluator.evaluate(value, Float.valueOf(endScale), Float.valueOf(1.0f)).floatValue();
                ScrollAlphaAnimator.this.view.setScaleX(scale);
                if (!uniformScale){
                    ScrollAlphaAnimator.this.view.setScaleY(scale);
                }
                if (ScrollAlphaAnimator.this.view.getBackground() != null) {
                    // The background fades in linearly from 0 to 255; the cast truncates, so a
                    // fraction of 0.5 gives 127.
                    ScrollAlphaAnimator.this.view.getBackground().setAlpha((int) (255 * value));
                }
            }
        });
        animator.setDuration(PopupConstants.getMaxWidth()).setInterpolator(new SmoothInterpolator());
        animator.start();
    }

    @Override
    public void animateDismiss() {
        // 关闭动画
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                ScrollAlphaAnimator.this.view.setAlpha(floatEvaluator.evaluate(value, Float.valueOf(1.0f), Float.valueOf(endAlpha)).floatValue());
                ScrollAlphaAnimator.this.view.scrollTo(intEvaluator.evaluate(value, Integer.valueOf(0), Integer.valueOf(endX)).intValue(), intEvaluator.evaluate(value, Integer.valueOf(0), Integer.valueOf(endY)).intValue());
                float scale = floatEvaluator.evaluate(value, Float.valueOf(1.0f), Float.valueOf(endScale)).floatValue();

                ScrollAlphaAnimator.this.view.setScaleX(scale);
                if (!uniformScale){
                    ScrollAlphaAnimator.this.view.setScaleY(scale);
                }
                // The background is left alone for the first nine tenths, then its alpha climbs
                // from 0 to 255 over the last tenth. A fraction of 0.95 gives (0.05 / 0.1) * 255,
                // which truncates to 127.
                if (value >= 0.9f && ScrollAlphaAnimator.this.view.getBackground() != null) {
                    ScrollAlphaAnimator.this.view.getBackground().setAlpha((int) (255 * ((value - 0.9f) / 0.1f)));
                }
            }
        });
        animator.setDuration(PopupConstants.getMaxWidth()).setInterpolator(new SmoothInterpolator());
        animator.start();
    }

    /**
     * Alpha and scale are set at once, but the scroll offset depends on measured size, so it waits
     * for the posted runnable. The background starts fully transparent to match the first frame of
     * animateShow.
     */
    @Override
    public void initAnimator() {
        // 初始化设置
        // 初始状态恢复
        view.setAlpha(endAlpha);
        view.setScaleX(endScale);
        if (!uniformScale) {
            view.setScaleY(endScale);
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                // setupPivot must run first, because it sets endX and endY, which this scroll and
                // both animate methods read.
                setupPivot();
                view.scrollTo(endX, endY);
                if (view.getBackground()!=null)view.getBackground().setAlpha(0);
            }
        });
    }
    public final void setupPivot() {
        // Each case pins the pivot to the edge or corner the view comes from and sets the start
        // scroll to one full measured width or height away. Cases that set only one axis, such as
        // ScrollAlphaFromTop, leave the other offset as it was, which is 0 unless set earlier; a
        // mode not listed changes nothing. Halves use integer division, so a height of 101 gives a
        // pivot of 50.
        switch (mode) {
            case ScrollAlphaFromLeft:
                view.setPivotX(0.0f);
                view.setPivotY(view.getMeasuredHeight() / 2);
                endX = view.getMeasuredWidth();
                endY = 0;
                break;

            case ScrollAlphaFromLeftTop:
                view.setPivotX(0.0f);
                view.setPivotY(0.0f);
                endX = view.getMeasuredWidth();
                endY = view.getMeasuredHeight();
                break;

            case ScrollAlphaFromTop:
                view.setPivotX(view.getMeasuredWidth() / 2);
                view.setPivotY(0.0f);
                endY = view.getMeasuredHeight();
                break;

            case ScrollAlphaFromRightTop:
                view.setPivotX(view.getMeasuredWidth());
                view.setPivotY(0);
                // A negative offset starts the content to the right, or below for endY, and it
                // slides back to 0.
                endX = -view.getMeasuredWidth();
                endY = view.getMeasuredHeight();
                break;

            case ScrollAlphaFromRight:
                view.setPivotX(view.getMeasuredWidth());
                view.setPivotY(view.getMeasuredHeight() / 2);
                endX = -view.getMeasuredWidth();
                break;

            case ScrollAlphaFromRightBottom:
                view.setPivotX(view.getMeasuredWidth());
                view.setPivotY(view.getMeasuredHeight());
                endX = -view.getMeasuredWidth();
                endY = -view.getMeasuredHeight();
                break;

            case ScrollAlphaFromBottom:
                view.setPivotX(view.getMeasuredWidth() / 2);
                view.setPivotY(view.getMeasuredHeight());
                endY = -view.getMeasuredHeight();
                break;

            case ScrollAlphaFromLeftBottom:
                view.setPivotX(0.0f);
                view.setPivotY(view.getMeasuredHeight());
                endX = view.getMeasuredWidth();
                endY = -view.getMeasuredHeight();
                break;
        }
    }

}
