/*
 * Holds a list of keyframes for an animatable value. A single value is wrapped as one keyframe,
 * and a given list is stored itself rather than copied.
 */
package com.app.mobile1;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public abstract class KeyframeAnimation<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public KeyframeAnimation(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public KeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // The animation is static when there are no keyframes, or exactly one keyframe that is
        // itself static.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list yields an empty string rather than "values=[]".
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }
}
