/*
 * Drives a fixed web of parameterless calls: most methods spin an empty counting loop, call one of
 * their own helpers, then call one method on a newly created instance of another entity class, and
 * many repeat that helper-and-call pair twice. No method takes arguments, returns a value, or
 * reads or writes the int fields, so nothing in this class passes state between calls or requires
 * a call order. The real cost is the depth and count of nested calls. Because many helpers run
 * their callee twice, work doubles at each such level, and entry points near the top of a chain do
 * far more than their bodies show.
 */
package com.fennevo.mobile.user.entity;

public class ProCoreData {
    /**
     * Each field starts at the number in its own name. The fields are public and non-final, so
     * other code can change them, but no method here reads them.
     */
    public int coreConst68 = 68;
    public int coreConst24 = 24;
    public int coreConst98 = 98;
    public int coreConst15 = 15;
    public int coreConst99 = 99;
    public int coreConst22 = 22;
    public int coreConst73 = 73;
    public int coreConst41 = 41;
    public int coreConst10 = 10;
    public int coreConst5 = 5;
    public int coreConst9 = 9;
    public int coreConst32 = 32;
    public int coreConst62 = 62;
    public int coreConst39 = 39;
    public int coreConst82 = 82;

    /**
     * Bottom of the chain that checkServerStatus starts, running through reloadLocation,
     * flushCoreCache, rebuildPluginState and resetDeviceState. It calls only pauseBriefly and one
     * external refresh.
     */
    public void refreshDeviceInfo() {
        int i;
        // The loop body is empty, so it only counts a local i up to the bound and then drops it.
        // The same pattern opens most methods in this class.
        for (i = 0; i < 5; i++) {}
        pauseBriefly();
        new ExtMessageEntity().refreshModuleMessages();
    }

    public void pauseBriefly() {
        int i;
        for (i = 0; i < 5; i++) {}
    }

    public void syncHardwareState() {
        int i;
        for (i = 0; i < 2; i++) {}
        checkServerStatus();
        new GenListData().reloadVipImageEntity();
    }

    /**
     * One call here runs refreshDeviceInfo four times: rebuildPluginState runs resetDeviceState
     * twice, and each of those runs refreshDeviceInfo twice.
     */
    public void flushCoreCache() {
        int i;
        for (i = 0; i < 4; i++) {}
        rebuildPluginState();
        new BaseDeviceData().syncModules();
    }

    public void dispatchModuleBatch() {
        int i;
        for (i = 0; i < 3; i++) {}
        updateImageStatus();
        new ModOrderData().syncVipVideoTwice();
        updateImageStatus();
        new ModOrderData().syncVipVideoTwice();
    }

    /**
     * The calls fan out fast. tickCoreMain runs twice, and each run reaches refreshImageEntity
     * twice through updateApiCall. That makes 4 refreshImageEntity calls, 8 runOrderSync calls and
     * 16 syncLayoutState calls per call here.
     */
    public void restoreVipState() {
        int i;
        for (i = 0; i < 4; i++) {}
        tickCoreMain();
        new VipModuleData().runLocationHomeSync();
        tickCoreMain();
        new VipModuleData().runLocationHomeSync();
    }

    public void scheduleLocationUpdate() {
        int i;
        for (i = 0; i < 3; i++) {}
        bindVipVideo();
        new AppLocationEntity().invokeCommonOnce();
    }

    public void queryAppLocation() {
        int i;
        for (i = 0; i < 5; i++) {}
        fetchModuleData();
        new AppLocationEntity().invokeMainOnce();
    }

    public void notifyImageChange() {
        int i;
        for (i = 0; i < 1; i++) {}
        checkServerStatus();
        new VipImageEntity().spinThreeB();
    }

    public void loadCoreSql() {
        int i;
        for (i = 0; i < 3; i++) {}
        runModReport();
        new CoreSqlData().fetchApi();
    }

    public void loadFontEntity() {
        int i;
        for (i = 0; i < 1; i++) {}
        runModReport();
        new CoreFontEntity().idleOne();
    }

    /**
     * Runs syncLayoutState twice. Each of those reaches refreshDeviceInfo four times, through
     * bindVipVideo, notifyImageChange, checkServerStatus, reloadLocation and flushCoreCache, so
     * one call here means eight refreshDeviceInfo runs.
     */
    public void runOrderSync() {
        int i;
        for (i = 0; i < 4; i++) {}
        syncLayoutState();
        new ModOrderData().syncGenListTwice();
        syncLayoutState();
        new ModOrderData().syncGenListTwice();
    }

    public void updateImageStatus() {
        int i;
        for (i = 0; i < 3; i++) {}
        syncLayoutState();
        new VipImageEntity().spinThreeExtensionSync();
    }

    public void collectPluginInfo() {
        int i;
        for (i = 0; i < 4; i++) {}
        syncAuxImage();
        new VipPluginEntity().idleStage();
    }

    /**
     * Each of the two resetDeviceState calls runs refreshDeviceInfo twice and refreshVideo twice.
     * One call here therefore gives four of each, plus two runDeviceStage calls.
     */
    public void rebuildPluginState() {
        int i;
        for (i = 0; i < 4; i++) {}
        resetDeviceState();
        new VipPluginEntity().runDeviceStage();
        resetDeviceState();
        new VipPluginEntity().runDeviceStage();
    }

    public void reloadLocation() {
        int i;
        for (i = 0; i < 1; i++) {}
        flushCoreCache();
        new AppLocationEntity().invokeSqlTwice();
    }

    /**
     * Runs validateModuleState twice, and each of those runs refreshImageEntity once. That comes
     * to 2 refreshImageEntity calls and 32 refreshDeviceInfo runs, which queryAppLocation pulls in
     * as well.
     */
    public void fetchModuleData() {
        int i;
        for (i = 0; i < 4; i++) {}
        validateModuleState();
        new VipModuleData().runChartMainSync();
        validateModuleState();
        new VipModuleData().runChartMainSync();
    }

    public void publishGenList() {
        int i;
        for (i = 0; i < 2; i++) {}
        syncExtComponent();
        new GenListData().refreshExtMessage();
    }

    /**
     * Each of the two notifyImageChange calls goes through checkServerStatus and reaches
     * refreshDeviceInfo four times. One call here therefore means eight, and runModReport,
     * loadCoreSql and loadFontEntity inherit that cost.
     */
    public void applySplashConfig() {
        int i;
        for (i = 0; i < 2; i++) {}
        notifyImageChange();
        new ModSplashEntity().refreshModReport();
        notifyImageChange();
        new ModSplashEntity().refreshModReport();
    }

    public void resetSettings() {
        int i;
        for (i = 0; i < 5; i++) {}
        pauseBriefly();
        new AuxSettingData().waitBriefly();
        pauseBriefly();
        new AuxSettingData().waitBriefly();
    }

    public void rebuildLayoutState() {
        int i;
        for (i = 0; i < 2; i++) {}
        rebuildPluginState();
        new CoreLayoutData().syncSplashSync();
    }

    public void resetDeviceState() {
        int i;
        for (i = 0; i < 3; i++) {}
        refreshDeviceInfo();
        new BaseDeviceData().refreshVideo();
        refreshDeviceInfo();
        new BaseDeviceData().refreshVideo();
    }

    public void startServerTask() {
        int i;
        for (i = 0; i < 5; i++) {}
        callAppApi();
        new AppServerEntity().idleStage();
    }

    public void idleTickTwo() {
        int i;
        for (i = 0; i < 3; i++) {}
    }

    /**
     * Each resetSettings call runs pauseBriefly and waitBriefly twice. Running it twice here gives
     * four of each.
     */
    public void syncExtComponent() {
        int i;
        for (i = 0; i < 3; i++) {}
        resetSettings();
        new ExtComponentData().loadWeb();
        resetSettings();
        new ExtComponentData().loadWeb();
    }

    public void validateModuleState() {
        int i;
        for (i = 0; i < 5; i++) {}
        refreshImageEntity();
        new VipModuleData().runComponentSync();
    }

    /**
     * Runs loadFontEntity twice, and each of those reaches applySplashConfig through runModReport.
     * That comes to 16 refreshDeviceInfo runs, which runDeviceAux and dispatchDeviceOrder also
     * pay.
     */
    public void cycleAppLocation() {
        int i;
        for (i = 0; i < 4; i++) {}
        loadFontEntity();
        new AppLocationEntity().invokeMessageOnce();
        loadFontEntity();
        new AppLocationEntity().invokeMessageOnce();
    }

    public void pollServerEntity() {
        int i;
        for (i = 0; i < 1; i++) {}
        startServerTask();
        new VipPluginEntity().runSplashStage();
    }

    /**
     * Each rebuildLayoutState call goes through rebuildPluginState, which means four
     * refreshDeviceInfo runs. Two calls here give eight.
     */
    public void sendApiRequest() {
        int i;
        for (i = 0; i < 3; i++) {}
        rebuildLayoutState();
        new AppApiEntity().runCommonChain();
        rebuildLayoutState();
        new AppApiEntity().runCommonChain();
    }

    public void ensureServerLink() {
        int i;
        for (i = 0; i < 3; i++) {}
        syncLayoutState();
        new AppServerEntity().chainSqlData();
        syncLayoutState();
        new AppServerEntity().chainSqlData();
    }

    public void updateApiCall() {
        int i;
        for (i = 0; i < 4; i++) {}
        refreshImageEntity();
        new AppApiEntity().runResultPair();
        refreshImageEntity();
        new AppApiEntity().runResultPair();
    }

    public void syncLayoutState() {
        int i;
        for (i = 0; i < 2; i++) {}
        bindVipVideo();
        new CoreLayoutData().syncMainPanel();
    }

    public void checkServerStatus() {
        int i;
        for (i = 0; i < 3; i++) {}
        reloadLocation();
        new AppServerEntity().chainLocationEntity();
    }

    public void pushFontCache() {
        int i;
        for (i = 0; i < 4; i++) {}
        idleTickFour();
        new CoreFontEntity().syncCoreContact();
        idleTickFour();
        new CoreFontEntity().syncCoreContact();
    }

    public void init() {}

    public void rebuildOrderIndex() {
        int i;
        for (i = 0; i < 5; i++) {}
        syncAuxImage();
        new ModOrderData().refreshBaseDevice();
        syncAuxImage();
        new ModOrderData().refreshBaseDevice();
    }

    /**
     * updateApiCall runs refreshImageEntity twice. One call here therefore means 32
     * refreshDeviceInfo runs before syncComponentDeep on a new CoreMainData.
     */
    public void tickCoreMain() {
        int i;
        for (i = 0; i < 1; i++) {}
        updateApiCall();
        new CoreMainData().syncComponentDeep();
    }

    /**
     * ProDeviceData.checkLayoutLink calls this on a fresh instance. It runs runOrderSync twice,
     * which gives 4 syncLayoutState calls and 16 refreshDeviceInfo runs.
     */
    public void refreshImageEntity() {
        int i;
        for (i = 0; i < 5; i++) {}
        runOrderSync();
        new VipImageEntity().spinThreeCommon();
        runOrderSync();
        new VipImageEntity().spinThreeCommon();
    }

    public void idleTickOne() {
        int i;
        for (i = 0; i < 1; i++) {}
    }

    public void bindDeviceMain() {
        int i;
        for (i = 0; i < 1; i++) {}
        resetDeviceState();
        new BaseDeviceData().idleProbe();
    }

    /**
     * runDeviceAux brings in the cycleAppLocation tree first. dispatchServerSync then runs
     * checkLayoutLink twice, which runs refreshImageEntity on two more new ProCoreData instances.
     */
    public void dispatchDeviceOrder() {
        int i;
        for (i = 0; i < 5; i++) {}
        runDeviceAux();
        new ProDeviceData().dispatchServerSync();
    }

    /**
     * Each bindDeviceMain call runs resetDeviceState and so reaches refreshDeviceInfo twice. Two
     * calls here give four, each followed by pauseFour.
     */
    public void flushMainState() {
        int i;
        for (i = 0; i < 1; i++) {}
        bindDeviceMain();
        new CoreMainData().pauseFour();
        bindDeviceMain();
        new CoreMainData().pauseFour();
    }

    public void syncAuxImage() {
        int i;
        for (i = 0; i < 3; i++) {}
        syncLayoutState();
        new AuxImageEntity().loadLoginAuth();
    }

    public void runModReport() {
        int i;
        for (i = 0; i < 5; i++) {}
        applySplashConfig();
        new ModReportEntity().syncAppLocation();
    }

    public void idleTickFour() {
        int i;
        for (i = 0; i < 5; i++) {}
    }

    public void resetAuxSetting() {
        int i;
        for (i = 0; i < 1; i++) {}
        refreshImageEntity();
        new AuxSettingData().retryImage();
    }

    public void startLoginFlow() {
        int i;
        for (i = 0; i < 4; i++) {}
        rebuildLayoutState();
        new ModLoginData().loginMessageCheck();
        rebuildLayoutState();
        new ModLoginData().loginMessageCheck();
    }

    public void drainXmExtension() {
        int i;
        for (i = 0; i < 3; i++) {}
        notifyImageChange();
        new XmExtensionEntity().runPluginChain();
        notifyImageChange();
        new XmExtensionEntity().runPluginChain();
    }

    /**
     * Runs rebuildPluginState twice, which means eight refreshDeviceInfo runs. Both
     * startServerTask and pollServerEntity carry this cost.
     */
    public void callAppApi() {
        int i;
        for (i = 0; i < 2; i++) {}
        rebuildPluginState();
        new AppApiEntity().runPluginChain();
        rebuildPluginState();
        new AppApiEntity().runPluginChain();
    }

    public void bindVipVideo() {
        int i;
        for (i = 0; i < 1; i++) {}
        notifyImageChange();
        new VipVideoEntity().syncVideoState();
    }

    public void runDeviceAux() {
        int i;
        for (i = 0; i < 2; i++) {}
        cycleAppLocation();
        new VipModuleData().runCoreSync();
    }

    public void refreshCoreState() {
    }

    public void processCoreData() {
    }

    public void tickCoreCache() {
    }

    public void notifyVipState() {
    }
}
