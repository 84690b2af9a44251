/*
 * Fluent builder that gathers view transitions into a SkeletonConfig; show marks the config as
 * showing and hide clears it.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.util.Log;

public class SkeletonBuilder {
    public static final int DEFAULT_PLACEHOLDER_COLOR = Color.parseColor("#dddddd");
    public SkeletonConfig config;

    public SkeletonBuilder() {
        this.config = new SkeletonConfig();
    }

    /**
     * Null transitions, or ones without a view, are logged and skipped, and the builder is still
     * returned for chaining.
     */
    public SkeletonBuilder addView(ViewTransition transition) {
        if (transition == null || transition.getView() == null) {
            Log.e("Skeleton", "If you want to display a placeholder for view, you can't pass a null parameter or view");
            return this;
        }
        config.addView(transition);
        return this;
    }

    /**
     * A null or empty array is ignored; each element goes through addView's check.
     */
    public SkeletonBuilder addViews(ViewTransition... transitions) {
        if (transitions == null || transitions.length == 0) return this;
        for (ViewTransition transition : transitions) {
            addView(transition);
        }
        return this;
    }

    public void show() {
        config.setShowing(true);
    }

    public void hide() {
        config.clear();
    }
}
