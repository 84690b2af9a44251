/*
 * Shows a heart image at a touch point and animates it. Each call to showLoveAnimation adds a new
 * ImageView centered on the event, plays one AnimatorSet of scale, fade and rise animators, and
 * removes the view when the set ends. Several hearts can be on screen at once. The static helpers
 * build linear ObjectAnimators with a given duration and start delay, and they are used to compose
 * that set.
 */
package com.fennevo.mobile.micro_video.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.mobile1.DrawableRes3;
import com.app.mobile1.ScreenUtils;

public class LoveAnimationView extends RelativeLayout {

    public Context context;

    public LoveAnimationView(Context context) {
        super(context);
        initContext(context);
    }

    public LoveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public LoveAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    public final void initContext(Context context) {

        this.context = context;
    }


    public float[] rotationAngles = {-35, -25, 0, 25, 35};


    /**
     * Animates any float property by name on the target. Linear interpolation gives constant
     * speed, and startDelay lets animators that start together in one set begin at different
     * times.
     */
    public static ObjectAnimator propertyAnimator(View target, String propertyName, float start, float end, long duration, long startDelay) {
        ObjectAnimator mPropertyAnimator = ObjectAnimator.ofFloat(target, propertyName, start, end);
        mPropertyAnimator.setInterpolator(new LinearInterpolator());
        mPropertyAnimator.setStartDelay(startDelay);
        mPropertyAnimator.setDuration(duration);
        return mPropertyAnimator;
    }

    public static ObjectAnimator translateYAnimator(View target, float start, float end, long duration, long startDelay) {
        ObjectAnimator mTranslateYAnimator = ObjectAnimator.ofFloat(target, "translationY", start, end);
        mTranslateYAnimator.setInterpolator(new LinearInterpolator());
        mTranslateYAnimator.setStartDelay(startDelay);
        mTranslateYAnimator.setDuration(duration);
        return mTranslateYAnimator;
    }

    public static ObjectAnimator alphaAnimator(View target, float start, float end, long duration, long startDelay) {
        ObjectAnimator mAlphaAnimator = ObjectAnimator.ofFloat(target, "alpha", start, end);
        mAlphaAnimator.setInterpolator(new LinearInterpolator());
        mAlphaAnimator.setStartDelay(startDelay);
        mAlphaAnimator.setDuration(duration);
        return mAlphaAnimator;
    }

    public void showLoveAnimation(MotionEvent event) {

        final ImageView imageView = new ImageView(context);
        // The heart is 100dp wide with a 300:252 aspect ratio. For example, 300px wide gives
        // 300*252/300 = 252px tall.
        int width = ScreenUtils.dp2px(100.0f);
        int height = width * 252 / 300;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        // The margins are shifted by half the size so the image's center lands on the event
        // coordinates. Near an edge, the margins can be negative.
        lp.leftMargin = (int) event.getX() - width / 2;
        lp.topMargin = (int) event.getY() - height / 2;

        imageView.setImageDrawable(getResources().getDrawable(DrawableRes3.love_heart));
        imageView.setLayoutParams(lp);

        addView(imageView);

        AnimatorSet animatorSet = new AnimatorSet();

        // All nine animators start together, and their own delays order them. From 0 to 100 ms the
        // heart shrinks from 2x to 0.9x and fades in. From 150 to 200 ms it returns to 1x. From
        // 400 ms it rises 600px by 1200 ms, fades out by 700 ms and grows to 3x by 1100 ms.
        animatorSet.play(propertyAnimator(imageView, "scaleX", 2, 0.9f, 100, 0))
                .with(propertyAnimator(imageView, "scaleY", 2, 0.9f, 100, 0))
                .with(alphaAnimator(imageView, 0, 1, 100, 0))
                .with(propertyAnimator(imageView, "scaleX", 0.9f, 1, 50, 150))
                .with(propertyAnimator(imageView, "scaleY", 0.9f, 1, 50, 150))
                .with(translateYAnimator(imageView, 0, -600, 800, 400))
                .with(alphaAnimator(imageView, 1f, 0f, 300, 400))
                .with(propertyAnimator(imageView, "scaleX", 1, 3, 700, 400))
                .with(propertyAnimator(imageView, "scaleY", 1, 3, 700, 400));

        animatorSet.start();

        // The listener is added right after start, which still happens before the set can end, and
        // it removes the image so finished hearts do not build up as children.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                removeViewInLayout(imageView);

            }
        });
    }


}
