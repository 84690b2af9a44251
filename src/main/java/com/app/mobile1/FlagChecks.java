/*
 * Static checks that each read one flag or named menu switch from AppConfig3 and pass it to the
 * inherited isEnabled. Nothing is cached here, so each call reflects the configuration at that
 * moment.
 */
package com.app.mobile1;

public class FlagChecks extends BaseChecker {
    public static boolean isPrimaryFlagSet() {
        return isEnabled(AppConfig3.getPrimaryFlag());
    }

    public static boolean isSharedFlagSet() {
        return isEnabled(AppConfig3.getSharedFlag());
    }

    public static boolean isSecondaryFlagSet() {
        return isEnabled(AppConfig3.getSecondaryFlag());
    }

    public static boolean isExtraFlagSet() {
        return isEnabled(AppConfig3.getExtraFlag());
    }

    public static boolean isOptionalFlagSet() {
        return isEnabled(AppConfig3.getOptionalFlag());
    }

    public static boolean isFallbackFlagSet() {
        return isEnabled(AppConfig3.getFallbackFlag());
    }

    /**
     * The literal key passed to menuSwitch selects the config entry; changing it reads a different
     * switch.
     */
    public static boolean isFlagJ1Set() {
        return isEnabled(AppConfig3.menuSwitch("flagJ1"));
    }

    /**
     * Reads the same getter as isSharedFlagSet, so both return the same value for the same
     * configuration.
     */
    public static boolean isSharedFlagAlt() {
        return isEnabled(AppConfig3.getSharedFlag());
    }

    /**
     * The match tab's sport tabs, each shown unless the menu config turns it off.
     */
    public static boolean isFootballEnabled() {
        return isEnabled(AppConfig3.menuSwitch("football"));
    }

    public static boolean isBasketballEnabled() {
        return isEnabled(AppConfig3.menuSwitch("basketball"));
    }

    public static boolean isEsportsEnabled() {
        return isEnabled(AppConfig3.menuSwitch("esports"));
    }

    public static boolean isTennisEnabled() {
        return isEnabled(AppConfig3.menuSwitch("tennis"));
    }

    public static boolean isBaseballEnabled() {
        return isEnabled(AppConfig3.menuSwitch("baseball"));
    }

    /** The match tab of the main screen, by its menu switch. */
    public static boolean isMatchTabEnabled() {
        // Reads the key match, which is separate from the per-sport keys.
        return isEnabled(AppConfig3.menuSwitch("match"));
    }
}
