package com.app.mobile1;

/**
 * The features and list options this build offers. Every one of them is on; the build has the
 * phone layout, so the tablet and notch variants are off.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isAltCountVisible() {
        return true;
    }

    public static boolean isAnchorEnabled() {
        return true;
    }

    public static boolean isAnimLiveEnabled() {
        return true;
    }

    public static boolean isChatTabEnabled() {
        return true;
    }

    public static boolean isCountVisible() {
        return true;
    }

    public static boolean isDataTrackingBetaEnabled() {
        return true;
    }

    public static boolean isDataTrackingEnabled() {
        return true;
    }

    public static boolean isDetailTabEnabled() {
        return true;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isHotEnabled() {
        return true;
    }

    public static boolean isHotTagEnabled() {
        return true;
    }

    public static boolean isIndexTabEnabled() {
        return true;
    }

    public static boolean isInfoEnabled() {
        return true;
    }

    public static boolean isLineupEnabled() {
        return true;
    }

    public static boolean isLineupTabEnabled() {
        return true;
    }

    public static boolean isLiveEnabled() {
        return true;
    }

    public static boolean isLiveTabEnabled() {
        return true;
    }

    public static boolean isMatchFilterEnabled() {
        return true;
    }

    public static boolean isMaterialEnabled() {
        return true;
    }

    public static boolean isMaterialTabEnabled() {
        return true;
    }

    public static boolean isNotchScreen() {
        return false;
    }

    public static boolean isOddsFilterEnabled() {
        return true;
    }

    public static boolean isPreviewTabEnabled() {
        return true;
    }

    public static boolean isScoreModelEnabled() {
        return true;
    }

    public static boolean isScoreModelVisible() {
        return true;
    }

    public static boolean isSportsTabEnabled() {
        return true;
    }

    public static boolean isStatsEnabled() {
        return true;
    }

    public static boolean isSummaryTabEnabled() {
        return true;
    }

    public static boolean isTabletLayout() {
        return false;
    }

    public static boolean isTabsEnabled() {
        return true;
    }

    public static boolean isTipsEnabled() {
        return true;
    }

    public static boolean isTipsTabEnabled() {
        return true;
    }

    public static boolean isVideoLiveEnabled() {
        return true;
    }

    public static boolean isVideoLiveLeague(String leagueId) {
        return true;
    }

    public static boolean showAllTab() {
        return true;
    }

    public static boolean showFocusTab() {
        return true;
    }

    public static boolean showOngoingTab() {
        return true;
    }

    public static boolean showResultTab() {
        return true;
    }

    public static boolean showScheduleTab() {
        return true;
    }
}
