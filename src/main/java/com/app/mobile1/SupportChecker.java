package com.app.mobile1;

public class SupportChecker extends BaseChecker {
    /**
     * Delegates entirely to BaseChecker.check, reading the config value afresh on each call.
     */
    public static boolean isSupported(){
        return BaseChecker.check(AppConfig3.getConfigValue());
    }
}
