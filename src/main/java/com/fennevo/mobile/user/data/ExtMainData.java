package com.fennevo.mobile.user.data;

/**
 * Helper of the user.data classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class ExtMainData {

    public void init() {
    }

    public void applyMainConfig() {
    }

    public void applyMainStatus() {
    }

    public void buildMainGrid() {
    }

    public void buildMainIndex() {
    }

    public void checkMainState() {
    }

    public void clearMainCache() {
    }

    public void commitMainComponents() {
    }

    public void flushChartExtra() {
    }

    public void flushMainQueue() {
    }

    public void flushMainState() {
    }

    public void idleMainB() {
    }

    public void idleMainD() {
    }

    public void idleProfileMain() {
    }

    public void loadMainComponents() {
    }

    public void loadMainConfig() {
    }

    public void loadMainMedia() {
    }

    public void mergeMainContacts() {
    }

    public void prepareChart() {
    }

    public void prepareMainMedia() {
    }

    public void readMainCache() {
    }

    public void recursiveGroupMain() {
    }

    public void refreshAppCache() {
    }

    public void refreshAppMain() {
    }

    public void refreshBaseMain() {
    }

    public void refreshCameraMain() {
    }

    public void refreshChartCache() {
    }

    public void refreshClientCache() {
    }

    public void refreshClientMain() {
    }

    public void refreshConfigMain() {
    }

    public void refreshConstraintMain() {
    }

    public void refreshCoreCache() {
    }

    public void refreshCoreMain() {
    }

    public void refreshCoreState() {
    }

    public void refreshDataMain() {
    }

    public void refreshDbMain() {
    }

    public void refreshFeedbackMain() {
    }

    public void refreshFileMain() {
    }

    public void refreshFilterMain() {
    }

    public void refreshFontMain() {
    }

    public void refreshGridCache() {
    }

    public void refreshGridMain() {
    }

    public void refreshGroupCache() {
    }

    public void refreshGroupMain() {
    }

    public void refreshHomeMain() {
    }

    public void refreshImageMain() {
    }

    public void refreshJsonGroup() {
    }

    public void refreshJsonMain() {
    }

    public void refreshLocationMain() {
    }

    public void refreshLogMain() {
    }

    public void refreshLoginMain() {
    }

    public void refreshMainCache() {
    }

    public void refreshMainData() {
    }

    public void refreshMainList() {
    }

    public void refreshMainState() {
    }

    public void refreshMainSummary() {
    }

    public void refreshMediaMain() {
    }

    public void refreshMessageMain() {
    }

    public void refreshModelMain() {
    }

    public void refreshModuleCache() {
    }

    public void refreshModuleMain() {
    }

    public void refreshNotifyMain() {
    }

    public void refreshPrivacyMain() {
    }

    public void refreshProfileMain() {
    }

    public void refreshQueryMain() {
    }

    public void refreshReportMain() {
    }

    public void refreshRunnerCache() {
    }

    public void refreshSessionMain() {
    }

    public void refreshSocketMain() {
    }

    public void refreshSortMain() {
    }

    public void refreshSqlMain() {
    }

    public void refreshStyleMain() {
    }

    public void refreshTermsMain() {
    }

    public void refreshThemeMain() {
    }

    public void refreshUserMain() {
    }

    public void refreshUtilsCache() {
    }

    public void refreshUtilsMain() {
    }

    public void refreshUtilsSource() {
    }

    public void refreshVideoMain() {
    }

    public void refreshWidgetCache() {
    }

    public void releaseMainMedia() {
    }

    public void renderChart() {
    }

    public void renderMainGuide() {
    }

    public void resetMainIndex() {
    }

    public void resolveMainConfig() {
    }

    public void runChartMain() {
    }

    public void runMainCycle() {
    }

    public void saveMainReport() {
    }

    public void sortMainIndex() {
    }

    public void syncCoreRecords() {
    }

    public void syncHomeMain() {
    }

    public void syncLocationMain() {
    }

    public void syncLocationRecords() {
    }

    public void syncMainCache() {
    }

    public void syncMainData() {
    }

    public void syncMainExtensions() {
    }

    public void syncMainState() {
    }

    public void syncScoreMain() {
    }

    public void syncThemeMain() {
    }

    public void updateMainContacts() {
    }

    public void updateMainState() {
    }

    public void updateMainStyle() {
    }

    public void updateMainWidgets() {
    }

    public void verifyMainAuth() {
    }

    public void writeMainCache() {
    }
}
