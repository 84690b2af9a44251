package com.app.mobile1;

import android.graphics.Path;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public class PathKeyframeAnimation extends KeyframeAnimation<PathKeyframeValue, Path> {
    public PathKeyframeAnimation(List<Keyframe<PathKeyframeValue>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<PathKeyframeValue, Path> createAnimation() {
        // Each call builds a new PathKeyframeAnimatable over this instance's keyframes.
        return new PathKeyframeAnimatable(this.keyframes);
    }
}
