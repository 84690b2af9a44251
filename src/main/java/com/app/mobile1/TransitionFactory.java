package com.app.mobile1;

/**
 * Builds the transition for a resource from where it was loaded and whether it is the first.
 */
public interface TransitionFactory<R> {
    Transition2<R> build(DataSource2 dataSource, boolean isFirstResource);
}
