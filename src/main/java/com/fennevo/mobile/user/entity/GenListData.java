package com.fennevo.mobile.user.entity;

/**
 * Same shape as GenInfoData: twenty int fields that no method here reads, plus methods that chain
 * a local helper to one call on a fresh sibling object.
 */
public class GenListData {
    public int listCode1 = 21;
    public int listCode2 = 27;
    public int listCode3 = 55;
    public int listCode4 = 12;
    public int listCode5 = 13;
    public int listCode6 = 87;
    public int listCode7 = 25;
    public int listCode8 = 45;
    public int listCode9 = 86;
    public int listCode10 = 80;
    public int listCode11 = 65;
    public int listCode12 = 22;
    public int listCode13 = 81;
    public int listCode14 = 96;
    public int listCode15 = 65;
    public int listCode16 = 89;
    public int listCode17 = 58;
    public int listCode18 = 54;
    public int listCode19 = 40;
    public int listCode20 = 69;
    public void init() {
    }

    public void refreshAppApiChain() {
        for (int i = 0; i < 3; i++) {}
        refreshCoreLayoutList();
        new AppApiEntity().runCommonChain();
        refreshCoreLayoutList();
        new AppApiEntity().runCommonChain();
    }
    /**
     * The loop body is empty, so this method and the other idle* methods have no effect. Callers
     * that use them as a first step do nothing before their object call.
     */
    public void idleStep() {
        for (int i = 0; i < 3; i++) {}
    }

    public void loadAuxImage() {
        for (int i = 0; i < 1; i++) {}
        refreshPluginState();
        new AuxImageEntity().updateSettingData();
    }

    /**
     * Two refreshExtComponent passes give 32 spinOneA calls, before anything
     * ModOrderData.refreshGenListData adds.
     */
    public void syncModOrder() {
        for (int i = 0; i < 3; i++) {}
        refreshExtComponent();
        new ModOrderData().refreshGenListData();
        refreshExtComponent();
        new ModOrderData().refreshGenListData();
    }

    public void reloadAuxSettings() {
        for (int i = 0; i < 1; i++) {}
        refreshContactList();
        new AuxSettingData().idleTick();
        refreshContactList();
        new AuxSettingData().idleTick();
    }

    public void refreshXmExtension() {
        for (int i = 0; i < 5; i++) {}
        refreshVipModuleStatus();
        new XmExtensionEntity().relayVipPlugin();
    }

    public void idleLoop() {
        for (int i = 0; i < 4; i++) {}
    }

    public void reloadExtChat() {
        for (int i = 0; i < 4; i++) {}
        reloadVipVideo();
        new ExtChatEntity().refreshChatEntity();
        reloadVipVideo();
        new ExtChatEntity().refreshChatEntity();
    }

    public void refreshContactList() {
        for (int i = 0; i < 2; i++) {}
        idleStep();
        new CoreContactEntity().refreshFont();
    }

    public void syncCoreSqlList() {
        for (int i = 0; i < 1; i++) {}
        refreshXmExtension();
        new CoreSqlData().syncDevice();
        refreshXmExtension();
        new CoreSqlData().syncDevice();
    }

    public void refreshCoreDb() {
        for (int i = 0; i < 1; i++) {}
        refreshProDeviceStatus();
        new CoreDbData().syncExtMessages();
    }

    public void refreshExtMessage() {
        for (int i = 0; i < 1; i++) {}
        refreshVipModuleStatus();
        new ExtMessageEntity().syncApiBatch();
        refreshVipModuleStatus();
        new ExtMessageEntity().syncApiBatch();
    }

    public void refreshCoreFont() {
        for (int i = 0; i < 3; i++) {}
        reloadVipImageItems();
        new CoreFontEntity().syncAppApiState();
        reloadVipImageItems();
        new CoreFontEntity().syncAppApiState();
    }

    /**
     * Two refreshCoreLayout passes give 16 spinOneA calls and 4 syncLocationLayout calls per
     * invocation.
     */
    public void refreshExtComponent() {
        for (int i = 0; i < 4; i++) {}
        refreshCoreLayout();
        new ExtComponentData().syncLayout();
        refreshCoreLayout();
        new ExtComponentData().syncLayout();
    }

    public void refreshVipModule() {
        for (int i = 0; i < 2; i++) {}
        refreshModSplash();
        new VipModuleData().runLoginSync();
    }

    public void idleCheck() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Calls fan out by powers of two. refreshAppApiList runs refreshVipImageList twice, and each
     * of those runs spinOneA twice, giving 4. Two refreshAppApiList passes here make 8 spinOneA
     * calls per refreshCoreLayout.
     */
    public void refreshCoreLayout() {
        for (int i = 0; i < 2; i++) {}
        refreshAppApiList();
        new CoreLayoutData().syncLocationLayout();
        refreshAppApiList();
        new CoreLayoutData().syncLocationLayout();
    }

    public void refreshProDeviceList() {
        for (int i = 0; i < 3; i++) {}
        refreshContactList();
        new AppApiEntity().runDevicePair();
    }

    public void refreshAuxCommon() {
        for (int i = 0; i < 3; i++) {}
        refreshAppApiChain();
        new AuxCommonData().chainApiEntityTwo();
    }

    /**
     * idleStep does nothing, so the only work here is GenInfoData.refreshAuxSettings on a new
     * GenInfoData.
     */
    public void refreshInfoCodes() {
        for (int i = 0; i < 5; i++) {}
        idleStep();
        new GenInfoData().refreshAuxSettings();
    }

    public void refreshVipModuleList() {
        for (int i = 0; i < 4; i++) {}
        refreshPluginState();
        new VipModuleData().runChartCoreSync();
    }

    public void reloadVipVideo() {
        for (int i = 0; i < 5; i++) {}
        refreshPluginState();
        new VipVideoEntity().syncVipVideo();
    }

    public void refreshAppServer() {
        for (int i = 0; i < 4; i++) {}
        refreshAppApiStatus();
        new AppServerEntity().spinOnce();
    }

    public void refreshVipSplash() {
        for (int i = 0; i < 3; i++) {}
        idleLoop();
        new VipSplashData().runImageSync();
    }

    public void refreshProDeviceStatus() {
        for (int i = 0; i < 3; i++) {}
        refreshProDeviceList();
        new ProDeviceData().idleTickEight();
        refreshProDeviceList();
        new ProDeviceData().idleTickEight();
    }

    public void refreshAppApiStatus() {
        for (int i = 0; i < 4; i++) {}
        refreshModOrderStatus();
        new AppApiEntity().runWebChain();
    }

    public void reloadVipImage() {
        for (int i = 0; i < 5; i++) {}
        refreshAppApiList();
        new VipImageEntity().spinTwoSyncChat();
        refreshAppApiList();
        new VipImageEntity().spinTwoSyncChat();
    }

    public void refreshModOrderStatus() {
        for (int i = 0; i < 5; i++) {}
        refreshVipImageList();
        new ModOrderData().refreshBaseDevice();
    }

    /**
     * refreshOrderMessages ends at idleTick, which has an empty body. This path therefore returns
     * after ExtMessageEntity and ProCoreData calls on fresh instances.
     */
    public void refreshPluginState() {
        for (int i = 0; i < 3; i++) {}
        refreshOrderMessages();
        new ProCoreData().rebuildPluginState();
    }

    public void refreshVipImageList() {
        for (int i = 0; i < 2; i++) {}
        idleStep();
        new VipImageEntity().spinOneA();
        idleStep();
        new VipImageEntity().spinOneA();
    }

    public void reloadVipImageEntity() {
        for (int i = 0; i < 5; i++) {}
        reloadExtChat();
        new VipImageEntity().refreshMessagesTwice();
    }

    public void refreshModOrderList() {
        for (int i = 0; i < 5; i++) {}
        refreshAppApiChain();
        new ModOrderData().refreshCoreSqlEm();
    }

    public void refreshOrderMessages() {
        for (int i = 0; i < 1; i++) {}
        idleTick();
        new ExtMessageEntity().syncOrderMessages();
    }

    public void idleTick() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleHook() {
        for (int i = 0; i < 1; i++) {}
    }

    public void refreshModSplash() {
        for (int i = 0; i < 2; i++) {}
        idleWait();
        new ModSplashEntity().syncCoreContact();
        idleWait();
        new ModSplashEntity().syncCoreContact();
    }

    public void refreshAppServerList() {
        for (int i = 0; i < 3; i++) {}
        refreshInfoCodes();
        new AppServerEntity().chainExtensionEntity();
    }

    /**
     * Two syncModOrder passes give 64 spinOneA calls per call, plus two spinOneChart.
     */
    public void reloadVipImageItems() {
        for (int i = 0; i < 4; i++) {}
        syncModOrder();
        new VipImageEntity().spinOneChart();
        syncModOrder();
        new VipImageEntity().spinOneChart();
    }

    public void idleWait() {
        for (int i = 0; i < 1; i++) {}
    }

    public void refreshAppLocation() {
        for (int i = 0; i < 5; i++) {}
        refreshOrderMessages();
        new AppLocationEntity().spinThrice();
        refreshOrderMessages();
        new AppLocationEntity().spinThrice();
    }

    /**
     * refreshVipModuleList runs twice, so refreshPluginState and runChartCoreSync also run twice
     * per call.
     */
    public void refreshCoreLayoutList() {
        for (int i = 0; i < 5; i++) {}
        refreshVipModuleList();
        new CoreLayoutData().syncLoginImage();
        refreshVipModuleList();
        new CoreLayoutData().syncLoginImage();
    }

    public void refreshVipModuleStatus() {
        for (int i = 0; i < 5; i++) {}
        loadAuxImage();
        new VipModuleData().pauseFourTimes();
    }

    public void refreshAppApiList() {
        for (int i = 0; i < 1; i++) {}
        refreshVipImageList();
        new AppApiEntity().loopOnce();
        refreshVipImageList();
        new AppApiEntity().loopOnce();
    }

    public void updateSensorInfo() {
    }

    public void refreshExtMessageList() {
    }

    public void reloadListEntries() {
    }

    public void syncListState() {
    }
}
