package com.app.mobile1;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The views a skeleton covers. While showing, each view's foreground is its placeholder drawable
 * (the default grey when it has none); clear takes the placeholders off and forgets the views.
 */
public class SkeletonConfig {

    public final List<ViewTransition> transitions = new ArrayList<>();
    public boolean showing;

    public void addView(ViewTransition transition) {
        transitions.add(transition);
        if (showing) {
            cover(transition);
        }
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
        for (ViewTransition transition : transitions) {
            if (showing) {
                cover(transition);
            } else {
                transition.getView().setForeground(null);
            }
        }
    }

    public void clear() {
        setShowing(false);
        transitions.clear();
    }

    public final void cover(ViewTransition transition) {
        Drawable drawable = transition.drawable != null
                ? transition.drawable : new ColorDrawable(SkeletonBuilder.DEFAULT_PLACEHOLDER_COLOR);
        transition.getView().setForeground(drawable);
    }
}
