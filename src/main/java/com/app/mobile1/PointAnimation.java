package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import android.graphics.PointF;

import java.util.List;

/**
 * Keyframe animation over points, such as a gradient's start and end.
 */
public class PointAnimation extends KeyframeAnimation<PointF, PointF> {

    public PointAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation(keyframes);
    }
}
