package com.app.mobile1;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

/**
 * The keyframes of a text layer's document, as ImageFactory.parseDocument reads them.
 */
public class TextFrameAnimation<T> {
    public final List<Keyframe<T>> keyframes;

    public TextFrameAnimation(List<Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }
}
