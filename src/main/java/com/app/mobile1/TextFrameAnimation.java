package com.app.mobile1;

import java.util.List;

/**
 * The keyframes of a text layer's document, as ImageFactory.parseDocument reads them.
 */
public class TextFrameAnimation<T> {
    public final List<BaseKeyframe<T>> keyframes;

    public TextFrameAnimation(List<BaseKeyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }
}
