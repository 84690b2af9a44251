package com.app.mobile1;

/**
 * Each check passes one AppConfig3 value to isEnabled.
 */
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
     * This reads the same value as isSharedFlagSet, so the two checks always agree.
     */
    public static boolean isSharedFlagAlt() {
        return isEnabled(AppConfig3.getSharedFlag());
    }
}
