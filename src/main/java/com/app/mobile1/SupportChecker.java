package com.app.mobile1;

public class SupportChecker extends BaseChecker {
    /**
     * Delegates entirely to BaseChecker.isEnabled, reading the config value afresh on each call.
     */
    public static boolean isSupported(){
        return BaseChecker.isEnabled(AppConfig3.getConfigValue());
    }
}
