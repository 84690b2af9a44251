/*
 * Answers yes-or-no feature switches for callers, each by passing one value from AppConfig3 to the
 * inherited isEnabled check. Most switches read a dedicated AppConfig3 getter. The basketball tab
 * and filter switches read menuSwitch entries by string key. isOptionC is the only one that takes
 * an argument: it consults BookMatchCache before the config. No state is kept here, and each call
 * goes to AppConfig3 again, so the methods can be called in any order.
 */
package com.app.mobile1;

public class FeatureCheck extends BaseChecker {

    public static boolean isOptionU() {
        return isEnabled(AppConfig3.getOptionU());
    }

    public static boolean isOptionV() {
        return isEnabled(AppConfig3.getOptionV());
    }

    public static boolean isOptionW() {
        return isEnabled(AppConfig3.getOptionW());
    }

    public static boolean isOptionX() {
        return isEnabled(AppConfig3.getOptionX());
    }

    public static boolean isOptionY() {
        return isEnabled(AppConfig3.getOptionY());
    }

    public static boolean isOptionZ() {
        return isEnabled(AppConfig3.getOptionZ());
    }

    public static boolean isOptionX0() {
        return isEnabled(AppConfig3.getOptionX0());
    }

    public static boolean isOptionY0() {
        return isEnabled(AppConfig3.getOptionY0());
    }

    public static boolean isOptionB0() {
        return isEnabled(AppConfig3.getOptionB0());
    }

    public static boolean isOptionC0() {
        return isEnabled(AppConfig3.getOptionC0());
    }

    public static boolean isOptionD0() {
        return isEnabled(AppConfig3.getOptionD0());
    }

    public static boolean isOptionA0() {
        return isEnabled(AppConfig3.getOptionA0());
    }

    public static boolean isOptionZ0() {
        return isEnabled(AppConfig3.getOptionZ0());
    }

    public static boolean isOptionA() {
        return isEnabled(AppConfig3.getOptionA());
    }

    public static boolean isOptionB() {
        return isEnabled(AppConfig3.getOptionB());
    }

    /**
     * A url that BookMatchCache reports as blocked always yields false, and AppConfig3 is not read
     * for it. For any other url the OptionC config value alone decides.
     */
    public static boolean isOptionC(String url) {
        if(BookMatchCache.isBlocked(url)){
            return false;
        }
        return isEnabled(AppConfig3.getOptionC());
    }

    /**
     * The basketball match tab's pages and its league filter, each shown unless the menu config
     * turns it off.
     */
    public static boolean isFullTabEnabled() {
        return isEnabled(AppConfig3.menuSwitch("basketballFullTab"));
    }

    /**
     * The key must match the menu config entry exactly. A different spelling reads some other
     * entry.
     */
    public static boolean isLiveTabEnabled() {
        return isEnabled(AppConfig3.menuSwitch("basketballLiveTab"));
    }

    public static boolean isScheduleTabEnabled() {
        return isEnabled(AppConfig3.menuSwitch("basketballScheduleTab"));
    }

    public static boolean isResultTabEnabled() {
        return isEnabled(AppConfig3.menuSwitch("basketballResultTab"));
    }

    public static boolean isFollowTabEnabled() {
        return isEnabled(AppConfig3.menuSwitch("basketballFollowTab"));
    }

    public static boolean isFilterEnabled() {
        return isEnabled(AppConfig3.menuSwitch("basketballFilter"));
    }



}
