/*
 * Follows the same pattern as ProCoreData: most methods spin an empty counting loop, call a local
 * helper, then call one method on a newly created instance of another entity class, and several
 * repeat that pair twice so the work doubles. No method takes arguments, returns a value, or
 * touches the int fields, so the only local effect is the number of nested calls. The one
 * reference to ProCoreData is in checkLayoutLink, which starts that class's refreshImageEntity
 * tree. As a result, dispatchServerSync pulls that tree in twice per run.
 */
package com.fennevo.mobile.user.entity;

public class ProDeviceData {
    /**
     * Each field starts at the number in its name. The fields are public and non-final, and no
     * method here reads them.
     */
    public int deviceConst86 = 86;
    public int deviceConst92 = 92;
    public int deviceConst56 = 56;
    public int deviceConst98 = 98;
    public int deviceConst31 = 31;
    public int deviceConst17 = 17;
    public int deviceConst94 = 94;
    public int deviceConst28 = 28;
    public int deviceConst89 = 89;
    public int deviceConst30 = 30;
    public int deviceConst88 = 88;
    public int deviceConst77 = 77;
    public int deviceConst25 = 25;
    public int deviceConst61 = 61;
    public int deviceConst37 = 37;
    public int deviceConst6 = 6;
    public int deviceConst36 = 36;
    public int deviceConst52 = 52;
    public int deviceConst48 = 48;

    /**
     * emptyPass only runs a one-step empty loop, so the sole call that leaves this method is
     * chainDeviceData on a new AppServerEntity.
     */
    public void checkDeviceServer() {
        int i;
        for (i = 0; i < 1; i++) {}
        emptyPass();
        new AppServerEntity().chainDeviceData();
    }

    /**
     * Runs syncAuxImageData twice. Each of those runs pullGenList twice, and each pullGenList
     * leads to 8 loginInfoCheck calls. One call here therefore means 32 loginInfoCheck calls on
     * new ModLoginData instances.
     */
    public void syncCoreMain() {
        int i;
        for (i = 0; i < 3; i++) {}
        syncAuxImageData();
        new CoreMainData().syncPluginMain();
        syncAuxImageData();
        new CoreMainData().syncPluginMain();
    }

    /**
     * A single syncAuxImageData call runs pullGenList twice, which comes to 16 loginInfoCheck
     * calls before refreshChatSplash.
     */
    public void notifySplashData() {
        int i;
        for (i = 0; i < 1; i++) {}
        syncAuxImageData();
        new ExtSplashData().refreshChatSplash();
    }

    /**
     * Only runs an empty three-step loop, with no calls and no state.
     */
    public void idleTickFive() {
        int i;
        for (i = 0; i < 3; i++) {}
    }

    public void emptyPass() {
        int i;
        for (i = 0; i < 1; i++) {}
    }

    public void queryBaseDevice() {
        int i;
        for (i = 0; i < 4; i++) {}
        handleAuxCommon();
        new BaseDeviceData().pauseLoop();
    }

    public void idleTickSix() {
        int i;
        for (i = 0; i < 4; i++) {}
    }

    public void idleTickSeven() {
        int i;
        for (i = 0; i < 1; i++) {}
    }

    public void fetchVipModule() {
        int i;
        for (i = 0; i < 1; i++) {}
        syncGlobalSql();
        new VipModuleData().runChartSync();
    }

    public void syncAuxSetting() {
        int i;
        for (i = 0; i < 1; i++) {}
        runAuxServer();
        new AuxSettingData().scheduleOrders();
    }

    public void bindCoreMain() {
        int i;
        for (i = 0; i < 1; i++) {}
        runAppApiChain();
        new CoreMainData().syncPluginMain();
    }

    public void refreshAuxSetting() {
        int i;
        for (i = 0; i < 2; i++) {}
        idleTickEleven();
        new AuxSettingData().loadInfo();
        idleTickEleven();
        new AuxSettingData().loadInfo();
    }

    public void runAppApiChain() {
        int i;
        for (i = 0; i < 3; i++) {}
        checkDeviceServer();
        new AppApiEntity().runWebList();
    }

    public void idleTickEight() {
        int i;
        for (i = 0; i < 2; i++) {}
    }

    /**
     * Runs checkLayoutLink twice, and each run calls refreshImageEntity on a new ProCoreData. That
     * comes to 32 refreshDeviceInfo runs there, plus two chainPluginEntity calls.
     */
    public void dispatchServerSync() {
        int i;
        for (i = 0; i < 5; i++) {}
        checkLayoutLink();
        new AppServerEntity().chainPluginEntity();
        checkLayoutLink();
        new AppServerEntity().chainPluginEntity();
    }

    public void updateCoreApi() {
        int i;
        for (i = 0; i < 3; i++) {}
        bindLoginModule();
        new CoreMainData().syncResultMain();
    }

    /**
     * pingLayoutData only adds emptyPass and syncSqlPanel. The heavy part is refreshImageEntity,
     * which reaches ProCoreData.refreshDeviceInfo 16 times.
     */
    public void checkLayoutLink() {
        int i;
        for (i = 0; i < 1; i++) {}
        pingLayoutData();
        new ProCoreData().refreshImageEntity();
    }

    public void notifyServerMirror() {
        int i;
        for (i = 0; i < 2; i++) {}
        pushModReport();
        new AppServerEntity().chainLayoutData();
    }

    public void handleAuxCommon() {
        int i;
        for (i = 0; i < 5; i++) {}
        idleTickSix();
        new AuxCommonData().chainOrderData();
    }

    /**
     * Runs updateCoreApi twice. Each of those calls bindLoginModule, which runs loginInfoCheck
     * twice, so one call here means four loginInfoCheck calls.
     */
    public void pushVipVideo() {
        int i;
        for (i = 0; i < 2; i++) {}
        updateCoreApi();
        new VipVideoEntity().updateVideoState();
        updateCoreApi();
        new VipVideoEntity().updateVideoState();
    }

    public void idleTickNine() {
        int i;
        for (i = 0; i < 3; i++) {}
    }

    public void syncAuxImageData() {
        int i;
        for (i = 0; i < 3; i++) {}
        pullGenList();
        new AuxImageEntity().updateSettingData();
        pullGenList();
        new AuxImageEntity().updateSettingData();
    }

    /**
     * Runs pushVipVideo twice, which means 8 loginInfoCheck calls and two refreshCoreLayout calls
     * per run.
     */
    public void pullGenList() {
        int i;
        for (i = 0; i < 4; i++) {}
        pushVipVideo();
        new GenListData().refreshCoreLayout();
        pushVipVideo();
        new GenListData().refreshCoreLayout();
    }

    public void idleTickTen() {
        int i;
        for (i = 0; i < 4; i++) {}
    }

    public void runAuxServer() {
        int i;
        for (i = 0; i < 3; i++) {}
        idleTickSeven();
        new AppServerEntity().chainModuleRpi();
    }

    public void pingLayoutData() {
        int i;
        for (i = 0; i < 2; i++) {}
        emptyPass();
        new CoreLayoutData().syncSqlPanel();
    }

    /**
     * A single chain with no doubling: queryFontEntity, queryBaseDevice and handleAuxCommon add
     * chainOrderData, pauseLoop and syncModChartState, each once, before syncRosterB.
     */
    public void sendExtChat() {
        int i;
        for (i = 0; i < 1; i++) {}
        queryFontEntity();
        new ExtChatEntity().syncRosterB();
    }

    public void syncExtComponentData() {
        int i;
        for (i = 0; i < 2; i++) {}
        notifyExtChat();
        new ExtComponentData().refreshOrdersLayout();
        notifyExtChat();
        new ExtComponentData().refreshOrdersLayout();
    }

    public void bindLoginModule() {
        int i;
        for (i = 0; i < 3; i++) {}
        emptyPass();
        new ModLoginData().loginInfoCheck();
        emptyPass();
        new ModLoginData().loginInfoCheck();
    }

    public void init() {
    }

    public void queryFontEntity() {
        int i;
        for (i = 0; i < 1; i++) {}
        queryBaseDevice();
        new CoreFontEntity().syncModChartState();
    }

    /**
     * syncExtComponentData runs notifyExtChat twice, so loadSessions and refreshOrdersLayout each
     * run twice. notifyServerMirror inherits that through this method.
     */
    public void pushModReport() {
        int i;
        for (i = 0; i < 4; i++) {}
        syncExtComponentData();
        new ModReportEntity().refreshVipImageTwo();
    }

    public void runModChart() {
        int i;
        for (i = 0; i < 1; i++) {}
        idleTickFive();
        new ModChartEntity().profileCheck();
    }

    public void relayVipImage() {
        int i;
        for (i = 0; i < 1; i++) {}
        runModChart();
        new VipImageEntity().refreshSplashTwice();
    }

    public void refreshLayoutData() {
        int i;
        for (i = 0; i < 5; i++) {}
        idleTickNine();
        new CoreLayoutData().syncModuleLayout();
    }

    public void notifyExtChat() {
        int i;
        for (i = 0; i < 1; i++) {}
        idleTickEight();
        new ExtChatEntity().loadSessions();
    }

    public void checkLoginModule() {
        int i;
        for (i = 0; i < 1; i++) {}
        idleTickTen();
        new ModLoginData().loginPluginCheck();
        idleTickTen();
        new ModLoginData().loginPluginCheck();
    }

    /**
     * Runs idleTickSix and pauseLong twice each. fetchVipModule pays that once before
     * runChartSync.
     */
    public void syncGlobalSql() {
        int i;
        for (i = 0; i < 1; i++) {}
        idleTickSix();
        new CoreSqlData().pauseLong();
        idleTickSix();
        new CoreSqlData().pauseLong();
    }

    /**
     * Chain with no doubling: runModChart, then refreshSplashTwice, then syncHistory, each once.
     */
    public void postExtChat() {
        int i;
        for (i = 0; i < 4; i++) {}
        relayVipImage();
        new ExtChatEntity().syncHistory();
    }

    public void idleTickEleven() {
        int i;
        for (i = 0; i < 3; i++) {}
    }

    /**
     * Runs notifySplashData twice, and each of those runs syncAuxImageData once. That comes to 32
     * loginInfoCheck calls along with two idleTwo calls.
     */
    public void verifyLoginState() {
        int i;
        for (i = 0; i < 1; i++) {}
        notifySplashData();
        new ModLoginData().idleTwo();
        notifySplashData();
        new ModLoginData().idleTwo();
    }

    public void refreshDeviceState() {
    }

    public void syncDeviceState() {
    }

    public void loadDeviceCache() {
    }

    public void refreshDeviceInfo() {
    }

    public void checkDeviceProfile() {
    }

    public void syncDeviceProfile() {
    }

    public void syncDeviceInfo() {
    }
}
