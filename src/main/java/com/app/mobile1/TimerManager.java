package com.app.mobile1;

import android.os.CountDownTimer;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the running count-down timers so that the main screen can stop them all when it closes.
 */
public class TimerManager {
    public static TimerManager instance;
    public final Set<CountDownTimer> timers = new HashSet<>();

    public static synchronized TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    public synchronized void stopAll() {
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
    }
}
