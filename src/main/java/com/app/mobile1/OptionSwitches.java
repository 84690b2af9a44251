/*
 * Reports whether vibration and sound are on by passing each AppConfig3 option to isEnabled.
 */
package com.app.mobile1;

public class OptionSwitches extends BaseChecker {
    public static boolean isVibrateEnabled() {
        return isEnabled(AppConfig3.getVibrateOption());
    }

    public static boolean isSoundEnabled() {
        return isEnabled(AppConfig3.getSoundOption());
    }
}
