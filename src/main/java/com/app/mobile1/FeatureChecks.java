/*
 * Static flag checks. Each one reads a config from AppConfig3 on every call and returns the
 * inherited isEnabled result for it. The token check is the only one that consults BookMatchCache
 * before reading its config.
 */
package com.app.mobile1;

public class FeatureChecks extends BaseChecker {

    public static boolean isVibrationOn() {
        return isEnabled(AppConfig3.getVibrationConfig());
    }

    public static boolean isSoundOn() {
        return isEnabled(AppConfig3.getSoundConfig());
    }

    public static boolean isAutoRefreshOn() {
        return isEnabled(AppConfig3.getAutoRefreshConfig());
    }

    public static boolean isNotifyOn() {
        return isEnabled(AppConfig3.getNotifyConfig());
    }

    public static boolean isCompactMode() {
        return isEnabled(AppConfig3.getCompactModeConfig());
    }

    public static boolean isDarkModeOn() {
        return isEnabled(AppConfig3.getDarkModeConfig());
    }

    public static boolean isLandscapeOn() {
        return isEnabled(AppConfig3.getLandscapeConfig());
    }

    public static boolean isLockOn() {
        return isEnabled(AppConfig3.getLockConfig());
    }

    public static boolean isGuideShown() {
        return isEnabled(AppConfig3.getGuideConfig());
    }

    public static boolean isLoggedIn() {
        return isEnabled(AppConfig3.getLoginConfig());
    }

    /**
     * A token that BookMatchCache reports as blocked yields false without reading the token
     * config. Otherwise the result is the token config's isEnabled value, which does not depend on
     * the token itself.
     */
    public static boolean isTokenValid(String token) {
        if (BookMatchCache.isBlocked(token)) {
            return false;
        }
        return isEnabled(AppConfig3.getTokenConfig());
    }
}
