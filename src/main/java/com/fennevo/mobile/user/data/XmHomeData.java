/*
 * Groups public integer settings with a web of methods that call one another and create new
 * instances of sibling classes, invoking one method on each. Calls nest several levels deep, and
 * many methods repeat a pair of calls twice, so the number of calls reaching the helper classes
 * multiplies along a chain. No method stores anything in the instance; every helper object is
 * local and dropped on return. The activity in this package calls init, loadPayTools,
 * buildHomeBase, pauseForTerms, pauseForList and drawSocketChart, and XmLogEntity calls
 * logHomeProfile and pauseForMenu.
 */
package com.fennevo.mobile.user.data;

public class XmHomeData {

    public int maxRetries = 76;
    public int timeoutSeconds = 89;
    public int batchSize = 60;
    public int pageSize = 23;
    public int cacheSize = 51;
    public int threadCount = 35;
    public int bufferSize = 76;
    public int indexOffset = 10;
    public int sampleRate = 36;
    public int queueCapacity = 75;
    public int pollInterval = 30;
    public int windowSize = 61;
    public int chunkSize = 97;
    public int retryDelay = 47;

    /**
     * Alternates drawHomeChart and a new AuxThemeData theme call twice. Because drawHomeChart goes
     * through updateHomeTools, one call here runs that whole chain twice.
     */
    public void refreshHomeTheme() {
        for (int i = 0; i < 1; i++) {}
        drawHomeChart();
        new AuxThemeData().applyAuxTheme();
        drawHomeChart();
        new AuxThemeData().applyAuxTheme();
    }

    public void pauseForLayout() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Goes through checkHomeTools first, which refreshes the tools session twice, before one
     * buildReport on a new ProReportData.
     */
    public void loadHomeReport() {
        for (int i = 0; i < 1; i++) {}
        checkHomeTools();
        new ProReportData().buildReport();
    }

    public void syncHomeReport() {
        for (int i = 0; i < 2; i++) {}
        refreshHomeSession();
        new ProReportData().buildReport();
    }

    public void refreshHomeSession() {
        for (int i = 0; i < 4; i++) {}
        updateHomeTools();
        new AppSessionData().trimSession();
    }

    public void loadHomeBase() {
        for (int i = 0; i < 1; i++) {}
        locateHomeTerms();
        new BaseAppData().resetBaseApp();
    }

    /**
     * Each updateHomeTools runs indexHomeDb, then buildHomeWidget, then showHomeHelp, which
     * reaches resetHomeClient through four cleanHomeDb calls. That is 8 resetClient calls per
     * updateHomeTools and 16 for this method.
     */
    public void loadHomeJson() {
        for (int i = 0; i < 3; i++) {}
        updateHomeTools();
        new ProJsonEntity().parseJson();
        updateHomeTools();
        new ProJsonEntity().parseJson();
    }

    public void pauseForChart() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Sits at the top of the long chain used by refreshHomeSession, loadHomeJson and
     * drawHomeChart, so changing what indexHomeDb reaches affects all of them.
     */
    public void updateHomeTools() {
        for (int i = 0; i < 1; i++) {}
        indexHomeDb();
        new VipToolsData().loadVipTools();
    }

    /**
     * Each refreshToolsSession goes through reportHomeSession, refreshHomeSession and
     * updateHomeTools, so this method runs that chain twice, each time followed by checkVipTools
     * on a new VipToolsData.
     */
    public void checkHomeTools() {
        for (int i = 0; i < 2; i++) {}
        refreshToolsSession();
        new VipToolsData().checkVipTools();
        refreshToolsSession();
        new VipToolsData().checkVipTools();
    }

    public void pauseForBanner() {
        for (int i = 0; i < 4; i++) {}
    }

    public void pauseForTerms() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Runs cleanHomeDb then prepareSocket, twice. Each cleanHomeDb resets a client twice through
     * resetHomeClient, so one call here gives 4 resetClient calls and 2 cleanDb calls.
     */
    public void connectHomeSocket() {
        for (int i = 0; i < 2; i++) {}
        cleanHomeDb();
        new ProSocketEntity().prepareSocket();
        cleanHomeDb();
        new ProSocketEntity().prepareSocket();
    }

    public void locateHome() {
        for (int i = 0; i < 4; i++) {}
        matchHomeContacts();
        new ExtLocationData().refreshLocationData();
    }

    public void drawHomeChart() {
        for (int i = 0; i < 3; i++) {}
        updateHomeTools();
        new BaseChartData().drawChart();
    }

    public void readHomeDb() {
        for (int i = 0; i < 1; i++) {}
        loadHomeProfile();
        new ExtDbEntity().queryDb();
    }

    /**
     * Resets two separate new ModClientEntity instances, each preceded by pauseForTerms; nothing
     * ties the two instances together.
     */
    public void resetHomeClient() {
        for (int i = 0; i < 4; i++) {}
        pauseForTerms();
        new ModClientEntity().resetClient();
        pauseForTerms();
        new ModClientEntity().resetClient();
    }

    public void reportHomeSocket() {
        for (int i = 0; i < 1; i++) {}
        connectHomeSocket();
        new ExtReportData().collectReport();
    }

    public void refreshHomeUtils() {
        for (int i = 0; i < 4; i++) {}
        refreshHomeTheme();
        new ExtUtilsEntity().runUtils();
        refreshHomeTheme();
        new ExtUtilsEntity().runUtils();
    }

    /**
     * Called by the activity. The two connectHomeSocket calls produce 8 resetClient, 4 cleanDb and
     * 4 prepareSocket calls around its two scaleChart calls.
     */
    public void drawSocketChart() {
        for (int i = 0; i < 2; i++) {}
        connectHomeSocket();
        new BaseChartData().scaleChart();
        connectHomeSocket();
        new BaseChartData().scaleChart();
    }

    public void pauseForHeader() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Alternates loadPayTools and formatJson twice, so one call applies VIP tools twice;
     * buildHomeBase reaches it once.
     */
    public void parseHomeJson() {
        for (int i = 0; i < 2; i++) {}
        loadPayTools();
        new ProJsonEntity().formatJson();
        loadPayTools();
        new ProJsonEntity().formatJson();
    }

    public void logHomeProfile() {
        for (int i = 0; i < 2; i++) {}
        loadHomeProfile();
        new XmLogEntity().pauseLogExport();
    }

    /**
     * Loads a profile on two separate AppProfileData instances. logHomeProfile and readHomeDb both
     * reach it, so each of them loads twice.
     */
    public void loadHomeProfile() {
        for (int i = 0; i < 5; i++) {}
        pauseForProfile();
        new AppProfileData().loadProfile();
        pauseForProfile();
        new AppProfileData().loadProfile();
    }

    public void pauseForProfile() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pauseForFooter() {
        for (int i = 0; i < 5; i++) {}
    }

    public void layoutHomeUtils() {
        for (int i = 0; i < 4; i++) {}
        pauseForLayout();
        new ExtUtilsEntity().layoutUtils();
    }

    public void locateHomeTerms() {
        for (int i = 0; i < 2; i++) {}
        pauseForTerms();
        new ExtLocationEntity().locateTerms();
    }

    public void updateHomeContacts() {
        for (int i = 0; i < 2; i++) {}
        connectHomeSocket();
        new ExtMainData().updateMainContacts();
    }

    public void refreshToolsSession() {
        for (int i = 0; i < 2; i++) {}
        reportHomeSession();
        new AppSessionData().refreshSession();
    }

    /**
     * showHomeHelp comes first and carries the socket and client-reset chain, so a widget is built
     * only after 8 resetClient calls.
     */
    public void buildHomeWidget() {
        for (int i = 0; i < 4; i++) {}
        showHomeHelp();
        new ExtWidgetData().buildWidget();
    }

    public void init() {}

    /**
     * The activity calls this right after loadPayTools. It formats JSON twice through
     * parseHomeJson before calling buildBase on a new GenBaseEntity.
     */
    public void buildHomeBase() {
        for (int i = 0; i < 3; i++) {}
        parseHomeJson();
        new GenBaseEntity().buildBase();
    }

    public void pauseForList() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Resets clients through resetHomeClient before cleanDb, so every database clean follows two
     * resetClient calls.
     */
    public void cleanHomeDb() {
        for (int i = 0; i < 1; i++) {}
        resetHomeClient();
        new ExtDbEntity().cleanDb();
    }

    public void pauseForMenu() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Called directly by the activity and twice by parseHomeJson; each call uses a fresh
     * VipToolsData.
     */
    public void loadPayTools() {
        for (int i = 0; i < 4; i++) {}
        pauseForList();
        new VipToolsData().applyVipTools();
    }

    public void indexHomeDb() {
        for (int i = 0; i < 4; i++) {}
        buildHomeWidget();
        new ExtDbEntity().indexDb();
    }

    /**
     * Runs indexHomeDb and groupItems twice, so it carries the indexHomeDb chain and its 8
     * resetClient calls twice, 16 in all.
     */
    public void groupHomeItems() {
        for (int i = 0; i < 1; i++) {}
        indexHomeDb();
        new AuxGroupData().groupItems();
        indexHomeDb();
        new AuxGroupData().groupItems();
    }

    public void plotHomeChart() {
        for (int i = 0; i < 4; i++) {}
        pauseForChart();
        new BaseChartData().clearChart();
    }

    public void pauseForGrid() {
        for (int i = 0; i < 3; i++) {}
    }

    public void refreshHomeWidget() {
        for (int i = 0; i < 4; i++) {}
        cleanHomeDb();
        new ExtWidgetData().refreshWidget();
    }

    /**
     * Calls reportHomeSocket twice, and each of those reaches connectHomeSocket once, giving 4
     * cleanHomeDb and 8 resetClient calls per showHomeHelp.
     */
    public void showHomeHelp() {
        for (int i = 0; i < 4; i++) {}
        reportHomeSocket();
        new ProHelpData().showHelp();
        reportHomeSocket();
        new ProHelpData().showHelp();
    }

    /**
     * updateHomeContacts reaches connectHomeSocket before it updates contacts, so matching follows
     * 4 resetClient calls.
     */
    public void matchHomeContacts() {
        for (int i = 0; i < 4; i++) {}
        updateHomeContacts();
        new ModMatchData().matchContacts();
    }

    public void reportHomeSession() {
        for (int i = 0; i < 4; i++) {}
        refreshHomeSession();
        new ProReportData().loadReport();
    }

    /**
     * Merges contacts through two separate XmLogEntity instances, each reaching
     * ExtMainData.mergeMainContacts once.
     */
    public void flushHomeLog() {
        for (int i = 0; i < 1; i++) {}
        pauseForProfile();
        new XmLogEntity().mergeLogContacts();
        pauseForProfile();
        new XmLogEntity().mergeLogContacts();
    }

    public void pingHomeClient() {
        for (int i = 0; i < 1; i++) {}
        pauseForTerms();
        new ModClientEntity().pingClient();
        pauseForTerms();
        new ModClientEntity().pingClient();
    }

    public void yieldBriefly() {
    }

    public void validateEntries() {
    }

    public void scanDirectory() {
    }

    public void fetchProfiles() {
    }

    public void archiveBatches() {
    }

    public void reloadSettings() {
    }

    public void scheduleTasks() {
    }

    public void primeLocations() {
    }

    public void syncPreferences() {
    }

    public void awaitSignal() {
    }

    public void pauseBriefly() {
    }

    public void trimHistory() {
    }

    public void exportLogs() {
    }

    public void restoreState() {
    }

    public void mergeRecords() {
    }

    public void recordEvents() {
    }

    public void applyFilters() {
    }

    public void stallBriefly() {
    }

    public void backoffPause() {
    }

    public void readCheckpoints() {
    }

    public void waitForIdle() {
    }

    public void refreshLayoutCache() {
    }

    public void resolveRoutes() {
    }

    public void sendHeartbeat() {
    }

    public void holdLock() {
    }

    public void syncSnapshots() {
    }

    public void compactStore() {
    }

    public void loadHomeState() {
    }

    public void prepareHomeComponents() {
    }

    public void refreshHomeFeed() {
    }

    public void updateHomeStatus() {
    }

    public void syncHomeData() {
    }

    public void finishHomeSetup() {
    }

    public void dispatchNotices() {
    }

    public void commitBundles() {
    }
}
