package com.app.mobile1;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Atomic operations on a RequestHandle slot. CANCELLED in a slot marks it as cancelled for
 * good.
 */
public enum FlowSubscriptionState implements RequestHandle {
    CANCELLED;

    /** Sets the slot only if it is empty; otherwise cancels s, and reports it unless cancelled. */
    public static boolean setOnce(AtomicReference<RequestHandle> field, RequestHandle s) {
        ObjectHelper.requireNonNull(s, "s is null");
        if (!field.compareAndSet(null, s)) {
            s.cancel();
            if (field.get() != CANCELLED) {
                RxJavaPlugins.reportError(new IllegalStateException("Subscription already set!"));
            }
            return false;
        }
        return true;
    }

    /** Cancels the subscription in the slot once; true if this call did it. */
    public static boolean cancel(AtomicReference<RequestHandle> field) {
        RequestHandle current = field.get();
        if (current != CANCELLED) {
            current = field.getAndSet(CANCELLED);
            if (current != CANCELLED) {
                if (current != null) {
                    current.cancel();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }
}
