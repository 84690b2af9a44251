package com.app.mobile1;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

/**
 * Ticks once a second between start and stop and hands the listener the bytes received in that
 * second, the current download speed.
 */
public class Ticker {
    public static final long INTERVAL_MS = 1000L;

    public interface TickListener {
        void onTick(long speed);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public TickListener tickListener;
    public long lastRxBytes;
    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long rxBytes = TrafficStats.getTotalRxBytes();
            long speed = Math.max(0L, rxBytes - lastRxBytes);
            lastRxBytes = rxBytes;
            if (tickListener != null) {
                tickListener.onTick(speed);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public void setTickListener(TickListener listener) {
        this.tickListener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        lastRxBytes = TrafficStats.getTotalRxBytes();
        handler.postDelayed(tick, INTERVAL_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
