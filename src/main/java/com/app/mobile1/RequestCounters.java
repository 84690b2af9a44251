/*
 * Lock-free helpers for a long request counter in which Long.MAX_VALUE means unbounded. One adds
 * with saturation and the other subtracts what was produced. Each retries its compareAndSet until
 * no other thread changed the value in between.
 */
package com.app.mobile1;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestCounters {

    public static long getAndAddCapped(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = addCapped(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    public static long addCapped(final long a, final long b) {
        final long u = a + b;
        // An overflowing sum wraps negative. For example, MAX_VALUE - 1 plus 5 is clamped to
        // MAX_VALUE.
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    public static long produceRequested(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            // Producing more than was requested is reported and the counter is floored at zero.
            // For example, 3 requested and 5 produced gives -2, which is reported, and 0 is
            // stored.
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }
}
