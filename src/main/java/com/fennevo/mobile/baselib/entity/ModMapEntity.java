/*
 * Most methods run a short counting loop, call one method of this class, then create a new object
 * of another type and call one method on it. Methods prefixed "double", and also
 * relayCoreEntityCall and relayStyleDispatch, repeat that call-and-create pair twice with two
 * separate instances. Calls nest into chains: relayToWidgetSync reaches
 * doubleCoreComponentDispatch, which runs relayConfigSetup twice. Each of those runs
 * doublePlayerDispatch, so relayCameraDispatch runs four times in total. The sampleSlot fields are
 * public ints with fixed starting values that no method here reads or writes.
 */
package com.fennevo.mobile.baselib.entity;

public class ModMapEntity {
    /**
     * These values are set when the object is built and only change if outside code assigns them,
     * because every field is public and mutable.
     */
    public int sampleSlotA = 90;
    public int sampleSlotB = 47;
    public int sampleSlotC = 47;
    public int sampleSlotD = 46;
    public int sampleSlotE = 21;
    public int sampleSlotF = 57;
    public int sampleSlotG = 34;
    public int sampleSlotH = 1;
    public int sampleSlotI = 38;
    public int sampleSlotJ = 61;
    public int sampleSlotK = 81;
    public int sampleSlotL = 15;
    public int sampleSlotM = 3;
    public int sampleSlotN = 24;
    public int sampleSlotO = 63;
    public int sampleSlotP = 94;

    /**
     * Has an empty body, so the object's state is the same whether or not init is called first.
     */
    public void init() {
    }

    /**
     * Each counting loop runs exactly as many times as its bound, here four, and only changes the
     * local counter. The real effect comes from the calls after it. doubleMessageDispatch calls
     * this method twice and relayCoreHelperInfo calls it once.
     */
    public void relayToWidgetSync() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        doubleCoreComponentDispatch();
        VipWidgetData widgetData = new VipWidgetData();
        widgetData.privacySync();
    }

    public void relayAuthDispatch() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        idlePaddingH();
        AppVideoData videoData = new AppVideoData();
        videoData.dispatchAuthTask();
    }

    public void idlePaddingA() {
        int i = 0;
        while (i < 1) {
            i++;
        }
    }

    /**
     * Goes to relayConfigInfo and then idlePaddingE before creating VipPlayerData.
     * relayToDetailGuide reaches this same path once before loading its detail.
     */
    public void relayToPlayerSetup() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        relayConfigInfo();
        VipPlayerData playerData = new VipPlayerData();
        playerData.syncMessages();
    }

    public void relayToDetailGuide() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        relayToPlayerSetup();
        AuxDetailEntity detailEntity = new AuxDetailEntity();
        detailEntity.loadDetail();
    }

    /**
     * One call fans out widely: relayPlayerRefresh runs twice, which gives two runs of
     * relayStyleDispatch, four of doubleLoginDispatch and eight of selfRecursiveHomeRelay. This
     * happens before the two XmFilterData calls.
     */
    public void doubleFilterDispatch() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        relayPlayerRefresh();
        XmFilterData filterData = new XmFilterData();
        filterData.runProLoginLiPass();
        relayPlayerRefresh();
        XmFilterData filterData2 = new XmFilterData();
        filterData2.runProLoginLiPass();
    }

    public void doubleAuthDispatch() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        selfRecursiveHomeRelay();
        ExtAuthData authData = new ExtAuthData();
        authData.homeDataCycle();
        selfRecursiveHomeRelay();
        ExtAuthData authData2 = new ExtAuthData();
        authData2.homeDataCycle();
    }

    /**
     * Each doubleLoginDispatch creates two BaseLoginEntity instances, so a doubleBrowserDispatch
     * or relayStyleDispatch, which calls it twice, creates four.
     */
    public void doubleLoginDispatch() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        selfRecursiveHomeRelay();
        BaseLoginEntity loginEntity = new BaseLoginEntity();
        loginEntity.syncGenConfigCall();
        selfRecursiveHomeRelay();
        BaseLoginEntity loginEntity2 = new BaseLoginEntity();
        loginEntity2.syncGenConfigCall();
    }

    public void doubleHelperDispatch() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        relayMessageRelay();
        BaseHelperData helperData = new BaseHelperData();
        helperData.refreshFilterRules();
        relayMessageRelay();
        BaseHelperData helperData2 = new BaseHelperData();
        helperData2.refreshFilterRules();
    }

    /**
     * The only call here that fans out is doubleHelperDispatch. That runs relayMessageRelay twice
     * and so reaches relayVideoHelperCall twice.
     */
    public void relaySettingsInit() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        doubleHelperDispatch();
        GenSettingEntity settingEntity = new GenSettingEntity();
        settingEntity.chainFileSpin();
    }

    public void idlePaddingB() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }

    public void doubleFontDispatch() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        idlePaddingD();
        AppFontData fontData = new AppFontData();
        fontData.applyFontStyle();
        idlePaddingD();
        AppFontData fontData2 = new AppFontData();
        fontData2.applyFontStyle();
    }

    public void idlePaddingC() {
        int i = 0;
        while (i < 1) {
            i++;
        }
    }

    /**
     * relayConfigSetup goes on to doublePlayerDispatch, so each run of this method creates two
     * CoreComponentEntity objects, two GenConfigData objects and four XmCameraEntity objects.
     */
    public void doubleCoreComponentDispatch() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        relayConfigSetup();
        CoreComponentEntity componentEntity = new CoreComponentEntity();
        componentEntity.syncComponent();
        relayConfigSetup();
        CoreComponentEntity componentEntity2 = new CoreComponentEntity();
        componentEntity2.syncComponent();
    }

    public void doubleBrowserDispatch() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        doubleLoginDispatch();
        ExtBrowserData browserData = new ExtBrowserData();
        browserData.toolsPlayerSync();
        doubleLoginDispatch();
        ExtBrowserData browserData2 = new ExtBrowserData();
        browserData2.toolsPlayerSync();
    }

    public void relayLoginVerify() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        idlePaddingB();
        ProLoginEntity loginEntity = new ProLoginEntity();
        loginEntity.mapSync();
    }

    public void doubleCoreSensorDispatch() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        relaySensorStatus();
        CoreComponentEntity componentEntity = new CoreComponentEntity();
        componentEntity.refreshComponent();
        relaySensorStatus();
        CoreComponentEntity componentEntity2 = new CoreComponentEntity();
        componentEntity2.refreshComponent();
    }

    public void recursiveMessageRelay() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        idlePaddingC();
        ModMessageData messageData = new ModMessageData();
        messageData.refreshStyleCacheOnce();
    }

    /**
     * The chain is relaySensorStatus, then relayMessageRelay, then relayVideoHelperCall, so every
     * sensor pass is preceded by one BaseVideoEntity.settlePayment call.
     */
    public void relaySensorStatus() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        relayMessageRelay();
        GenSensorEntity sensorEntity = new GenSensorEntity();
        sensorEntity.runModMessageSensorPass();
    }

    public void doubleMessageDispatch() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        relayToWidgetSync();
        ModMessageData messageData = new ModMessageData();
        messageData.syncVideoRecordTwice();
        relayToWidgetSync();
        ModMessageData messageData2 = new ModMessageData();
        messageData2.syncVideoRecordTwice();
    }

    public void doubleFileDispatch() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        relayVideoHelperCall();
        XmFileData fileData = new XmFileData();
        fileData.clearTempStep();
        relayVideoHelperCall();
        XmFileData fileData2 = new XmFileData();
        fileData2.clearTempStep();
    }

    /**
     * relayVipToolsDispatch runs doubleFileDispatch, so this method runs relayVideoHelperCall four
     * times: two per doubleFileDispatch. doubleUserDispatch has the same shape and the same count.
     */
    public void doublePrivacyDispatch() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        relayVipToolsDispatch();
        ProPrivacyData privacyData = new ProPrivacyData();
        privacyData.runBrowserCycle();
        relayVipToolsDispatch();
        ProPrivacyData privacyData2 = new ProPrivacyData();
        privacyData2.runBrowserCycle();
    }

    public void relayCameraInfo() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        doubleFileDispatch();
        BaseCameraEntity cameraEntity = new BaseCameraEntity();
        cameraEntity.syncSensorCamera();
    }

    /**
     * Shared by doublePrivacyDispatch and doubleUserDispatch. Each call creates two XmFileData
     * objects before it creates the VipToolsEntity.
     */
    public void relayVipToolsDispatch() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        doubleFileDispatch();
        VipToolsEntity toolsEntity = new VipToolsEntity();
        toolsEntity.dispatchKivFont();
    }

    public void doubleUserDispatch() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        relayVipToolsDispatch();
        BaseUserData userData = new BaseUserData();
        userData.runSettingsSyncChain();
        relayVipToolsDispatch();
        BaseUserData userData2 = new BaseUserData();
        userData2.runSettingsSyncChain();
    }

    public void relayVideoDataInfo() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        selfRecursiveHomeRelay();
        AppVideoData videoData = new AppVideoData();
        videoData.flushConfigState();
    }

    public void relayCameraStatus() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        selfRecursiveHomeRelay();
        BaseCameraEntity cameraEntity = new BaseCameraEntity();
        cameraEntity.syncVideoCamera();
    }

    public void relayConfigDispatch() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        relayToDetailGuide();
        GenConfigData configData = new GenConfigData();
        configData.reloadComponents();
    }

    public void idlePaddingD() {
        int i = 0;
        while (i < 1) {
            i++;
        }
    }

    /**
     * Reached from doubleHelperDispatch and relaySensorStatus. Every run first goes through
     * relayVideoHelperCall and idlePaddingF.
     */
    public void relayMessageRelay() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        relayVideoHelperCall();
        ModMessageData messageData = new ModMessageData();
        messageData.refreshStyleCacheOnce();
    }

    public void idlePaddingE() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }

    public void relayHomeRefresh() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        doubleCoreSensorDispatch();
        AuxHomeData homeData = new AuxHomeData();
        homeData.pauseShort();
    }

    public void doublePlayerDispatch() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        relayCameraDispatch();
        AppPlayerData playerData = new AppPlayerData();
        playerData.idleRound();
        relayCameraDispatch();
        AppPlayerData playerData2 = new AppPlayerData();
        playerData2.idleRound();
    }

    /**
     * Runs doubleCoreSensorDispatch twice, giving four relaySensorStatus runs and so four
     * settlePayment calls, before it creates two VipCoreEntity objects.
     */
    public void relayCoreEntityCall() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        doubleCoreSensorDispatch();
        VipCoreEntity coreEntity = new VipCoreEntity();
        coreEntity.drainAppQueue();
        doubleCoreSensorDispatch();
        VipCoreEntity coreEntity2 = new VipCoreEntity();
        coreEntity2.drainAppQueue();
    }

    public void idlePaddingF() {
        int i = 0;
        while (i < 5) {
            i++;
        }
    }

    /**
     * relayStyleDispatch runs doubleLoginDispatch twice, so this method creates four
     * BaseLoginEntity objects before the BaseAppData call.
     */
    public void relayBaseAppDispatch() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        relayStyleDispatch();
        BaseAppData appData = new BaseAppData();
        appData.syncToolsList();
    }

    public void relayCoreHelperInfo() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        relayToWidgetSync();
        CoreHelperData helperData = new CoreHelperData();
        helperData.relayNectar();
    }

    public void relayConfigInfo() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        idlePaddingE();
        GenConfigData configData = new GenConfigData();
        configData.openBrowserTabs();
    }

    public void relayVideoHelperCall() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        idlePaddingF();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        videoEntity.settlePayment();
    }

    public void relayStyleDispatch() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        doubleLoginDispatch();
        ExtStyleData styleData = new ExtStyleData();
        styleData.notifySocketPeer();
        doubleLoginDispatch();
        ExtStyleData styleData2 = new ExtStyleData();
        styleData2.notifySocketPeer();
    }

    public void relayWebSetup() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        selfRecursiveHomeRelay();
        AppWebData webData = new AppWebData();
        webData.syncWidgetEntity();
    }

    public void idlePaddingG() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }

    /**
     * Each call runs doublePlayerDispatch, which runs relayCameraDispatch twice, before the single
     * GenConfigData.buildUserCache call.
     */
    public void relayConfigSetup() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        doublePlayerDispatch();
        GenConfigData configData = new GenConfigData();
        configData.buildUserCache();
    }

    public void idlePaddingH() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }

    public void relayToolsRefresh() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        doubleAuthDispatch();
        XmToolsData toolsData = new XmToolsData();
        toolsData.syncVipTools();
    }

    public void relayPlayerRefresh() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        relayBaseAppDispatch();
        VipPlayerData playerData = new VipPlayerData();
        playerData.syncMessages();
    }

    /**
     * Calls only idlePaddingA and then AuxHomeData.shortWait, so it ends the chains that reach it
     * and never calls itself. doubleAuthDispatch, doubleLoginDispatch, relayVideoDataInfo,
     * relayCameraStatus and relayWebSetup all reach it.
     */
    public void selfRecursiveHomeRelay() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        idlePaddingA();
        AuxHomeData homeData = new AuxHomeData();
        homeData.shortWait();
    }

    /**
     * A leaf of the player chain: after idlePaddingH it only creates an XmCameraEntity and calls
     * authChain.
     */
    public void relayCameraDispatch() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        idlePaddingH();
        XmCameraEntity cameraEntity = new XmCameraEntity();
        cameraEntity.authChain();
    }

    /**
     * Unlike most double methods, this one reaches only idlePaddingG inside the class. Its work is
     * the two tallyVideoScores calls, each on its own BaseVideoEntity.
     */
    public void doubleVideoDispatch() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        idlePaddingG();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        videoEntity.tallyVideoScores();
        idlePaddingG();
        BaseVideoEntity videoEntity2 = new BaseVideoEntity();
        videoEntity2.tallyVideoScores();
    }

    public void loadMap() {
    }

    public void locateMapCenter() {
    }

    public void buildMapList() {
    }

    public void refreshMapTiles() {
    }

    public void clearMapMarkers() {
    }

    public void refreshMapState() {
    }

    public void syncMapState() {
    }

    public void syncMapEntry() {
    }
}
