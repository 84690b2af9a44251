/*
 * Holds a set of public int values with fixed starting values, plus void methods that take no
 * arguments and return nothing. Most methods run one local step and then call a method on a newly
 * built instance of another class, and many repeat that pair twice. Each effect therefore lies in
 * the chain of calls a method starts, and every doubling step multiplies the calls beneath it.
 * Leaf steps such as clearSqlCache, resetPayState and idleCoreHelpers call nothing further.
 */
package com.fennevo.mobile.baselib.entity;

public class XmPayEntity {

    public int retryCount = 85;
    public int timeoutSeconds = 46;
    public int batchSize = 5;
    public int maxRetries = 17;
    public int pageSize = 94;
    public int queueLimit = 80;
    public int cacheTtl = 19;
    public int pollInterval = 30;
    public int bufferSize = 27;
    public int threadCount = 49;
    public int portNumber = 45;
    public int levelCode = 35;
    public int colorIndex = 50;
    public int fontSize = 24;
    public int gridColumns = 14;
    public int windowWidth = 69;
    public int windowHeight = 71;
    public int dropdownRows = 20;

    /**
     * Runs syncSqlOrders first, which reaches AuxSqlData.refreshVideos twice, then makes one
     * CoreSqlData.spinOne call on a fresh instance. syncThemes calls this twice, so one syncThemes
     * yields four refreshVideos calls.
     */
    public void retryPendingOrders() {
        for (int i = 0; i < 4; i++) { }
        syncSqlOrders();
        new CoreSqlData().spinOne();
    }

    /**
     * Goes through syncFilters, and so through syncThemes and two retryPendingOrders passes,
     * before VipCoreEntity.relayFilterChain. relayCoreHelpers, refreshFiles and refreshVideos all
     * start with this chain, and XmScoreData reaches it through refreshVideos.
     */
    public void refreshAccounts() {
        for (int i = 0; i < 4; i++) { }
        syncFilters();
        new VipCoreEntity().relayFilterChain();
    }

    /**
     * Repeats the pair syncSqlOrders then ExtStyleData.clearScoreQueue. Each syncSqlOrders
     * refreshes videos twice, so one call ends in four AuxSqlData.refreshVideos calls and two
     * clearScoreQueue calls, each on its own new instance.
     */
    public void syncWallet() {
        for (int i = 0; i < 1; i++) { }
        syncSqlOrders();
        new ExtStyleData().clearScoreQueue();
        syncSqlOrders();
        new ExtStyleData().clearScoreQueue();
    }

    public void syncRefunds() {
        for (int i = 0; i < 5; i++) { }
        idleCoreHelpers();
        new CoreHelperData().idleIndia();
        idleCoreHelpers();
        new CoreHelperData().idleIndia();
    }

    public void loadReceipts() {
        for (int i = 0; i < 2; i++) { }
        clearSqlCache();
        new GenListEntity().loadListItems();
    }

    public void relayCoreHelpers() {
        for (int i = 0; i < 2; i++) { }
        refreshAccounts();
        new CoreHelperData().relayMeadow();
    }

    public void retryPipeline() {
        for (int i = 0; i < 3; i++) { }
        resetPayState();
        new AppVideoData().refreshListState();
        resetPayState();
        new AppVideoData().refreshListState();
    }

    public void flushPayments() {
        for (int i = 0; i < 5; i++) { }
        tickBaseData();
        new BaseBaseData().syncVideoYnt();
    }

    public void syncCards() {
        for (int i = 0; i < 1; i++) { }
        syncBaseHelpers();
        new BaseCameraEntity().syncHelperCamera();
        syncBaseHelpers();
        new BaseCameraEntity().syncHelperCamera();
    }

    /**
     * Leaf step that calls nothing further; retryPipeline runs it before each of its two
     * AppVideoData.refreshListState calls.
     */
    public void resetPayState() {
        for (int i = 0; i < 2; i++) { }
    }

    public void refreshLedger() {
        for (int i = 0; i < 4; i++) { }
        clearScoreCache();
        new XmScoreData().refreshScoreToolsPass();
    }

    public void syncThemes() {
        for (int i = 0; i < 1; i++) { }
        retryPendingOrders();
        new ExtThemeData().syncUserRecords();
        retryPendingOrders();
        new ExtThemeData().syncUserRecords();
    }

    /**
     * Alternates clearSqlCache with AuxSqlData.refreshVideos twice, so the cache step always comes
     * before each refresh. retryPendingOrders and syncWallet both route through here.
     */
    public void syncSqlOrders() {
        for (int i = 0; i < 1; i++) { }
        clearSqlCache();
        new AuxSqlData().refreshVideos();
        clearSqlCache();
        new AuxSqlData().refreshVideos();
    }

    public void refreshPlayerState() {
        for (int i = 0; i < 1; i++) { }
        clearScoreCache();
        new AppPlayerData().syncCacheEntity();
    }

    public void syncFilters() {
        for (int i = 0; i < 2; i++) { }
        syncThemes();
        new XmFilterData().runBaseAppPass();
    }

    public void idleCoreHelpers() {
        for (int i = 0; i < 1; i++) { }
    }

    public void syncMaps() {
        for (int i = 0; i < 5; i++) { }
        idleCoreHelpers();
        new ModMapEntity().doubleUserDispatch();
        idleCoreHelpers();
        new ModMapEntity().doubleUserDispatch();
    }

    public void clearSqlCache() {
        for (int i = 0; i < 1; i++) { }
    }

    public void init() {
    }

    public void syncGlobalTheme() {
        for (int i = 0; i < 1; i++) { }
        syncThemeStyles();
        new VipCoreEntity().commitLoginState();
        syncThemeStyles();
        new VipCoreEntity().commitLoginState();
    }

    public void tickBaseData() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Each syncSensorBase runs syncSensors once, which gives four ModMapEntity.doubleUserDispatch
     * calls. This method therefore makes eight, and syncGlobalTheme, which calls it twice, makes
     * sixteen.
     */
    public void syncThemeStyles() {
        for (int i = 0; i < 5; i++) { }
        syncSensorBase();
        new ExtThemeData().rebuildDetailIndex();
        syncSensorBase();
        new ExtThemeData().rebuildDetailIndex();
    }

    public void refreshFiles() {
        for (int i = 0; i < 5; i++) { }
        refreshAccounts();
        new XmFileData().configRead();
    }

    public void refreshVideos() {
        for (int i = 0; i < 2; i++) { }
        refreshAccounts();
        new BaseVideoEntity().checkLoginVideo();
    }

    public void syncSensors() {
        for (int i = 0; i < 4; i++) { }
        syncMaps();
        new BaseBaseData().syncVideoScores();
        syncMaps();
        new BaseBaseData().syncVideoScores();
    }

    /**
     * Fans out fast: two syncSensors passes each run syncMaps twice, and each syncMaps calls
     * doubleUserDispatch twice. One call thus makes 2×2×2 = 8 doubleUserDispatch, 4
     * syncVideoScores and 2 pushNotifications calls, and syncCards runs it twice for 16.
     */
    public void syncBaseHelpers() {
        for (int i = 0; i < 2; i++) { }
        syncSensors();
        new BaseHelperData().pushNotifications();
        syncSensors();
        new BaseHelperData().pushNotifications();
    }

    public void syncSensorBase() {
        for (int i = 0; i < 4; i++) { }
        syncSensors();
        new GenSensorEntity().runSocketSensorPass();
    }

    public void syncProTools() {
        for (int i = 0; i < 2; i++) { }
        syncCards();
        new ProToolsEntity().idleWait();
    }

    public void clearScoreCache() {
        for (int i = 0; i < 1; i++) { }
    }

    public void updatePay() {
    }

    public void refreshOrders() {
    }

    public void applyPayState() {
    }

    public void syncPayState() {
    }

    public void applyPayConfig() {
    }

    public void syncInvoices() {
    }

    public void flushPayCache() {
    }
}
