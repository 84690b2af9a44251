package com.app.mobile1;

import androidx.annotation.NonNull;

/**
 * Holds the transition a load applies to its resources; chained calls return the subclass.
 */
public abstract class BaseRequestBuilder<CHILD extends BaseRequestBuilder<CHILD, TranscodeType>, TranscodeType> {
    public TransitionFactory<? super TranscodeType> transitionFactory;

    @NonNull
    @SuppressWarnings("unchecked")
    public final CHILD transition(@NonNull TransitionFactory<? super TranscodeType> transitionFactory) {
        this.transitionFactory = transitionFactory;
        return (CHILD) this;
    }
}
