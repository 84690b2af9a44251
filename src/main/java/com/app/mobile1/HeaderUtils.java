package com.app.mobile1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds a request to its owner, so the owner disposes it when it ends; delivers on the main
 * thread.
 */
public final class HeaderUtils {

    private HeaderUtils() {
    }

    public static <T> ThrowingFunction<ApiObservable<T>, ObservableStream<T>> forOwner(ResultCallback2 owner) {
        return RxTransformers.bindOwner(owner);
    }

    public static <T> ThrowingFunction<ApiObservable<T>, ObservableStream<T>> bindTo(ResultCallback2 owner) {
        return RxTransformers.bindOwner(owner);
    }

    public static <T> ThrowingFunction<ApiObservable<T>, ObservableStream<T>> bindLife(LifecycleOwner owner) {
        return RxTransformers.bindOwner(scopeOf(owner));
    }

    public static <T> ThrowingFunction<ApiObservable<T>, ObservableStream<T>> transform(LifecycleOwner owner) {
        return RxTransformers.bindOwner(scopeOf(owner));
    }

    /** A scope that disposes each request handed to it when the owner is destroyed. */
    public static ResultCallback2 scopeOf(LifecycleOwner owner) {
        return new ResultCallback2() {
            @Override
            public void onResult(Disposable d) {
                owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            d.dispose();
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
