package com.app.mobile1;

/**
 * The e-sports games and match-page tabs this build offers. Every one of them is on.
 */
public final class SportPermissions {

    private SportPermissions() {
    }

    public static boolean hasKogLiveSupport() {
        return true;
    }

    public static boolean hasLolLiveSupport() {
        return true;
    }

    public static boolean isAnimationEnabled() {
        return true;
    }

    public static boolean isChatTabEnabled() {
        return true;
    }

    public static boolean isCsEnabled() {
        return true;
    }

    public static boolean isDataTabEnabled() {
        return true;
    }

    public static boolean isDotaEnabled() {
        return true;
    }

    public static boolean isKogAnimationSupported() {
        return true;
    }

    public static boolean isKogChatTabEnabled() {
        return true;
    }

    public static boolean isKogDataTabEnabled() {
        return true;
    }

    public static boolean isKogEnabled() {
        return true;
    }

    public static boolean isKogLeagueTabEnabled() {
        return true;
    }

    public static boolean isKogLiveTabEnabled() {
        return true;
    }

    public static boolean isKogOddsTabEnabled() {
        return true;
    }

    public static boolean isKogOutsTabEnabled() {
        return true;
    }

    public static boolean isLeagueTabEnabled() {
        return true;
    }

    public static boolean isLineupTabEnabled() {
        return true;
    }

    public static boolean isLiveEnabled() {
        return true;
    }

    public static boolean isLiveSupported() {
        return true;
    }

    public static boolean isLiveTabEnabled() {
        return true;
    }

    public static boolean isLogTabEnabled() {
        return true;
    }

    public static boolean isLolAnimationSupported() {
        return true;
    }

    public static boolean isLolChatTabEnabled() {
        return true;
    }

    public static boolean isLolDataTabEnabled() {
        return true;
    }

    public static boolean isLolEnabled() {
        return true;
    }

    public static boolean isLolLeagueTabEnabled() {
        return true;
    }

    public static boolean isLolLineupTabEnabled() {
        return true;
    }

    public static boolean isLolLiveTabEnabled() {
        return true;
    }

    public static boolean isLolOddsTabEnabled() {
        return true;
    }

    public static boolean isLolOutsTabEnabled() {
        return true;
    }

    public static boolean isLolPlayerTabEnabled() {
        return true;
    }

    public static boolean isMapTabEnabled() {
        return true;
    }

    public static boolean isOddsTabEnabled() {
        return true;
    }

    public static boolean isOutsTabEnabled() {
        return true;
    }

    public static boolean isPlayerTabEnabled() {
        return true;
    }
}
