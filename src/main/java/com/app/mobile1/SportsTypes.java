package com.app.mobile1;

/**
 * The sports this build offers. Every one of them is on.
 */
public final class SportsTypes {

    private SportsTypes() {
    }

    public static boolean isFootballEnabled() {
        return true;
    }

    public static boolean isBasketballEnabled() {
        return true;
    }

    public static boolean isTennisEnabled() {
        return true;
    }

    public static boolean isBaseballEnabled() {
        return true;
    }
}
