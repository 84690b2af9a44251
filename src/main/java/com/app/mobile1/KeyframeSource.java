package com.app.mobile1;

import java.util.List;

/**
 * Exposes a list of keyframes and the animator built for them.
 */
public interface KeyframeSource<K, A> {

    List<BaseKeyframe<K>> getKeyframes();

    boolean isEmpty();

    KeyframeAnimator<K, A> getAnimation();
}
