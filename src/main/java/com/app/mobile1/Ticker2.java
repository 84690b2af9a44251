package com.app.mobile1;

/**
 * A listener of CountdownTicker. getCount is how many ticks pass between two onTick calls.
 */
public interface Ticker2 {
    void onTick(long count);

    int getCount();
}
