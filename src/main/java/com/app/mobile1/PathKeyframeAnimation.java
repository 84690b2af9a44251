/*
 * Keyframe animation holder for Lottie shape data that yields Path values. The constructor passes
 * the keyframe list to the superclass, and createAnimation wraps the stored keyframes in a
 * ShapeKeyframeAnimation.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import android.graphics.Path;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public class PathKeyframeAnimation extends KeyframeAnimation<ShapeData, Path> {
    public PathKeyframeAnimation(List<Keyframe<ShapeData>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        // Each call builds a new ShapeKeyframeAnimation over this instance's keyframes.
        return new ShapeKeyframeAnimation(this.keyframes);
    }
}
