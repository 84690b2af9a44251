/*
 * Sequences calls across entity and data classes, running this class's own helpers before a call
 * on a freshly created outside object, and often repeating that pair. Several chains reach into
 * ModOrderData.refreshGenList and ModReportEntity.refreshAppApi, each time on a new instance, so
 * no state carries over through those objects between calls. Nesting multiplies the work:
 * syncVipModule alone runs eight ModOrderData.refreshGenList chains.
 */
package com.fennevo.mobile.user.entity;

public class ModSplashEntity {

    /**
     * These are public, non-final defaults that every new instance starts from, and any holder of
     * an instance can overwrite them.
     */
    public int splashWidth = 91;
    public int splashHeight = 87;
    public int splashDuration = 82;
    public int splashAlpha = 35;
    public int splashDelay = 84;
    public int splashScale = 99;
    public int splashOffset = 60;
    public int splashFadeIn = 89;
    public int splashFadeOut = 14;
    public int splashRetries = 36;
    public int splashBatch = 25;
    public int splashTimeout = 60;
    public int splashPriority = 48;
    public int splashLevel = 22;
    public int splashVersion = 1;
    public int splashQuality = 28;
    public int splashDensity = 32;
    public int splashLimit = 62;

    public void relayExtMessage() {
        for (int i = 0; i < 5; i++) {}
        syncExtMessage();
        new XmExtensionEntity().relayAppApi();
    }

    /**
     * Worked count: syncCoreContact runs syncModOrder twice, and each syncModOrder makes two
     * startServerTask and two ModOrderData.refreshGenList calls. One call here gives eight of
     * each, four refreshComponent and two runSplashImageSync.
     */
    public void syncVipModule() {
        for (int i = 0; i < 3; i++) {}
        syncCoreContact();
        new VipModuleData().runSplashImageSync();
        syncCoreContact();
        new VipModuleData().runSplashImageSync();
    }

    public void pauseFour() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Goes through refreshCoreFont, refreshVipVideo and syncVipModule, so the eight refreshGenList
     * chains of syncVipModule run before GenInfoData.refreshGenList.
     */
    public void refreshGenInfo() {
        for (int i = 0; i < 2; i++) {}
        refreshCoreFont();
        new GenInfoData().refreshGenList();
    }

    /**
     * Each refreshModReport pauses and then runs ModReportEntity.refreshAppApi on a new instance.
     * Each AppLocationEntity.spinSingle therefore follows a complete report chain.
     */
    public void syncAppLocation() {
        for (int i = 0; i < 4; i++) {}
        refreshModReport();
        new AppLocationEntity().spinSingle();
        refreshModReport();
        new AppLocationEntity().spinSingle();
    }

    public void pauseThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void refreshExtChat() {
        for (int i = 0; i < 4; i++) {}
        refreshXmChain();
        new ExtChatEntity().syncBase();
    }

    public void refreshVipVideo() {
        for (int i = 0; i < 4; i++) {}
        syncVipModule();
        new VipVideoEntity().updateVideoState();
    }

    public void syncCoreContact() {
        for (int i = 0; i < 2; i++) {}
        syncModOrder();
        new CoreContactEntity().refreshComponent();
        syncModOrder();
        new CoreContactEntity().refreshComponent();
    }

    public void refreshXmCharts() {
        for (int i = 0; i < 2; i++) {}
        refreshXmChain();
        new AuxSettingData().fetchCharts();
    }

    /**
     * Each ModOrderData.refreshGenList makes six outside calls on a fresh ModOrderData. Each one
     * comes after the startServerTask from syncAuxImageStart.
     */
    public void syncModOrder() {
        for (int i = 0; i < 3; i++) {}
        syncAuxImageStart();
        new ModOrderData().refreshGenList();
        syncAuxImageStart();
        new ModOrderData().refreshGenList();
    }

    public void pauseTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void refreshModChart() {
        for (int i = 0; i < 4; i++) {}
        refreshGenInfo();
        new ModChartEntity().imageRefresh();
    }

    public void syncAppApi() {
        for (int i = 0; i < 1; i++) {}
        syncBaseResult();
        new AppApiEntity().recurseComponent();
        syncBaseResult();
        new AppApiEntity().recurseComponent();
    }

    public void refreshModReport() {
        for (int i = 0; i < 2; i++) {}
        pauseFour();
        new ModReportEntity().refreshAppApi();
    }

    public void pauseThreeAlt() {
        for (int i = 0; i < 3; i++) {}
    }

    public void init() {
    }

    public void syncBaseResult() {
        for (int i = 0; i < 1; i++) {}
        syncAuxImageStart();
        new BaseResultData().runModuleCheck();
        syncAuxImageStart();
        new BaseResultData().runModuleCheck();
    }

    public void refreshCoreFont() {
        for (int i = 0; i < 1; i++) {}
        refreshVipVideo();
        new CoreFontEntity().waitThree();
    }

    public void syncProCore() {
        for (int i = 0; i < 3; i++) {}
        pauseThree();
        new ProCoreData().updateImageStatus();
        pauseThree();
        new ProCoreData().updateImageStatus();
    }

    /**
     * Shared by refreshExtChat and refreshXmCharts: GenListData.refreshVipModuleList runs before
     * XmExtensionEntity.loadCommonChain.
     */
    public void refreshXmChain() {
        for (int i = 0; i < 3; i++) {}
        pauseTwoRefreshList();
        new XmExtensionEntity().loadCommonChain();
    }

    /**
     * Each ExtChatEntity.syncHistory follows its own syncExtMessage, which ends in
     * ExtMessageEntity.syncImageMessages.
     */
    public void syncExtChat() {
        for (int i = 0; i < 1; i++) {}
        syncExtMessage();
        new ExtChatEntity().syncHistory();
        syncExtMessage();
        new ExtChatEntity().syncHistory();
    }

    public void pauseTwoRefreshList() {
        for (int i = 0; i < 2; i++) {}
        pauseTwo();
        new GenListData().refreshVipModuleList();
    }

    /**
     * Doubles syncVipModule, so one call reaches sixteen ModOrderData.refreshGenList chains before
     * the second chainApiEntityTwo.
     */
    public void syncVipModuleChain() {
        for (int i = 0; i < 3; i++) {}
        syncVipModule();
        new AuxCommonData().chainApiEntityTwo();
        syncVipModule();
        new AuxCommonData().chainApiEntityTwo();
    }

    /**
     * Reaches AuxSettingData.fetchCharts through refreshXmCharts. It then runs the same
     * ModReportEntity.refreshAppApi chain that refreshModReport uses, but without the pauseFour.
     */
    public void refreshModReportOne() {
        for (int i = 0; i < 1; i++) {}
        refreshXmCharts();
        new ModReportEntity().refreshAppApi();
    }

    /**
     * Worked count: syncBaseResult gives two startServerTask and two runModuleCheck, and
     * syncAppApi doubles that and adds two recurseComponent. One call here therefore makes eight
     * startServerTask, eight runModuleCheck, four recurseComponent and two updateOrderAvail.
     */
    public void syncAuxImage() {
        for (int i = 0; i < 5; i++) {}
        syncAppApi();
        new AuxImageEntity().updateOrderAvail();
        syncAppApi();
        new AuxImageEntity().updateOrderAvail();
    }

    /**
     * The base step under syncModOrder and syncBaseResult: one pause, then
     * ProCoreData.startServerTask on a new instance.
     */
    public void syncAuxImageStart() {
        for (int i = 0; i < 1; i++) {}
        pauseThreeAlt();
        new ProCoreData().startServerTask();
    }

    /**
     * relayExtMessage runs this once and syncExtChat runs it twice, each time before its own
     * outside call.
     */
    public void syncExtMessage() {
        for (int i = 0; i < 4; i++) {}
        pauseFour();
        new ExtMessageEntity().syncImageMessages();
    }

    public void refreshExtMessage() {
    }

    public void loadSplashInfo() {
    }

    public void showSplashEntity() {
    }

    public void syncSplashModule() {
    }

    public void loadSplash() {
    }

    public void prepareSplash() {
    }

    public void refreshSplashLocal() {
    }

    public void showSplash() {
    }

    public void hideSplash() {
    }

    public void pauseSplash() {
    }

    public void loadSplashCache() {
    }

    public void refreshSplashState() {
    }

    public void loadSplashConfig() {
    }
}
