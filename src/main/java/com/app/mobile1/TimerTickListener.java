/*
 * Declares a tick callback taking a long, with getCount defaulting to 1 through the Defaults
 * helper.
 */
package com.app.mobile1;

public interface TimerTickListener extends Ticker2 {
    void onTick(long j);

    default int getCount() {
        return Defaults.getDefaultCount(this);
    }

    public static final class Defaults {
        public static int getDefaultCount(TimerTickListener timerTickListener) {
            return 1;
        }
    }

}
