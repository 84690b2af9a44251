/*
 * Plays a short stamp effect. Each call to playStampAnimation adds a new centered image, scales it
 * from 1 to 1.1 on both axes over 50 ms, and removes it when the animation ends.
 * createScaleAnimator builds the linear animators for both axes.
 */
package com.fennevo.mobile.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.mobile1.DrawableIds;
import com.app.mobile1.DimenIds2;

public class LuckPkgStampAnimView extends RelativeLayout {


    public LuckPkgStampAnimView(Context context) {
        this(context, null);
    }

    public LuckPkgStampAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckPkgStampAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Animates the named float property, such as "scaleX", between two values with a linear
     * interpolator and the given start delay and duration.
     */
    public static ObjectAnimator createScaleAnimator(View view, String property, float from, float to, long duration, long starDelay) {

        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(view, property, from, to);
        scaleAnimator.setInterpolator(new LinearInterpolator());

        scaleAnimator.setStartDelay(starDelay);
        scaleAnimator.setDuration(duration);
        return scaleAnimator;
    }

    public void playStampAnimation() {
        /* 开始动画 */
        final ImageView stampView = new ImageView(getContext());
        stampView.setImageResource(DrawableIds.img_luck_pkg_stamp);

        // getDimension returns pixels as a float, cut to an int and used for both width and
        // height.
        int size = (int) getContext().getResources().getDimension(DimenIds2.dp_143);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        stampView.setLayoutParams(params);
        addView(stampView);

        AnimatorSet stampAnimatorSet = new AnimatorSet();

        // play(...).with(...) runs the X and Y animators together, so the image grows evenly.
        AnimatorSet.Builder builder = stampAnimatorSet.play(createScaleAnimator(stampView, "scaleX", 1f, 1.1f, 50L, 0));
        builder.with(createScaleAnimator(stampView, "scaleY", 1f, 1.1f, 50L, 0));

        stampAnimatorSet.start();

        // On end the image is removed with removeViewInLayout, which skips a layout request; when
        // calls overlap, each removes only its own image.
        stampAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // animation finish
                removeViewInLayout(stampView);
            }
        });
    }
}
