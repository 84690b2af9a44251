package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class OddsDrawables {
    public static final int oddsDown = R.drawable.odds_down;
    public static final int oddsUp = R.drawable.odds_up;

    private OddsDrawables() {
    }
}
