/*
 * Builds a Lottie point animation from two separate float animations, one for x and one for y. The
 * class has no keyframes of its own: setProgress drives both axes with the same progress, copies
 * their values into one reused PointF and notifies listeners. getValue returns that same mutable
 * PointF every time, so a caller holding it sees later updates.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.Collections;

public class SplitPointAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public final BaseKeyframeAnimation<Float, Float> xAnimation;
    public final BaseKeyframeAnimation<Float, Float> yAnimation;
    public final PointF currentPoint = new PointF();

    public SplitPointAnimation(
            BaseKeyframeAnimation<Float, Float> xAnimation,
            BaseKeyframeAnimation<Float, Float> yAnimation) {
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Runs the first update right away, so currentPoint holds real x and y values before any
        // frame is drawn.
        setProgress(getProgress());
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        currentPoint.set(xAnimation.getValue(), yAnimation.getValue());
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override public PointF getValue() {
        return getValueAt(null, 0);
    }

    /**
     * The keyframe and progress arguments are ignored, since the point is already computed in
     * setProgress.
     */
    @Override public PointF getValueAt(Keyframe<PointF> keyframe, float keyframeProgress) {
        return currentPoint;
    }
}
