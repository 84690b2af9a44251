/*
 * Wraps four callbacks as a subscriber whose AtomicReference value is the upstream RequestHandle,
 * so cancelling, disposing and requesting all act on that stored handle. onSubscribe stores the
 * handle once and hands this object to the onSubscribe callback, onNext forwards items until
 * disposed, and onError and onComplete first mark the reference CANCELLED, so only the first
 * terminal signal reaches a callback. A throwing onNext or onSubscribe callback cancels upstream
 * and becomes onError, and failures in the terminal callbacks go to RxJavaPlugins.reportError.
 */
package com.app.mobile1;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber<T> extends AtomicReference<RequestHandle> implements ResultObserver3<T>, RequestHandle, Disposable {
    
    private static final long serialVersionUID = -7251123623727029452L;
    public final ThrowingConsumer<? super T> onNext;
    public final ThrowingConsumer<? super Throwable> onError;
    public final ThrowingRunnable onComplete;
    public final ThrowingConsumer<? super RequestHandle> onSubscribe;

    public LambdaSubscriber(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError, ThrowingRunnable onComplete, ThrowingConsumer<? super RequestHandle> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void cancel() {
        FlowSubscriptionState.cancel(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public boolean isDisposed() {
        // CANCELLED marks both explicit cancellation and a received onError or onComplete, so a
        // terminated subscriber also reads as disposed.
        return get() == FlowSubscriptionState.CANCELLED;
    }

    @Override
    public void onComplete() {
        if (get() != FlowSubscriptionState.CANCELLED) {
            // Marking before running the callback means any signal arriving during or after it
            // sees a terminated subscriber.
            lazySet(FlowSubscriptionState.CANCELLED);

            try {
                this.onComplete.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.reportError(ex);
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        if (get() != FlowSubscriptionState.CANCELLED) {
            lazySet(FlowSubscriptionState.CANCELLED);

            try {
                this.onError.accept(e);
            } catch (Throwable failure) {
                Exceptions.throwIfFatal(failure);
                // The original error and the callback's own failure are kept together in one
                // CombinedException.
                RxJavaPlugins.reportError(new CombinedException(e, failure));
            }
        } else {
            // An error arriving after termination or cancellation goes to RxJavaPlugins.reportError rather than
            // being dropped.
            RxJavaPlugins.reportError(e);
        }

    }

    @Override
    public void onNext(T t) {
        if (!this.isDisposed()) {
            try {
                this.onNext.accept(t);
            } catch (Throwable failure) {
                Exceptions.throwIfFatal(failure);
                // Only the handle is cancelled here, not this reference, so the onError call below
                // still finds no CANCELLED and runs the error callback.
                this.get().cancel();
                this.onError(failure);
            }
        }

    }

    @Override
    public void onSubscribe(RequestHandle s) {
        // setOnce accepts only the first handle; this object, not s, goes to the callback, so
        // requests and cancels made there pass through this object's stored state.
        if (FlowSubscriptionState.setOnce(this, s)) {
            try {
                this.onSubscribe.accept(this);
            } catch (Throwable failure) {
                Exceptions.throwIfFatal(failure);
                // The rejected-by-callback handle is cancelled directly; onError then stores
                // CANCELLED and calls the error callback.
                s.cancel();
                this.onError(failure);
            }
        }

    }

    @Override
    public void request(long n) {
        // Needs a handle stored by onSubscribe; before that, get() returns null.
        this.get().request(n);
    }
}
