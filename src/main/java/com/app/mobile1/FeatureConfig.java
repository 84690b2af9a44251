package com.app.mobile1;

/**
 * The match-page tabs and live features this build offers. Every one of them is on, for every league.
 */
public final class FeatureConfig {

    private FeatureConfig() {
    }

    public static boolean isAnimEnabled() {
        return true;
    }

    public static boolean isAnimLiveEnabled() {
        return true;
    }

    public static boolean isChatEnabled() {
        return true;
    }

    public static boolean isCompleteTabEnabled() {
        return true;
    }

    public static boolean isFollowTabEnabled() {
        return true;
    }

    public static boolean isIndexEnabled() {
        return true;
    }

    public static boolean isLeagueLiveEnabled(String leagueId) {
        return true;
    }

    public static boolean isLiveTabEnabled() {
        return true;
    }

    public static boolean isMatchTabEnabled() {
        return true;
    }

    public static boolean isResultTabEnabled() {
        return true;
    }

    public static boolean isScheduleTabEnabled() {
        return true;
    }

    public static boolean isVideoEnabled() {
        return true;
    }
}
