package com.app.mobile1;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * An animator listener whose subclasses override only the callbacks they need. target is the
 * view the animation runs on, when one is given; a subclass may clear it once it is handled.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public View target;

    public AnimatorEndListener() {
    }

    public AnimatorEndListener(View target) {
        this.target = target;
    }
}
