package com.app.mobile1;

/**
 * Both switches are evaluated anew on every call.
 */
public class OptionSwitches extends BaseChecker {
    public static boolean isVibrateEnabled() {
        return check(AppConfig3.getVibrateOption());
    }

    public static boolean isSoundEnabled() {
        return check(AppConfig3.getSoundOption());
    }
}
