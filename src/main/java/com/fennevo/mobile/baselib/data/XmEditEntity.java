/*
 * Each public round method runs a short local loop, calls one or two local helper rounds, then
 * builds a new object of another class and calls one method on it. Many rounds nest:
 * attachContactApiData goes through profileRound, searchPassRound, startSearchRound and
 * locationRounds before reaching other classes. Some rounds do their helper call and outside call
 * twice, each time on a freshly constructed object. Calls also run back into XmImageData, whose
 * editRounds in turn creates XmEditEntity objects.
 */
package com.fennevo.mobile.baselib.data;

public class XmEditEntity {
    /**
     * Twelve public per-instance ints with fixed starting values; every new XmEditEntity begins
     * with these numbers.
     */
    public int stepValue1 = 76;
    public int stepValue2 = 48;
    public int stepValue3 = 28;
    public int stepValue4 = 96;
    public int stepValue5 = 25;
    public int stepValue6 = 62;
    public int stepValue7 = 77;
    public int stepValue8 = 74;
    public int stepValue9 = 34;
    public int stepValue10 = 34;
    public int stepValue11 = 0;
    public int stepValue12 = 34;

    public void init() {
    }

    /**
     * Calls relayResultRounds, which by itself makes two ProTeamEntity relayResultBatch calls,
     * then one ProTokenEntity pumpBaseChain.
     */
    public void initGraphFeedbackStatus() {
        for (int i = 0; i < 4; i++) {
        }
        relayResultRounds();
        ProTokenEntity _updateFeedSnapshot = new ProTokenEntity();
        _updateFeedSnapshot.pumpBaseChain();
    }

    /**
     * Its work nests five levels deep: profileRound reaches searchPassRound, startSearchRound and
     * locationRounds, giving two recurseTeamData calls, then startNetworkSearch, refreshTextModule
     * and runProfileRounds, before the final ExtToolsData refreshXmEdit.
     */
    public void attachContactApiData() {
        for (int i = 0; i < 2; i++) {
        }
        profileRound();
        ExtToolsData loadScoreBundle = new ExtToolsData();
        loadScoreBundle.refreshXmEdit();
    }

    /**
     * syncSqlRounds runs twice and each run makes two VipSqlEntity spinTwiceSql calls, so one call
     * here gives four spinTwiceSql calls and two runChainIota calls, interleaved in that order.
     */
    public void setupMatchModuleConfig() {
        for (int i = 0; i < 5; i++) {
        }
        syncSqlRounds();
        ExtGuideData _syncContactsRecord = new ExtGuideData();
        _syncContactsRecord.runChainIota();
        syncSqlRounds();
        ExtGuideData _pushContactEntity = new ExtGuideData();
        _pushContactEntity.runChainIota();
    }

    public void idleTwoLoop() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Two applyTheme calls, each on its own AuxWidgetEntity, so the two calls share no instance
     * fields.
     */
    public void attachHelperPayCache() {
        for (int i = 0; i < 4; i++) {
        }
        idleFiveLoopB();
        AuxWidgetEntity _processLevelBatch = new AuxWidgetEntity();
        _processLevelBatch.applyTheme();
        idleFiveLoopB();
        AuxWidgetEntity _saveTextEntity = new AuxWidgetEntity();
        _saveTextEntity.applyTheme();
    }

    public void idleFourLoop() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * relayResultRounds runs twice here, so one call yields four relayResultBatch calls and two
     * loadBaseCascade calls.
     */
    public void fetchLoginAboutData() {
        for (int i = 0; i < 3; i++) {
        }
        relayResultRounds();
        ExtToolsData receiveSosObject = new ExtToolsData();
        receiveSosObject.loadBaseCascade();
        relayResultRounds();
        ExtToolsData fetchChartBatch = new ExtToolsData();
        fetchChartBatch.loadBaseCascade();
    }

    public void idleTwoLoopE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Goes through searchPassRound and its search and location chain before refreshModelTwice.
     */
    public void getUserSessionEntity() {
        for (int i = 0; i < 2; i++) {
        }
        searchPassRound();
        ExtToolsData setupChartBatch = new ExtToolsData();
        setupChartBatch.refreshModelTwice();
    }

    /**
     * Also used twice by deviceBatchRounds; each call makes one XmCommonData flushToolsState call.
     */
    public void flushToolsRound() {
        for (int i = 0; i < 4; i++) {
        }
        idleFiveLoopC();
        XmCommonData _flushProMedia = new XmCommonData();
        _flushProMedia.flushToolsState();
    }

    /**
     * Same shape as setupMatchModuleConfig, but the ExtGuideData method is runStepFourAlt: four
     * spinTwiceSql calls and two runStepFourAlt calls.
     */
    public void infoUserUnlock() {
        for (int i = 0; i < 4; i++) {
        }
        syncSqlRounds();
        ExtGuideData loadTokenBundle = new ExtGuideData();
        loadTokenBundle.runStepFourAlt();
        syncSqlRounds();
        ExtGuideData loadScoreObject = new ExtGuideData();
        loadScoreObject.runStepFourAlt();
    }

    public void idleOneLoop() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Two refreshProMedia calls, each on a new XmCacheEntity.
     */
    public void cacheRefreshRounds() {
        for (int i = 0; i < 1; i++) {
        }
        idleFiveLoopC();
        XmCacheEntity _loadAuxMedia = new XmCacheEntity();
        _loadAuxMedia.refreshProMedia();
        idleFiveLoopC();
        XmCacheEntity getTextObject = new XmCacheEntity();
        getTextObject.refreshProMedia();
    }

    /**
     * One ModEditData runOrderRounds call after the three-step idle loop.
     */
    public void orderRounds() {
        for (int i = 0; i < 3; i++) {
        }
        idleThreeLoop();
        ModEditData _runCachePassRounds = new ModEditData();
        _runCachePassRounds.runOrderRounds();
    }

    /**
     * One ExtWebData syncOrders call after the three-step idle loop.
     */
    public void loginRound() {
        for (int i = 0; i < 5; i++) {
        }
        idleThreeLoop();
        ExtWebData resetChatConfig = new ExtWebData();
        resetChatConfig.syncOrders();
    }

    /**
     * Calls back into XmImageData through idleTwoLoop.
     */
    public void contactRound() {
        for (int i = 0; i < 3; i++) {
        }
        idleFiveLoopC();
        XmImageData _saveRatingList = new XmImageData();
        _saveRatingList.idleTwoLoop();
    }

    /**
     * Two runModelRoundOnce calls, each on a new ModEditData.
     */
    public void modelRoundsTwice() {
        for (int i = 0; i < 1; i++) {
        }
        idleTwoLoopC();
        ModEditData syncSessionBatch = new ModEditData();
        syncSessionBatch.runModelRoundOnce();
        idleTwoLoopC();
        ModEditData refreshSosBundle = new ModEditData();
        refreshSosBundle.runModelRoundOnce();
    }

    public void idleTwoLoopB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Reached from commonRound, so modelRecordRound and convertMatch also lead here.
     */
    public void extSettingsRound() {
        for (int i = 0; i < 2; i++) {
        }
        idleOneLoop();
        XmCommonData _updateTextState = new XmCommonData();
        _updateTextState.syncExtSettings();
    }

    /**
     * Starts through locationRounds, so it makes two recurseTeamData calls before the
     * AppSearchEntity startNetworkSearch call; XmImageData.editRounds calls it on new instances.
     */
    public void startSearchRound() {
        for (int i = 0; i < 1; i++) {
        }
        locationRounds();
        AppSearchEntity _fetchDataBatch = new AppSearchEntity();
        _fetchDataBatch.startNetworkSearch();
    }

    public void idleFiveLoop() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Shared by initGraphFeedbackStatus and fetchLoginAboutData; each call makes two
     * relayResultBatch calls on separate ProTeamEntity objects.
     */
    public void relayResultRounds() {
        for (int i = 0; i < 3; i++) {
        }
        idleTwoLoopE();
        ProTeamEntity _saveMatchBundle = new ProTeamEntity();
        _saveMatchBundle.relayResultBatch();
        idleTwoLoopE();
        ProTeamEntity _pullResultList = new ProTeamEntity();
        _pullResultList.relayResultBatch();
    }

    /**
     * Leads through commonRound and extSettingsRound, so syncExtSettings and idleWaitLong run
     * before loadModelRecordChain.
     */
    public void modelRecordRound() {
        for (int i = 0; i < 1; i++) {
        }
        commonRound();
        AuxBaseEntity _loadTestEntity = new AuxBaseEntity();
        _loadTestEntity.loadModelRecordChain();
    }

    public void idleTwoLoopC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleThreeLoop() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * The base SQL step for setupMatchModuleConfig, infoUserUnlock and guideBatchRound: two
     * spinTwiceSql calls on separate VipSqlEntity objects.
     */
    public void syncSqlRounds() {
        for (int i = 0; i < 1; i++) {
        }
        idleTwoLoopB();
        VipSqlEntity _runSyncPassRounds = new VipSqlEntity();
        _runSyncPassRounds.spinTwiceSql();
        idleTwoLoopB();
        VipSqlEntity pullNetworkSnapshot = new VipSqlEntity();
        pullNetworkSnapshot.spinTwiceSql();
    }

    public void idleFiveLoopB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Goes through webIdleRounds, giving two ExtWebData idleFive calls, then one tokenRefreshTwice
     * call.
     */
    public void webRefreshRound2() {
        for (int i = 0; i < 4; i++) {
        }
        webIdleRounds();
        BaseComponentData _pushContactObject = new BaseComponentData();
        _pushContactObject.tokenRefreshTwice();
    }

    /**
     * Two recurseTeamData calls on separate ModLocationEntity objects; every search round reaches
     * this through startSearchRound.
     */
    public void locationRounds() {
        for (int i = 0; i < 1; i++) {
        }
        idleTwoLoop();
        ModLocationEntity _pullModelRecord = new ModLocationEntity();
        _pullModelRecord.recurseTeamData();
        idleTwoLoop();
        ModLocationEntity _pullModelRecord2 = new ModLocationEntity();
        _pullModelRecord2.recurseTeamData();
    }

    public void idleTwoLoopD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Two spinTwiceSql calls from syncSqlRounds come before the single syncGuideBatch.
     */
    public void guideBatchRound() {
        for (int i = 0; i < 4; i++) {
        }
        syncSqlRounds();
        ProTeamEntity _fetchUserSessionData = new ProTeamEntity();
        _fetchUserSessionData.syncGuideBatch();
    }

    /**
     * One AuxFileEntity pushModelUpdate call after the five-step idle loop.
     */
    public void fileRound() {
        for (int i = 0; i < 2; i++) {
        }
        idleFiveLoop();
        AuxFileEntity storeDraftCount = new AuxFileEntity();
        storeDraftCount.pushModelUpdate();
    }

    /**
     * flushToolsRound runs twice, so one call gives two flushToolsState and two syncDeviceBatch
     * calls, alternating.
     */
    public void deviceBatchRounds() {
        for (int i = 0; i < 5; i++) {
        }
        flushToolsRound();
        ProTeamEntity _flushToolState = new ProTeamEntity();
        _flushToolState.syncDeviceBatch();
        flushToolsRound();
        ProTeamEntity getPriceHistory = new ProTeamEntity();
        getPriceHistory.syncDeviceBatch();
    }

    /**
     * Used by attachContactApiData; it runs the whole search chain before ModEditData
     * runProfileRounds.
     */
    public void profileRound() {
        for (int i = 0; i < 5; i++) {
        }
        searchPassRound();
        ModEditData receiveTextChart = new ModEditData();
        receiveTextChart.runProfileRounds();
    }

    /**
     * Calls XmImageData.baseChainRound, which runs editRounds and so creates two more XmEditEntity
     * objects and calls startSearchRound on each.
     */
    public void imageRecurse() {
        for (int i = 0; i < 1; i++) {
        }
        idleOneLoop();
        XmImageData receiveResultBundle = new XmImageData();
        receiveResultBundle.baseChainRound();
    }

    /**
     * Runs extSettingsRound first, so syncExtSettings is called before idleWaitLong.
     */
    public void commonRound() {
        for (int i = 0; i < 5; i++) {
        }
        extSettingsRound();
        XmCommonData _pushCommonState = new XmCommonData();
        _pushCommonState.idleWaitLong();
    }

    /**
     * The shared entry to the search chain for profileRound, getUserSessionEntity and
     * networkConfigRound.
     */
    public void searchPassRound() {
        for (int i = 0; i < 5; i++) {
        }
        startSearchRound();
        ProTokenEntity convertFileObject = new ProTokenEntity();
        convertFileObject.refreshTextModule();
    }

    public void idleFiveLoopC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Two repeatNetworkSync calls on separate GenOrderEntity objects.
     */
    public void networkSyncRounds() {
        for (int i = 0; i < 4; i++) {
        }
        idleOneLoopB();
        GenOrderEntity _pullFeedList = new GenOrderEntity();
        _pullFeedList.repeatNetworkSync();
        idleOneLoopB();
        GenOrderEntity loadUserCacheCount = new GenOrderEntity();
        loadUserCacheCount.repeatNetworkSync();
    }

    public void idleOneLoopB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Runs the full search chain before ExtNetworkEntity resetModelConfig.
     */
    public void networkConfigRound() {
        for (int i = 0; i < 5; i++) {
        }
        searchPassRound();
        ExtNetworkEntity fetchCommentBatch = new ExtNetworkEntity();
        fetchCommentBatch.resetModelConfig();
    }

    /**
     * One rebuildGenOrders call after the two-step idle loop.
     */
    public void networkRebuildRound() {
        for (int i = 0; i < 3; i++) {
        }
        idleTwoLoopC();
        ExtNetworkEntity pullTeamUnlock = new ExtNetworkEntity();
        pullTeamUnlock.rebuildGenOrders();
    }

    /**
     * Deepest of the model rounds: modelRecordRound leads through commonRound and extSettingsRound
     * before runLoginStep.
     */
    public void convertMatch() {
        for (int i = 0; i < 1; i++) {
        }
        modelRecordRound();
        AppLoginData _loadDownloadFile = new AppLoginData();
        _loadDownloadFile.runLoginStep();
    }

    /**
     * Two ExtWebData idleFive calls; webRefreshRound2 reaches them through here.
     */
    public void webIdleRounds() {
        for (int i = 0; i < 1; i++) {
        }
        idleTwoLoopC();
        ExtWebData initMarqueeText = new ExtWebData();
        initMarqueeText.idleFive();
        idleTwoLoopC();
        ExtWebData refreshAdCount = new ExtWebData();
        refreshAdCount.idleFive();
    }

    public void checkEditEntry() {
    }

    public void runEditEntry() {
    }

    public void applyEdit() {
    }

    public void prepareEditOne() {
    }

    public void prepareEditTwo() {
    }

    public void prepareEditThree() {
    }

    public void prepareEditFour() {
    }

    public void prepareEditFive() {
    }

    public void syncEditState() {
    }

    public void syncEditEntity() {
    }

    public void applyEditPass() {
    }

    public void syncEditPass() {
    }

    public void refreshEditState() {
    }

    public void prepareEditState() {
    }

    public void loadEditFile() {
    }

    public void applyEditFile() {
    }

    public void syncEditFile() {
    }

    public void checkEditFile() {
    }

    public void saveEditFile() {
    }

    public void updateEditColor() {
    }

    public void notifyEditColor() {
    }

    public void resetEditColor() {
    }

    public void loadEditStyle() {
    }

    public void applyEditStyle() {
    }

    public void saveEditStyle() {
    }

    public void reviewEditStyle() {
    }

    public void prepareUserImage() {
    }

    public void loadUserImage() {
    }

    public void buildUserImage() {
    }

    public void cacheUserImage() {
    }

    public void commitEditEntity() {
    }

    public void runEditSearch() {
    }

    public void applyEditSearch() {
    }

    public void buildSql() {
    }

    public void buildAuth() {
    }

    public void buildEntity() {
    }

    public void loadMediaDetail() {
    }

    public void bindMediaDetail() {
    }

    public void applyDbState() {
    }

    public void syncDbMedia() {
    }

    public void refreshMediaDetail() {
    }

    public void saveEditEntry() {
    }

    public void flushEdits() {
    }

    public void replayEdits() {
    }

    public void openEditSession() {
    }

    public void validateEditInput() {
    }

    public void applyEditChanges() {
    }

    public void saveEditState() {
    }

    public void refreshEditView() {
    }

    public void closeEditSession() {
    }

    public void commitEdit() {
    }

    public void runEditCycle() {
    }

    public void runEditStep() {
    }

    public void runEditDetail() {
    }

    public void prepareEdit() {
    }

    public void validateEdit() {
    }

    public void refreshEdit() {
    }

    public void finishEdit() {
    }

    public void loadEditCache() {
    }

    public void applyEditState() {
    }

    public void syncEditRecords() {
    }

    public void flushEditQueue() {
    }
}
