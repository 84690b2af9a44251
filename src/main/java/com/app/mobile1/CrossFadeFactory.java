/*
 * Supplies the Drawable transition for image loads: the Builder collects a duration and a
 * cross-fade flag, and build() returns no transition for memory-cache hits and one shared
 * CrossFadeTransition for every other data source.
 */
package com.app.mobile1;

import android.graphics.drawable.Drawable;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int durationMs;
    public final boolean crossFade;
    public CrossFadeTransition transition;

    public static class Builder {
        public final int durationMs;
        public boolean crossFade;

        /**
         * With no argument the duration defaults to 300 ms, and crossFade stays false until
         * setCrossFade is called.
         */
        public Builder() {
            this(300);
        }

        public Builder(int durationMs) {
            this.durationMs = durationMs;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public CrossFadeFactory build() {
            return new CrossFadeFactory(durationMs, crossFade);
        }
    }

    public CrossFadeFactory(int durationMs, boolean crossFade) {
        this.durationMs = durationMs;
        this.crossFade = crossFade;
    }

    @Override
    public Transition2<Drawable> build(DataSource2 dataSource, boolean isFirstResource) {
        return dataSource == DataSource2.MEMORY_CACHE ? NoTransition.get() : getTransition();
    }

    /**
     * Created on the first call and then reused, so every load not served from the memory cache
     * gets the same instance.
     */
    public final Transition2<Drawable> getTransition() {
        if (transition == null) {
            transition = new CrossFadeTransition(
                    durationMs, crossFade
            );
        }
        return transition;
    }
}
