/*
 * Transition set that plays its parts in sequence: disappearing views fade out, views move and
 * resize, then appearing views fade in.
 */
package com.app.mobile1;

import androidx.transition.ChangeBounds;

public class DefaultTransition extends androidx.transition.TransitionSet {

    public DefaultTransition() {
        setupTransitions();
    }

    public final void setupTransitions() {
        setOrdering(1);
        addTransition(new androidx.transition.Fade(2)).addTransition(new ChangeBounds()).addTransition(new androidx.transition.Fade(1));
    }
}
