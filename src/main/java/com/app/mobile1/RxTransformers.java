package com.app.mobile1;

/**
 * Transformers that bind a request to its owner's scope, so the owner disposes it when it ends.
 */
public final class RxTransformers {

    private RxTransformers() {
    }

    /** Binds to the owner and delivers on the main thread. */
    public static <T> ThrowingFunction<ApiObservable<T>, ObservableStream<T>> bindOwner(ResultCallback2 owner) {
        return upstream -> new ObservableStream<>(upstream, LifecycleScopes.of(owner), true);
    }

    /** Binds to the owner and delivers on the thread the upstream emits on. */
    public static <T> ThrowingFunction<ApiObservable<T>, ObservableStream<T>> bindView(ResultCallback2 owner) {
        return upstream -> new ObservableStream<>(upstream, LifecycleScopes.of(owner), false);
    }
}
