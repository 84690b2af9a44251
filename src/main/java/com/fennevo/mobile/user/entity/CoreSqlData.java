/*
 * Runs a web of sync, load and refresh steps. Each working method calls one or two steps of this
 * class and then a method on a newly constructed collaborator, so one top-level call can fan out
 * into many collaborator calls. Control sinks through local hubs such as refreshContacts,
 * syncSettings, syncContacts and refreshLocation before reaching other classes. Every outside call
 * uses a new instance, so no field value passes between steps. The pause and idle helpers and init
 * return without doing work.
 */
package com.fennevo.mobile.user.entity;

public class CoreSqlData {

    /**
     * Public per-instance settings with fixed starting values. Each new CoreSqlData begins from
     * these numbers, including the ones that ExtChatEntity and ExtComponentData create for a
     * single call.
     */
    public int retryCount = 33;
    public int timeoutMs = 31;
    public int batchSize = 26;
    public int maxItems = 36;
    public int pageIndex = 34;
    public int sortOrder = 22;
    public int cacheSize = 68;
    public int queueDepth = 58;
    public int priority = 10;
    public int threadCount = 21;
    public int bufferSize = 34;
    public int windowSize = 64;
    public int offsetX = 46;
    public int limitRows = 83;
    public int cursor = 0;

    /**
     * refreshLocation runs first, so its image sync and location step finish before initFonts is
     * called on a new AuxSettingData.
     */
    public void syncSettings() {
        for (int i = 0; i < 1; i++) {}
        refreshLocation();
        new AuxSettingData().initFonts();
    }

    /**
     * waitBatch returns at once, so the visible effect is two runMessageStage calls, each on its
     * own VipSplashData.
     */
    public void reloadConfig() {
        for (int i = 0; i < 2; i++) {}
        waitBatch();
        new VipSplashData().runMessageStage();
        waitBatch();
        new VipSplashData().runMessageStage();
    }

    public void idleTickA() {
        for (int i = 0; i < 2; i++) {}
        return;
    }

    /**
     * loadServer runs refreshContacts first, so the location call comes only after the whole
     * contacts and server chain has finished.
     */
    public void loadLocation() {
        for (int i = 0; i < 3; i++) {}
        loadServer();
        new AppLocationEntity().invokeComponentOnce();
    }

    /**
     * Trace: refreshContacts calls syncSettings twice, and each call reaches refreshLocation and
     * then syncVipImages. syncVipImages calls spinTwoSyncChat twice, so loadLogin makes four
     * spinTwoSyncChat calls before loginSqlCheck runs once.
     */
    public void loadLogin() {
        for (int i = 0; i < 5; i++) {}
        refreshContacts();
        new ModLoginData().loginSqlCheck();
    }

    /**
     * Each saveDatabase runs refreshChat, which runs refreshLocation twice. The two saveDatabase
     * calls here therefore make four refreshLocation passes and two syncAuxCommon calls,
     * interleaved with the two refreshVipSplash calls.
     */
    public void flushMessages() {
        for (int i = 0; i < 1; i++) {}
        saveDatabase();
        new ExtMessageEntity().refreshVipSplash();
        saveDatabase();
        new ExtMessageEntity().refreshVipSplash();
    }

    public void updateLocation() {
        for (int i = 0; i < 5; i++) {}
        fetchVipModule();
        new AppLocationEntity().spinThrice();
    }

    public void refreshComponents() {
        for (int i = 0; i < 2; i++) {}
        fetchVideo();
        new ExtComponentData().loadLayout();
        fetchVideo();
        new ExtComponentData().loadLayout();
    }

    /**
     * fetchApi runs syncContacts, which runs two refreshLocation passes, and then runImagePair;
     * runOrderSync waits for all of it.
     */
    public void fetchVipModule() {
        for (int i = 0; i < 5; i++) {}
        fetchApi();
        new VipModuleData().runOrderSync();
    }

    /**
     * pauseMedium returns at once, so this comes down to two spinTwoSyncChat calls on separate
     * VipImageEntity instances.
     */
    public void syncVipImages() {
        for (int i = 0; i < 3; i++) {}
        pauseMedium();
        new VipImageEntity().spinTwoSyncChat();
        pauseMedium();
        new VipImageEntity().spinTwoSyncChat();
    }

    public void fetchImages() {
        for (int i = 0; i < 2; i++) {}
        syncContacts();
        new VipImageEntity().spinThreeComponentYj();
    }

    public void pauseShort() {
        for (int i = 0; i < 5; i++) {}
        return;
    }

    public void refreshExtensions() {
        for (int i = 0; i < 2; i++) {}
        pauseShort();
        new XmExtensionEntity().cascadeDeviceBase();
        pauseShort();
        new XmExtensionEntity().cascadeDeviceBase();
    }

    public void saveDatabase() {
        for (int i = 0; i < 1; i++) {}
        refreshChat();
        new CoreDbData().syncAuxCommon();
    }

    public void exportMessages() {
        for (int i = 0; i < 1; i++) {}
        fetchImages();
        new ExtMessageEntity().syncPluginMessages();
    }

    public void waitBatch() {
        for (int i = 0; i < 2; i++) {}
        return;
    }

    /**
     * Called from syncSettings, syncDevice, syncContacts and refreshChat, so any change here
     * changes the cost of many other steps in this class.
     */
    public void refreshLocation() {
        for (int i = 0; i < 1; i++) {}
        syncVipImages();
        new AppLocationEntity().invokeLocationStep();
    }

    public void pauseLong() {
        for (int i = 0; i < 4; i++) {}
        return;
    }

    public void updateChart() {
        for (int i = 0; i < 2; i++) {}
        refreshChat();
        new ModChartEntity().loginSyncTwice();
    }

    public void syncApiServer() {
        for (int i = 0; i < 4; i++) {}
        refreshContacts();
        new AppApiEntity().runContactPair();
    }

    public void idleTickB() {
        for (int i = 0; i < 2; i++) {}
        return;
    }

    public void idleTickC() {
        for (int i = 0; i < 1; i++) {}
        return;
    }

    public void init() {
        return;
    }

    public void syncDevice() {
        for (int i = 0; i < 1; i++) {}
        refreshLocation();
        new ProDeviceData().postExtChat();
    }

    /**
     * This makes two refreshLocation passes, so it makes four spinTwoSyncChat calls, each followed
     * by its own pauseBrief pair.
     */
    public void syncContacts() {
        for (int i = 0; i < 3; i++) {}
        refreshLocation();
        new CoreContactEntity().pauseBrief();
        refreshLocation();
        new CoreContactEntity().pauseBrief();
    }

    public void loadServer() {
        for (int i = 0; i < 1; i++) {}
        refreshContacts();
        new AppServerEntity().chainListDataOnce();
    }

    /**
     * This is the common base for loadLogin, syncApiServer, loadServer and refreshOrders, and each
     * of them repeats its two syncSettings passes.
     */
    public void refreshContacts() {
        for (int i = 0; i < 2; i++) {}
        syncSettings();
        new CoreContactEntity().pauseLong();
        syncSettings();
        new CoreContactEntity().pauseLong();
    }

    public void refreshOrders() {
        for (int i = 0; i < 2; i++) {}
        refreshContacts();
        new ModOrderData().pauseFourFinal();
    }

    public void pauseMedium() {
        for (int i = 0; i < 4; i++) {}
        return;
    }

    public void fetchVideo() {
        for (int i = 0; i < 4; i++) {}
        syncContacts();
        new VipVideoEntity().runVideoStep();
    }

    /**
     * Worked count: two refreshComponents, each with two fetchVideo calls, give four syncContacts.
     * That means eight refreshLocation passes and sixteen spinTwoSyncChat calls before and between
     * the two loginPluginCheck calls.
     */
    public void refreshLogin() {
        for (int i = 0; i < 4; i++) {}
        refreshComponents();
        new ModLoginData().loginPluginCheck();
        refreshComponents();
        new ModLoginData().loginPluginCheck();
    }

    public void fetchPlugin() {
        for (int i = 0; i < 1; i++) {}
        pauseLong();
        new VipPluginEntity().runChatStage();
    }

    public void fetchApi() {
        for (int i = 0; i < 2; i++) {}
        syncContacts();
        new AppApiEntity().runImagePair();
    }

    /**
     * syncChatBatch re-enters this class through ExtChatEntity.recurseChat, which calls fetchApi
     * on a new CoreSqlData. Each of the two syncChatBatch calls here therefore adds two fetchApi
     * runs on separate instances.
     */
    public void refreshChat() {
        for (int i = 0; i < 2; i++) {}
        refreshLocation();
        new ExtChatEntity().syncChatBatch();
        refreshLocation();
        new ExtChatEntity().syncChatBatch();
    }

    public void loadSqlCache() {
    }

    public void syncSqlIndex() {
    }

    public void refreshSqlRows() {
    }

    public void flushSqlData() {
    }

    public void flushSqlCache() {
    }

    public void prepareSqlState() {
    }

    public void loadSqlRecords() {
    }

    public void syncSqlTables() {
    }

    public void refreshSqlIndex() {
    }
}
