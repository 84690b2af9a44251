/*
 * Thread factory that names threads prefix-1, prefix-2 and so on, using its own AtomicLong value
 * as the counter so that names stay unique across concurrent calls. Every thread it creates gets
 * the configured priority and is a daemon. When nonBlocking is set, it returns RxCustomThread
 * instances so that code can detect those threads by type.
 */
package com.app.mobile1;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -7789753024099756196L;
    public final boolean nonBlocking;
    public final String prefix;
    public final int priority;

    public RxThreadFactory(String prefix) {
        // A priority of 5 equals Thread.NORM_PRIORITY.
        this(prefix, 5, false);
    }

    public RxThreadFactory(String prefix, int priority) {
        this(prefix, priority, false);
    }

    public RxThreadFactory(String prefix, int priority, boolean nonBlocking) {
        this.prefix = prefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        sb.append('-');
        // incrementAndGet is atomic, so two threads created at once never share a number, and the
        // first thread is numbered 1.
        sb.append(incrementAndGet());
        String name = sb.toString();
        // Non-blocking threads are of type RxCustomThread, which carries NonBlockingMarker so an instanceof
        // check can tell them apart.
        Thread thread = this.nonBlocking ? new RxCustomThread(runnable, name) : new Thread(runnable, name);
        thread.setPriority(this.priority);
        // Daemon threads do not keep the JVM alive once all non-daemon threads have ended.
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + this.prefix + "]";
    }

    public static final class RxCustomThread extends Thread implements NonBlockingMarker {
        public RxCustomThread(Runnable runnable, String name) {
            super(runnable, name);
        }
    }
}
