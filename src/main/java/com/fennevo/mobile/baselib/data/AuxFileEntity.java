/*
 * Holds a set of public integer settings with fixed defaults and a large group of methods, most of
 * which run a short counted loop. Most of them then call another method of this class and a method
 * on a newly created object of another class in the package. Calls fan out: several methods run
 * their helper pair twice, and chains inside this class stack those repeats, so one outer call can
 * reach the same outside method many times. No method of this class refers to the fields or keeps
 * an object it creates, so calls share no state through an instance.
 */
package com.fennevo.mobile.baselib.data;

public class AuxFileEntity {
    /**
     * Public and mutable, so any holder of an instance can change them; each new instance starts
     * again from these defaults.
     */
    public int pageSizeA = 94;
    public int retryLimit = 12;
    public int cacheTtlA = 95;
    public int batchSizeB = 9;
    public int timeoutSecs = 35;
    public int maxRetries2 = 20;
    public int bufferLimit = 75;
    public int threadCount = 43;
    public int queueDepth = 30;
    public int pollIntervalA = 95;
    public int readBufferSize = 98;
    public int waitLimit = 19;
    public int idleTimeout = 47;
    public int syncIntervalA = 87;
    public int connectTimeout = 75;
    public int backoffDelay = 45;

    public void spinOnce() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Makes two rounds of pushModelUpdate followed by ProTokenEntity.refreshModEdit.
     * pushModelUpdate goes on through updateContactOne, so one call here reaches
     * VipContactData.refreshContactState and ModModelEntity.modelComponentSync twice each.
     */
    public void runTokenSyncTwice() {
        for (int i = 0; i < 4; i++) {}
        pushModelUpdate();
        new ProTokenEntity().refreshModEdit();
        pushModelUpdate();
        new ProTokenEntity().refreshModEdit();
    }

    public void spinIdle() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Used twice by initComponentTwice and once by webCacheRefresh, so each of those calls reaches
     * flushMediaCache once per use.
     */
    public void refreshCacheEntry() {
        for (int i = 0; i < 1; i++) {}
        spinBaseFour();
        new XmCacheEntity().flushMediaCache();
    }

    public void flushTeamQueue() {
        for (int i = 0; i < 3; i++) {}
        waitTeamSlot();
        new ProTeamEntity().syncToolsRelay();
    }

    public void spinBaseFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncSearchIndex() {
        for (int i = 0; i < 4; i++) {}
        spinTwo();
        new AppSearchEntity().runEditSyncTwice();
    }

    /**
     * Each editTwice runs rebuildDetailTwice, whose two detailTwice calls make two idleLoopFourAlt
     * calls each. Two editTwice rounds therefore give eight idleLoopFourAlt calls and four
     * callInfoTwice calls.
     */
    public void reloadUserEditTwice() {
        for (int i = 0; i < 5; i++) {}
        editTwice();
        new ModUserEntity().spinUserThree();
        editTwice();
        new ModUserEntity().spinUserThree();
    }

    public void rebuildDetailTwice() {
        for (int i = 0; i < 4; i++) {}
        detailTwice();
        new CoreDetailEntity().callInfoTwice();
        detailTwice();
        new CoreDetailEntity().callInfoTwice();
    }

    public void fetchSearchResult() {
        for (int i = 0; i < 1; i++) {}
        commonYValue();
        new AppSearchEntity().startComponentSearch();
    }

    public void idleSpin3() {
        for (int i = 0; i < 3; i++) {}
    }

    public void waitTeamSlot() {
        for (int i = 0; i < 3; i++) {}
    }

    public void applyToolsConfig() {
        for (int i = 0; i < 3; i++) {}
        spinBaseFour();
        new ExtToolsData().syncVipStatus();
    }

    public void commitCommonState() {
        for (int i = 0; i < 4; i++) {}
        applyEditTwice();
        new XmCommonData().reloadLocations();
    }

    public void pumpIdle() {
        for (int i = 0; i < 3; i++) {}
    }

    public void loadNetworkState() {
        for (int i = 0; i < 3; i++) {}
        resyncBaseData();
        new ExtNetworkEntity().updateFileCache();
    }

    public void pushModelUpdate() {
        for (int i = 0; i < 2; i++) {}
        updateContactOne();
        new ModModelEntity().modelComponentSync();
    }

    /**
     * refreshTextState calls this, and webRefreshTwice and applyEditTwice reach it through
     * refreshTextState, so these two runCacheChainC calls multiply up the chain.
     */
    public void resyncBaseData() {
        for (int i = 0; i < 4; i++) {}
        spinOnceBase();
        new BaseDataData().runCacheChainC();
        spinOnceBase();
        new BaseDataData().runCacheChainC();
    }

    /**
     * Same fan-out as applyEditTwice: four runCacheChainC calls in total, with idleBeat on two
     * separate ProTeamEntity objects.
     */
    public void refreshTeamTwice() {
        for (int i = 0; i < 3; i++) {}
        webRefreshTwice();
        new ProTeamEntity().idleBeat();
        webRefreshTwice();
        new ProTeamEntity().idleBeat();
    }

    /**
     * Worked count: each webRefreshTwice reaches refreshTextState and resyncBaseData once. One
     * call here therefore makes four runCacheChainC, two textFileSync, two pauseTwice and two
     * runNetworkRound calls.
     */
    public void applyEditTwice() {
        for (int i = 0; i < 5; i++) {}
        webRefreshTwice();
        new ModEditData().runNetworkRound();
        webRefreshTwice();
        new ModEditData().runNetworkRound();
    }

    public void spinSingle() {
        for (int i = 0; i < 1; i++) {}
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void initComponentTwice() {
        for (int i = 0; i < 2; i++) {}
        refreshCacheEntry();
        new BaseComponentData().textTwice();
        refreshCacheEntry();
        new BaseComponentData().textTwice();
    }

    public void dropComponentState() {
        for (int i = 0; i < 1; i++) {}
        refreshTextState();
        new BaseComponentData().editConfigTwice();
    }

    public void spinOnceBase() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Two chatRefresh rounds each run chatTwice and so runTokenSyncTwice. That gives four
     * refreshModEdit calls on new ProTokenEntity objects, interleaved with the two syncMediaFlow
     * calls.
     */
    public void syncCommonTwice() {
        for (int i = 0; i < 3; i++) {}
        chatRefresh();
        new XmCommonData().syncMediaFlow();
        chatRefresh();
        new XmCommonData().syncMediaFlow();
    }

    public void updateContactOne() {
        for (int i = 0; i < 4; i++) {}
        spinOnce();
        new VipContactData().refreshContactState();
    }

    public void spinFourIdle() {
        for (int i = 0; i < 4; i++) {}
    }

    public void guideTwice() {
        for (int i = 0; i < 4; i++) {}
        spinFive();
        new ExtGuideData().runChainXi();
        spinFive();
        new ExtGuideData().runChainXi();
    }

    public void chatStateUpdate() {
        for (int i = 0; i < 1; i++) {}
        // Runs commitCommonState, which includes the whole applyEditTwice chain, before
        // AppChatEntity.processConfigPoll.
        commitCommonState();
        new AppChatEntity().processConfigPoll();
    }

    /**
     * Has an empty body, so the field defaults are all the state a new instance has.
     */
    public void init() {}

    public void mediaTwice() {
        for (int i = 0; i < 1; i++) {}
        spinSingle();
        new ProMediaData().runIdleOneRecursive();
        spinSingle();
        new ProMediaData().runIdleOneRecursive();
    }

    public void recurseSearch() {
        for (int i = 0; i < 5; i++) {}
        spinFive();
        new AppSearchEntity().startResultSync();
    }

    public void commonYValue() {
        for (int i = 0; i < 5; i++) {}
        idleSpin3();
        new XmCommonData().idleTiny();
    }

    public void refreshTextState() {
        for (int i = 0; i < 3; i++) {}
        resyncBaseData();
        new ModTextData().textFileSync();
    }

    public void userRefreshFive() {
        for (int i = 0; i < 5; i++) {}
        reloadUserEditTwice();
        new AppSearchEntity().runFileSearchTwice();
    }

    public void infoRefresh() {
        for (int i = 0; i < 4; i++) {}
        rebuildDetailTwice();
        new ExtInfoEntity().runDataPass();
    }

    public void chatTwice() {
        for (int i = 0; i < 2; i++) {}
        runTokenSyncTwice();
        new ProMediaData().runIdleThreeThenSearchB();
    }

    public void editTwice() {
        for (int i = 0; i < 4; i++) {}
        rebuildDetailTwice();
        new ModEditData().runAppDataRounds();
    }

    public void webRefreshTwice() {
        for (int i = 0; i < 5; i++) {}
        refreshTextState();
        new ExtWebData().pauseTwice();
    }

    public void recurseSession() {
        for (int i = 0; i < 1; i++) {}
        spinSingle();
        new CoreSessionData().idleLoopThree();
        spinSingle();
        new CoreSessionData().idleLoopThree();
    }

    /**
     * initComponentTwice runs refreshCacheEntry twice, so flushMediaCache and textTwice each run
     * twice before startContactPairSync.
     */
    public void loginChain() {
        for (int i = 0; i < 2; i++) {}
        initComponentTwice();
        new AppLoginData().startContactPairSync();
    }

    public void spinTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void chatRefresh() {
        for (int i = 0; i < 1; i++) {}
        chatTwice();
        new AppChatEntity().spinIdleOne();
    }

    public void detailTwice() {
        for (int i = 0; i < 2; i++) {}
        spinSingle();
        new CoreDetailEntity().idleLoopFourAlt();
        spinSingle();
        new CoreDetailEntity().idleLoopFourAlt();
    }

    public void webCacheRefresh() {
        for (int i = 0; i < 4; i++) {}
        refreshCacheEntry();
        new ExtWebData().reconcileTeams();
    }

    /**
     * Shares its first step with chatRefresh: both go through chatTwice and then make a different
     * AppChatEntity call.
     */
    public void chatStatusCheck() {
        for (int i = 0; i < 1; i++) {}
        chatTwice();
        new AppChatEntity().processExtConfigBatch();
    }

    public void flushFiles() {
    }

    public void refreshFileEntry() {
    }
}
