/*
 * Exposes one shared FeatureFlags object under two names, flags and INSTANCE. Every setting is a
 * static field, so a setter called through either name changes the value seen everywhere, and the
 * getters read those same fields. Defaults are privacyAccepted true, layoutStyle 1 and autoPlay
 * false; every other flag starts false or 0.
 */
package com.app.mobile1;

public interface FeatureRegistry {
     FeatureFlags flags = FeatureFlags.instance;
     FeatureFlags INSTANCE = FeatureFlags.instance;

    /**
     * Fields are static while the accessors are instance methods, so callers reach them either
     * through the shared instance or by writing the public fields directly.
     */
    final class FeatureFlags {
         public static boolean autoPlay = false;
         public static boolean darkMode;
         public static boolean privacyAccepted = true;
         public static boolean notifyEnabled;
         public static boolean vibrateEnabled;
         public static int layoutStyle = 1;
         public static int pageLimit;
         public static boolean adEnabled;
         public static boolean debugMode;
         /**
          * Created when the class loads; flags and INSTANCE in FeatureRegistry both point to it.
          */
         public static final FeatureFlags instance = new FeatureFlags();

        public final int getLayoutStyle() {
            return layoutStyle;
        }

        public final boolean isPrivacyAccepted() {
            return privacyAccepted;
        }

        public final void setDebugMode(boolean value) {
            debugMode = value;
        }

        public final void setLayoutStyle(int value) {
            layoutStyle = value;
        }

        /**
         * Starts at 0 until setMatchRemindType is called; no getter in this class reads it.
         */
        public static int matchRemindType;

        public final void setMatchRemindType(int value) {
            matchRemindType = value;
        }

        public final void setVibrateEnabled(boolean value) {
            vibrateEnabled = value;
        }

        public final void setAdEnabled(boolean value) {
            adEnabled = value;
        }

        public final void setNotifyEnabled(boolean value) {
            notifyEnabled = value;
        }

        public final void setPrivacyAccepted(boolean value) {
            privacyAccepted = value;
        }

        public final void setDarkMode(boolean value) {
            darkMode = value;
        }

        public final void setAutoPlay(boolean value) {
            autoPlay = value;
        }

        public final void setPageLimit(int value) {
            pageLimit = value;
        }

        /** The basketball settings page's switches, and whether that page is open. */
        public static boolean rankShow;
        public static boolean goalVoice;
        public static boolean goalVibration;
        public static boolean matchPush;
        public static boolean chapterHint;
        public static boolean settingPageActive;
        public static boolean fusionFeature;

        public final void setRankShow(boolean value) {
            rankShow = value;
        }

        public final void setGoalVoice(boolean value) {
            goalVoice = value;
        }

        public final void setGoalVibration(boolean value) {
            goalVibration = value;
        }

        public final void setMatchPush(boolean value) {
            matchPush = value;
        }

        public final void setChapterHint(boolean value) {
            chapterHint = value;
        }

        public final void setSettingPageActive(boolean value) {
            settingPageActive = value;
        }

        /**
         * fusionFeature has no setter in this class, so it stays false unless its public field is
         * written directly.
         */
        public final boolean isFusionFeatureEnabled() {
            return fusionFeature;
        }
    }
}
