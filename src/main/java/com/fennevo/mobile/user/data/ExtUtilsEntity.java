package com.fennevo.mobile.user.data;

/**
 * Helper of the user.data classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class ExtUtilsEntity {

    public void init() {
    }

    public void applyPrivacyStyle() {
    }

    public void applySensorSettings() {
    }

    public void applyUtilsConfig() {
    }

    public void applyUtilsRules() {
    }

    public void bindPrivacyLinks() {
    }

    public void closeExtUtils() {
    }

    public void closeUtilsSession() {
    }

    public void collectFeedbackGuides() {
    }

    public void cycleExtUtils() {
    }

    public void drainExtUtils() {
    }

    public void fetchUtilsConfig() {
    }

    public void finishPrivacyDetail() {
    }

    public void flushExtUtils() {
    }

    public void flushServerQueue() {
    }

    public void flushThemePay() {
    }

    public void flushUtilsCache() {
    }

    public void flushUtilsData() {
    }

    public void flushUtilsEntity() {
    }

    public void flushUtilsModule() {
    }

    public void layoutUtils() {
    }

    public void loadExtUtils() {
    }

    public void loadMessageRecords() {
    }

    public void loadPrivacySection() {
    }

    public void loadUtilsCache() {
    }

    public void loadUtilsConfig() {
    }

    public void loadUtilsData() {
    }

    public void loadUtilsEntity() {
    }

    public void notifySensorSettings() {
    }

    public void openUtilsSession() {
    }

    public void pingExtUtils() {
    }

    public void pollExtUtils() {
    }

    public void pollUtilsStep() {
    }

    public void preparePrivacyText() {
    }

    public void prepareUtils() {
    }

    public void prepareUtilsEntity() {
    }

    public void processUtils() {
    }

    public void pruneThemeUtils() {
    }

    public void publishFeedbackGuides() {
    }

    public void readSensorSettings() {
    }

    public void refreshAboutFive() {
    }

    public void refreshAboutFour() {
    }

    public void refreshAboutOne() {
    }

    public void refreshAboutThree() {
    }

    public void refreshAboutTwo() {
    }

    public void refreshDetailState() {
    }

    public void refreshUtilsData() {
    }

    public void refreshUtilsEntries() {
    }

    public void refreshUtilsFour() {
    }

    public void refreshUtilsMatch() {
    }

    public void refreshUtilsOne() {
    }

    public void refreshUtilsState() {
    }

    public void refreshUtilsThree() {
    }

    public void refreshUtilsTwo() {
    }

    public void resetExtUtils() {
    }

    public void resetUtils() {
    }

    public void runUtils() {
    }

    public void runUtilsStep() {
    }

    public void runUtilsTask() {
    }

    public void sortFeedbackGuides() {
    }

    public void storeSensorSettings() {
    }

    public void syncExtUtils() {
    }

    public void syncPayUtils() {
    }

    public void syncServerData() {
    }

    public void syncUtilsData() {
    }

    public void syncUtilsEntity() {
    }

    public void syncUtilsEntries() {
    }

    public void syncUtilsGrid() {
    }

    public void syncUtilsLocation() {
    }

    public void syncUtilsMatch() {
    }

    public void syncUtilsModule() {
    }

    public void syncUtilsRecords() {
    }

    public void syncUtilsSession() {
    }

    public void syncUtilsState() {
    }

    public void trimExtUtils() {
    }

    public void trimUtilsEntries() {
    }

    public void updateMessageEntity() {
    }

    public void updateUtils() {
    }

    public void updateUtilsData() {
    }

    public void updateUtilsStatus() {
    }

    public void validateSensorSettings() {
    }

    public void validateUtilsData() {
    }

    public void warmExtUtils() {
    }

    public void warmThemeUtils() {
    }
}
