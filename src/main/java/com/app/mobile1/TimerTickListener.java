package com.app.mobile1;

public interface TimerTickListener {
    void onTick(long j);

    int getCount();

    /**
     * Default for getCount: always 1, whatever listener is passed.
     */
    public static final class Defaults {
        public static int getDefaultCount(TimerTickListener timerTickListener) {
            return 1;
        }
    }

}
