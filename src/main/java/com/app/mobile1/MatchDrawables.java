package com.app.mobile1;

/**
 * Drawable resource ids, each taken from R so that it stays a compile-time constant.
 */
public final class MatchDrawables {
    public static final int badgeAdTotal = R.drawable.badge_ad_total;
    public static final int badgeDefault = R.drawable.badge_default;
    public static final int badgeNoAdTotal = R.drawable.badge_no_ad_total;

    private MatchDrawables() {
    }
}
