/*
 * Groups chains of calls that start in one VipImageEntity method and fan out into other classes of
 * this package. Leaf methods such as spinFourB or spinThreeC run only a counted loop with an empty
 * body. Chained methods run their own loop, call a local helper, then build a fresh instance of
 * another class and call one method on it, so no object is kept from one call to the next. Methods
 * ending in Twice repeat that helper-plus-call pair, and helpers nest several levels deep, so one
 * call can reach many classes. No method reads or writes instance state, so calls may come in any
 * order, with or without init() first.
 */
package com.fennevo.mobile.user.entity;

public class VipImageEntity {
    /**
     * Eleven public ints with fixed starting values; none of the methods below take input from
     * them.
     */
    public int sampleValue1 = 82;
    public int sampleValue2 = 74;
    public int sampleValue3 = 42;
    public int sampleValue4 = 61;
    public int sampleValue5 = 95;
    public int sampleValue6 = 60;
    public int sampleValue7 = 18;
    public int sampleValue8 = 19;
    public int sampleValue9 = 37;
    public int sampleValue10 = 84;
    public int sampleValue11 = 97;
    /**
     * Empty body; the activity calls it right after construction and before any chain method.
     */
    public void init() {
    }

    /**
     * Runs the four-iteration spinFourB and then GenListData.refreshAppApiStatus, both twice. Each
     * call uses a new GenListData, so the second call starts from a fresh object rather than the
     * one the first call used.
     */
    public void refreshListTwice() {
        for (int i = 0; i < 5; i++) {}
        spinFourB();
        new GenListData().refreshAppApiStatus();
        spinFourB();
        new GenListData().refreshAppApiStatus();
    }

    public void spinThreeExtensionSync() {
        for (int i = 0; i < 3; i++) {}
        spinFourC();
        new XmExtensionEntity().runPluginChain();
    }

    public void spinFiveC() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinFourB() {
        for (int i = 0; i < 4; i++) {}
    }

    public void spinFiveCore() {
        for (int i = 0; i < 5; i++) {}
        spinFiveSplash();
        new ProCoreData().tickCoreMain();
    }

    public void spinThreeCoreLayout() {
        for (int i = 0; i < 3; i++) {}
        refreshLoginTwice();
        new CoreLayoutData().idleFive();
    }

    public void spinThreeB() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Each spinOneLogin goes through spinFiveImage, then spinFiveGenList, then spinTwoOrders,
     * which itself calls ExtComponentData.syncOrders twice. One call here therefore reaches
     * syncOrders four times, and GenListData.idleHook, AuxImageEntity.loadVideoStatus,
     * ModLoginData.loginInfoIdle and AuxCommonData.spinThreeAgain two times each.
     */
    public void refreshCommonTwice() {
        for (int i = 0; i < 4; i++) {}
        spinOneLogin();
        new AuxCommonData().spinThreeAgain();
        spinOneLogin();
        new AuxCommonData().spinThreeAgain();
    }

    public void runComponentRefreshTwice() {
        for (int i = 0; i < 4; i++) {}
        spinOneComponentRefresh();
        new ExtComponentData().syncModules();
        spinOneComponentRefresh();
        new ExtComponentData().syncModules();
    }

    public void spinTwoSyncChat() {
        for (int i = 0; i < 2; i++) {}
        spinFiveCore();
        new ExtChatEntity().recurseChat();
    }

    public void spinOneC() {
        for (int i = 0; i < 1; i++) {}
    }

    public void spinOneLogin() {
        for (int i = 0; i < 1; i++) {}
        spinFiveImage();
        new ModLoginData().loginInfoIdle();
    }

    public void spinThreeComponentYj() {
        for (int i = 0; i < 3; i++) {}
        spinThreeExtensionSync();
        new ExtComponentData().syncExtensions();
    }

    public void spinThreeExtension() {
        for (int i = 0; i < 3; i++) {}
        spinOneA();
        new XmExtensionEntity().chainBarsCheck();
    }

    public void spinTwoVideo() {
        for (int i = 0; i < 2; i++) {}
        spinFourA();
        new VipVideoEntity().refreshVideo();
    }

    public void spinThreeOrder() {
        for (int i = 0; i < 3; i++) {}
        spinThreeB();
        new ModOrderData().refreshProCore();
    }

    /**
     * Deepest chain in the class: spinTwoSyncChat, spinFiveCore, spinFiveSplash, spinOneLocation
     * and refreshImageTwice nest in that order. Before BaseResultData.runVipPass runs,
     * ModOrderData.refreshProCore and AuxImageEntity.loadPremiumModules alternate twice. Then come
     * AppLocationEntity.invokeImageOnce, ModSplashEntity.pauseThreeAlt, ProCoreData.tickCoreMain
     * and ExtChatEntity.recurseChat.
     */
    public void spinFiveSyncResult() {
        for (int i = 0; i < 5; i++) {}
        spinTwoSyncChat();
        new BaseResultData().runVipPass();
    }

    public void spinTwoGenList() {
        for (int i = 0; i < 2; i++) {}
        spinOneChart();
        new GenListData().refreshProDeviceStatus();
    }

    public void spinTwoComponent() {
        for (int i = 0; i < 2; i++) {}
        spinFiveC();
        new ExtComponentData().syncLayout();
    }

    public void spinThreeCommon() {
        for (int i = 0; i < 3; i++) {}
        spinThreeOrder();
        new AuxCommonData().recurseInfoData();
    }

    public void spinFourC() {
        for (int i = 0; i < 4; i++) {}
    }

    public void spinFiveSplash() {
        for (int i = 0; i < 5; i++) {}
        spinOneLocation();
        new ModSplashEntity().pauseThreeAlt();
    }

    public void componentPairThree() {
        for (int i = 0; i < 2; i++) {}
        spinThreeC();
        new ExtComponentData().loadImageComponent();
        spinThreeC();
        new ExtComponentData().loadImageComponent();
    }

    public void spinFourCoreMain() {
        for (int i = 0; i < 4; i++) {}
        spinOneModule();
        new CoreMainData().syncListChain();
    }

    public void spinThreeA() {
        for (int i = 0; i < 3; i++) {}
    }

    public void spinOneComponentRefresh() {
        for (int i = 0; i < 1; i++) {}
        spinFiveB();
        new ExtComponentData().refreshOrdersLayout();
    }

    public void spinTwoOrders() {
        for (int i = 0; i < 2; i++) {}
        spinOneC();
        new ExtComponentData().syncOrders();
        spinOneC();
        new ExtComponentData().syncOrders();
    }

    public void spinFourD() {
        for (int i = 0; i < 4; i++) {}
    }

    public void spinThreeLocation() {
        for (int i = 0; i < 3; i++) {}
        spinThreeCoreLayout();
        new AppLocationEntity().invokeLocationOnce();
    }

    public void spinThreeComponent() {
        for (int i = 0; i < 3; i++) {}
        spinFiveSplash();
        new ExtComponentData().loadModules();
    }

    public void spinFiveSyncSettings() {
        for (int i = 0; i < 5; i++) {}
        spinOneA();
        new AuxSettingData().loadChartData();
    }

    /**
     * Shared by spinThreeCoreLayout and spinFourModule, so each of them reaches
     * ModLoginData.loginStateCheck twice, on two separate ModLoginData instances.
     */
    public void refreshLoginTwice() {
        for (int i = 0; i < 3; i++) {}
        spinFiveB();
        new ModLoginData().loginStateCheck();
        spinFiveB();
        new ModLoginData().loginStateCheck();
    }

    public void spinOneLocation() {
        for (int i = 0; i < 1; i++) {}
        refreshImageTwice();
        new AppLocationEntity().invokeImageOnce();
    }

    /**
     * The loop runs once and spinThreeB makes no calls, so this reduces to
     * VipModuleData.runHomeSync on two separate instances. spinFourCoreMain runs this before
     * CoreMainData.syncListChain.
     */
    public void spinOneModule() {
        for (int i = 0; i < 1; i++) {}
        spinThreeB();
        new VipModuleData().runHomeSync();
        spinThreeB();
        new VipModuleData().runHomeSync();
    }

    public void spinThreeC() {
        for (int i = 0; i < 3; i++) {}
    }

    public void spinFiveB() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinFiveGenList() {
        for (int i = 0; i < 5; i++) {}
        spinTwoOrders();
        new GenListData().idleHook();
    }

    public void spinFourModule() {
        for (int i = 0; i < 4; i++) {}
        refreshLoginTwice();
        new VipModuleData().runServerSync();
    }

    public void spinFiveA() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinOneChart() {
        for (int i = 0; i < 1; i++) {}
        spinFourD();
        new ModChartEntity().mainRun();
    }

    public void spinOneLoginServer() {
        for (int i = 0; i < 1; i++) {}
        spinOneLogin();
        new AppServerEntity().chainLoginData();
    }

    public void spinOneB() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Called by spinOneLocation, so every splash, core, chat and result chain built on it repeats
     * ModOrderData.refreshProCore and AuxImageEntity.loadPremiumModules twice per call.
     */
    public void refreshImageTwice() {
        for (int i = 0; i < 2; i++) {}
        spinThreeOrder();
        new AuxImageEntity().loadPremiumModules();
        spinThreeOrder();
        new AuxImageEntity().loadPremiumModules();
    }

    public void spinOneA() {
        for (int i = 0; i < 1; i++) {}
    }

    public void spinFourA() {
        for (int i = 0; i < 4; i++) {}
    }

    public void spinFiveImage() {
        for (int i = 0; i < 5; i++) {}
        spinFiveGenList();
        new AuxImageEntity().loadVideoStatus();
    }

    public void spinThreeModule() {
        for (int i = 0; i < 3; i++) {}
        spinTwoSyncChat();
        new VipModuleData().runDetailSync();
    }

    public void refreshMessagesTwice() {
        for (int i = 0; i < 2; i++) {}
        spinFiveSplash();
        new ExtMessageEntity().loadMessages();
        spinFiveSplash();
        new ExtMessageEntity().loadMessages();
    }

    public void spinOneSplash() {
        for (int i = 0; i < 1; i++) {}
        spinThreeCommon();
        new VipSplashData().runSplashSync();
    }

    /**
     * Each spinOneSplash goes through spinThreeCommon and spinThreeOrder to
     * ModOrderData.refreshProCore, then AuxCommonData.recurseInfoData, then
     * VipSplashData.runSplashSync. That pair repeats together with ProCoreData.tickCoreCache, so
     * each of these calls happens twice.
     */
    public void refreshCoreTwice() {
        for (int i = 0; i < 2; i++) {}
        spinOneSplash();
        new ProCoreData().tickCoreCache();
        spinOneSplash();
        new ProCoreData().tickCoreCache();
    }

    public void prepareImages() {
    }

    public void loadImage() {
    }

    public void refreshVipImage() {
    }

    public void refreshImageCache() {
    }

    public void syncImageOrder() {
    }

    public void refreshSplashTwice() {
    }

    public void loadImageCache() {
    }

    public void refreshImageList() {
    }

    public void spinThreeSyncVipModule() {
    }
}
