package com.app.mobile1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The app-wide ticker that the main screen starts. It ticks on a background thread, once a
 * period; a listener hears every getCount()-th tick, with the number of ticks so far, and posts
 * to its own handler for any view work.
 */
public final class CountdownTicker {

    public static final CountdownTicker INSTANCE = new CountdownTicker();

    public static final CountdownTicker instance = INSTANCE;

    private final List<Ticker2> listeners = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> task;
    private long ticks;

    private CountdownTicker() {
    }

    /** Starts ticking every periodSeconds; a running ticker is restarted. */
    public synchronized void start(int periodSeconds) {
        stop();
        task = executor.scheduleAtFixedRate(this::tick, periodSeconds, periodSeconds, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    private void tick() {
        long count = ++ticks;
        for (Ticker2 listener : listeners) {
            int every = listener.getCount();
            if (every <= 1 || count % every == 0) {
                listener.onTick(count);
            }
        }
    }

    public void addListener(Ticker2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Ticker2 listener) {
        listeners.remove(listener);
    }

    public void register(Ticker2 listener) {
        addListener(listener);
    }

    public void unregister(Ticker2 listener) {
        removeListener(listener);
    }
}
