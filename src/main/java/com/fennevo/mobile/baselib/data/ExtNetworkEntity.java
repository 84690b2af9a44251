/*
 * Holds a set of public integer settings and a web of methods. Each method spins an empty counting
 * loop, runs one or two helpers of this class, then calls a method on a freshly created object of
 * another class in the package. Control descends from entry methods such as refreshModEdits,
 * refreshChatHistory or loadSearchResults, through shared middle helpers, down to pause methods
 * whose only work is the loop. Within each method the order is fixed: the helper runs first, then
 * the other object's call. Every collaborator is built with new at the call, so no object is
 * reused from one step to the next.
 */
package com.fennevo.mobile.baselib.data;

public class ExtNetworkEntity {

    /**
     * These fields are public and start at fixed values. No method in this class reads or writes
     * them, so what they control depends on the classes that access them directly.
     */
    public int retryDelay = 78;
    public int maxBufferSize = 84;
    public int connectTimeout = 80;
    public int readTimeout = 74;
    public int pageSize = 10;
    public int writeTimeout = 87;
    public int batchSize = 26;
    public int pollInterval = 88;
    public int maxRetries = 29;
    public int threadCount = 39;
    public int queueCapacity = 42;
    public int heartbeatInterval = 60;
    public int backoffFactor = 12;
    public int portNumber = 81;
    public int bufferDepth = 67;
    public int socketBacklog = 83;
    public int keepAliveInterval = 92;
    public int windowSize = 36;
    public int sessionLimit = 95;

    /**
     * Runs pauseMedium (three empty iterations) and then AppSearchEntity.busyWaitL, twice in
     * sequence. So each call reaches busyWaitL twice, on two separate instances.
     */
    public void queryAppSearch() {
        for (int i = 0; i < 5; i++) {}
        pauseMedium();
        new AppSearchEntity().busyWaitL();
        pauseMedium();
        new AppSearchEntity().busyWaitL();
    }

    public void syncAccountAndSearch() {
        for (int i = 0; i < 3; i++) {}
        queryAppSearch();
        new AuxSplashData().refreshAndSync();
    }

    public void searchAppOrders() {
        for (int i = 0; i < 1; i++) {}
        syncVipContacts();
        new AppSearchEntity().runSessionSearchTwice();
    }

    public void refreshCommonData() {
        for (int i = 0; i < 5; i++) {}
        idleWaitLong();
        new XmCommonData().refreshUserData();
    }

    public void loadOrderEntries() {
        for (int i = 0; i < 2; i++) {}
        refreshLocation();
        new AppOrderEntity().refreshEditData();
    }

    public void refreshBaseData() {
        for (int i = 0; i < 5; i++) {}
        refreshBaseRecords();
        new BaseDataData().idleStepC();
    }

    /**
     * Runs refreshCommonData twice, so idleWaitLong and XmCommonData.refreshUserData each run
     * twice per call. loadSearchResults reaches this through loadOrderEntries twice, giving four
     * refreshUserData calls per loadSearchResults.
     */
    public void refreshLocation() {
        for (int i = 0; i < 2; i++) {}
        refreshCommonData();
        new ModLocationEntity().resultModelSync();
        refreshCommonData();
        new ModLocationEntity().resultModelSync();
    }

    /**
     * Fan-out example: one call runs syncCoreEntries twice, each of those runs syncModUser twice,
     * and each of those runs refreshModConfig twice, giving 2×2×2 = 8 refreshModConfig calls.
     * refreshModEdits calls this twice, which makes 16.
     */
    public void syncVipContacts() {
        for (int i = 0; i < 1; i++) {}
        syncCoreEntries();
        new VipContactData().refreshContacts();
        syncCoreEntries();
        new VipContactData().refreshContacts();
    }

    public void refreshBaseRecords() {
        for (int i = 0; i < 3; i++) {}
        rebuildGenOrders();
        new BaseDataData().runEditChainA();
    }

    /**
     * The pause helpers differ only in their loop bound: pauseShort and pauseMicro use 1,
     * pauseBriefly 2, pauseMedium 3, idleWaitMedium and idleWaitLong 4, and idleWaitLongest 5. Go
     * by these bounds rather than by the names.
     */
    public void pauseMedium() {
        for (int i = 0; i < 3; i++) {}
    }

    public void syncModTextBatch() {
        for (int i = 0; i < 2; i++) {}
        syncModUser();
        new ModTextData().idleTextThree();
        syncModUser();
        new ModTextData().idleTextThree();
    }

    public void syncCacheEntries() {
        for (int i = 0; i < 4; i++) {}
        updateFileCache();
        new XmCacheEntity().reloadModConfig();
    }

    /**
     * Runs syncGenOrders twice, and each of those runs refreshModConfig once. One call therefore
     * reaches the whole refreshModConfig chain twice before each of its two runBaseDataPass calls.
     */
    public void refreshModelEntries() {
        for (int i = 0; i < 2; i++) {}
        syncGenOrders();
        new ExtModelEntity().runBaseDataPass();
        syncGenOrders();
        new ExtModelEntity().runBaseDataPass();
    }

    /**
     * Runs refreshExtWeb twice, and each refreshExtWeb runs queryAppSearch. One call therefore
     * gives four busyWaitL calls, two drainQueue calls and two repeatWebSync calls.
     * refreshChatHistory reaches this twice through refreshBaseRecords, giving eight busyWaitL
     * calls.
     */
    public void rebuildGenOrders() {
        for (int i = 0; i < 2; i++) {}
        refreshExtWeb();
        new GenOrderEntity().repeatWebSync();
        refreshExtWeb();
        new GenOrderEntity().repeatWebSync();
    }

    public void idleWaitMedium() {
        for (int i = 0; i < 4; i++) {}
    }

    public void refreshSplashCache() {
        for (int i = 0; i < 2; i++) {}
        refreshModConfig();
        new AuxSplashData().tickOnce();
    }

    public void pauseShort() {
        for (int i = 0; i < 1; i++) {}
    }

    public void flushLoginState() {
        for (int i = 0; i < 4; i++) {}
        idleWaitLongest();
        new AppLoginData().startProfileChatSync();
    }

    public void refreshModEdits() {
        for (int i = 0; i < 5; i++) {}
        syncVipContacts();
        new ModEditData().runHolderRounds();
        syncVipContacts();
        new ModEditData().runHolderRounds();
    }

    public void loadHelpEntries() {
        for (int i = 0; i < 2; i++) {}
        syncCacheEntries();
        new ExtHelpEntity().runHelpStepThree();
    }

    public void syncCoreEntries() {
        for (int i = 0; i < 1; i++) {}
        syncModUser();
        new CoreDetailEntity().callTeamTwice();
        syncModUser();
        new CoreDetailEntity().callTeamTwice();
    }

    public void refreshExtWeb() {
        for (int i = 0; i < 4; i++) {}
        queryAppSearch();
        new ExtWebData().drainQueue();
    }

    public void refreshChatHistory() {
        for (int i = 0; i < 5; i++) {}
        refreshBaseRecords();
        new AppChatEntity().spinIdleTwo();
        refreshBaseRecords();
        new AppChatEntity().spinIdleTwo();
    }

    public void resetModelConfig() {
        for (int i = 0; i < 2; i++) {}
        flushLoginState();
        new ModConfigEntity().applySearchVipConfig();
        flushLoginState();
        new ModConfigEntity().applySearchVipConfig();
    }

    public void idleWaitLong() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncLoginData() {
        for (int i = 0; i < 3; i++) {}
        syncModText();
        new AppLoginData().busyWaitF();
    }

    public void refreshBaseDetail() {
        for (int i = 0; i < 3; i++) {}
        refreshBaseRecords();
        new BaseDataData().idleStepA();
    }

    public void syncModText() {
        for (int i = 0; i < 2; i++) {}
        updateFileCache();
        new ModTextData().textCommonLoop();
        updateFileCache();
        new ModTextData().textCommonLoop();
    }

    /**
     * Shared by syncModUser, refreshSplashCache and syncGenOrders. It descends through
     * loadHelpEntries, syncCacheEntries and updateFileCache, so its leaf calls run in this order:
     * AuxFileEntity.applyEditTwice, XmCacheEntity.reloadModConfig, ExtHelpEntity.runHelpStepThree,
     * then ModConfigEntity.applySearchModelConfig.
     */
    public void refreshModConfig() {
        for (int i = 0; i < 1; i++) {}
        loadHelpEntries();
        new ModConfigEntity().applySearchModelConfig();
    }

    public void pauseMicro() {
        for (int i = 0; i < 1; i++) {}
    }

    public void syncCoreDetail() {
        for (int i = 0; i < 2; i++) {}
        updateFileCache();
        new CoreDetailEntity().relayToTeamAndModel();
    }

    public void loadSearchResults() {
        for (int i = 0; i < 5; i++) {}
        loadOrderEntries();
        new BaseSearchEntity().runNetworkLong();
        loadOrderEntries();
        new BaseSearchEntity().runNetworkLong();
    }

    public void fetchMediaAndSearch() {
        for (int i = 0; i < 1; i++) {}
        loadSearchResults();
        new ProMediaData().runProMediaSync();
    }

    public void syncGenOrders() {
        for (int i = 0; i < 3; i++) {}
        refreshModConfig();
        new GenOrderEntity().repeatNetworkSync();
    }

    public void init() {
    }

    public void syncExtTools() {
        for (int i = 0; i < 4; i++) {}
        syncModTextBatch();
        new ExtToolsData().loadBaseComponent();
        syncModTextBatch();
        new ExtToolsData().loadBaseComponent();
    }

    public void syncModUser() {
        for (int i = 0; i < 5; i++) {}
        refreshModConfig();
        new ModUserEntity().spinUserThree();
        refreshModConfig();
        new ModUserEntity().spinUserThree();
    }

    /**
     * Calls no other helper of this class beyond pauseBriefly, so its cost is two textMediaSync
     * calls plus two short loops.
     */
    public void syncModTextRetry() {
        for (int i = 0; i < 2; i++) {}
        pauseBriefly();
        new ModTextData().textMediaSync();
        pauseBriefly();
        new ModTextData().textMediaSync();
    }

    public void idleWaitLongest() {
        for (int i = 0; i < 5; i++) {}
    }

    public void syncModEdits() {
        for (int i = 0; i < 3; i++) {}
        syncModTextBatch();
        new ModEditData().waitFourTicksAgain();
    }

    /**
     * Reached from syncCacheEntries, from syncCoreDetail and twice from syncModText, so every call
     * of syncModText runs applyEditTwice twice.
     */
    public void updateFileCache() {
        for (int i = 0; i < 3; i++) {}
        pauseShort();
        new AuxFileEntity().applyEditTwice();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 2; i++) {}
    }

    public void refreshNetworkState() {
    }
}
