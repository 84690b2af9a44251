package com.app.mobile1;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the pool's threads and starts each at the given priority.
 */
public class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger count = new AtomicInteger(1);
    public final int priority;

    public NamedThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "pool-thread-" + count.getAndIncrement());
        thread.setPriority(priority);
        return thread;
    }
}
