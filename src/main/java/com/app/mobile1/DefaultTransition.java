package com.app.mobile1;

import androidx.transition.a;

public class DefaultTransition extends androidx.transition.l {

    public DefaultTransition() {
        // Configured in the constructor, so every instance starts fully set up.
        setupTransitions();
    }

    public final void setupTransitions() {
        r(1);
        f(new androidx.transition.d(2)).f(new a()).f(new androidx.transition.d(1));
    }
}
