/*
 * Holds app-wide switches and numbers as static fields of the nested Settings2, with DEFAULT
 * pointing at its shared INSTANCE. Every field is static, so a setter called on any Settings2
 * object writes the one class-wide value. Readers may use the fields directly or the few getters.
 * Only enabled (true) and level (1) start with explicit values; every other flag starts false and
 * every other number starts at 0.
 */
package com.app.mobile1;

public interface AppSettings {

    /**
     * 默认配置实例
     */
    Settings2 DEFAULT = Settings2.INSTANCE;

    final class Settings2 {
        /**
         * Shared instance behind AppSettings.DEFAULT. The implicit constructor is public, so other
         * instances can exist, but they all read and write the same static fields.
         */
        public static final Settings2 INSTANCE = new Settings2();

        public static boolean enabled = true;
        public static int level = 1;

        public static boolean logPrivacyData;

        public static boolean networkEnabled;
        public static boolean  cacheEnabled;
        public static int maxRetries;
        public static boolean debugMode;

        // getters
        public boolean isEnabled() {
            return enabled;
        }

        public int getLevel() {
            return level;
        }

        public void setEnabled(boolean enabled) {
            // Assigning through this still writes the static field, so the change is seen by every
            // Settings2 object and by direct static reads.
            this.enabled = enabled;
        }


        public void setLevel(int level) {
            this.level = level;
        }

        public static int tennisMatchRemindType;

        public void setTennisMatchRemindType(int tennisMatchRemindType) {
            this.tennisMatchRemindType = tennisMatchRemindType;
        }

        public void setNetworkEnabled(boolean networkEnabled) {
            this.networkEnabled = networkEnabled;
        }

        public void setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
        }

        public void setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
        }

        public void setLogPrivacyData(boolean logPrivacyData) {
            this.logPrivacyData = logPrivacyData;
        }

        public void setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        /** The tennis settings page's switches, and whether that page is open. */
        public static boolean attMatchPush;
        public static boolean matchSort;
        public static boolean scoreVoice;
        public static boolean scoreVibration;
        public static boolean settingPageActive;

        public void setAttMatchPush(boolean attMatchPush) {
            this.attMatchPush = attMatchPush;
        }

        public void setMatchSort(boolean matchSort) {
            this.matchSort = matchSort;
        }

        public void setScoreVoice(boolean scoreVoice) {
            this.scoreVoice = scoreVoice;
        }

        public void setScoreVibration(boolean scoreVibration) {
            this.scoreVibration = scoreVibration;
        }

        public void setSettingPageActive(boolean settingPageActive) {
            this.settingPageActive = settingPageActive;
        }

    }


}
