package com.app.mobile1;

/**
 * Which optional filters the match filter page offers.
 */
public class FilterSwitch {

    public static boolean isGatedFilterEnabled() {
        return true;
    }

    public static boolean isBeidanEnabled() {
        return true;
    }
}
