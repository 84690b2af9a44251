/*
 * Thirteen public int weights sit beside a web of public methods. Each method runs a counted loop
 * with an empty body, calls one or two other methods of this class, and creates short-lived helper
 * objects to call one method on each. Calls fan out quickly, because many methods call the same
 * sub-chain twice. Within this class the chains end at the spin methods, invokeVipSplash and the
 * closing methods with empty bodies. No method keeps state between calls: every helper object is a
 * local made at its call site.
 */
package com.fennevo.mobile.user.entity;

public class AppLocationEntity {

    /**
     * Public, mutable, and set only by these initialisers; their values range from 16 to 93.
     */
    public int weightA = 22;
    public int weightB = 86;
    public int weightC = 54;
    public int weightD = 48;
    public int weightE = 33;
    public int weightF = 60;
    public int weightG = 16;
    public int weightH = 20;
    public int weightI = 50;
    public int weightJ = 52;
    public int weightK = 93;
    public int weightL = 69;
    public int weightM = 22;

    /**
     * Runs the whole invokeSqlOnce chain before its single ModChartEntity call.
     */
    public void invokeChartOnce() {
        for (int i = 0; i < 4; i++) {
        }
        invokeSqlOnce();
        ModChartEntity modChartEntity = new ModChartEntity();
        modChartEntity.updateChart();
    }

    public void spinThrice() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * invokeVipSplash and a new CoreSqlData's idleTickA each run twice, so one call yields two
     * VipSplashData.waitStage calls.
     */
    public void invokeSqlMultiple() {
        for (int i = 0; i < 4; i++) {
        }
        invokeVipSplash();
        CoreSqlData coreSqlData = new CoreSqlData();
        coreSqlData.idleTickA();
        invokeVipSplash();
        CoreSqlData coreSqlData2 = new CoreSqlData();
        coreSqlData2.idleTickA();
    }

    public void invokeSettingOnce() {
        for (int i = 0; i < 2; i++) {
        }
        invokeLayoutTwice();
        AuxSettingData auxSettingData = new AuxSettingData();
        auxSettingData.loadVipProfile();
    }

    public void invokeImageOnce() {
        for (int i = 0; i < 3; i++) {
        }
        invokeSettingOnce();
        VipImageEntity vipImageEntity = new VipImageEntity();
        vipImageEntity.loadImage();
    }

    public void invokeComponentChain() {
        for (int i = 0; i < 2; i++) {
        }
        spinSingle();
        ExtComponentData extComponentData = new ExtComponentData();
        extComponentData.idleTickF();
    }

    /**
     * Fans out widely: two invokeTwiceResult calls reach invokeLayoutOnce 4 times, which gives 8
     * waitStage and 8 idleTickA calls, plus 4 refreshLayout, 4 runDeviceProbe and 2 deviceCheck
     * calls.
     */
    public void invokeChartTwice() {
        for (int i = 0; i < 2; i++) {
        }
        invokeTwiceResult();
        ModChartEntity modChartEntity = new ModChartEntity();
        modChartEntity.deviceCheck();
        invokeTwiceResult();
        ModChartEntity modChartEntity2 = new ModChartEntity();
        modChartEntity2.deviceCheck();
    }

    /**
     * Each half runs invokeLayoutOnce and then one runDeviceProbe on a new BaseResultData, giving
     * two of each per call.
     */
    public void invokeTwiceResult() {
        for (int i = 0; i < 5; i++) {
        }
        invokeLayoutOnce();
        BaseResultData baseResultData = new BaseResultData();
        baseResultData.runDeviceProbe();
        invokeLayoutOnce();
        BaseResultData baseResultData2 = new BaseResultData();
        baseResultData2.runDeviceProbe();
    }

    public void spinFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Goes through invokeSqlTwice, and so through 16 invokeLayoutOnce calls, before the single
     * syncSettings call.
     */
    public void invokeSqlOnce() {
        for (int i = 0; i < 1; i++) {
        }
        invokeSqlTwice();
        CoreSqlData coreSqlData = new CoreSqlData();
        coreSqlData.syncSettings();
    }

    public void spinOnceAlt() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Runs invokeChartTwice twice, so 8 invokeLayoutOnce calls, with a loopFiveTimesB call on a
     * new AppApiEntity after each half.
     */
    public void invokeApiTwice() {
        for (int i = 0; i < 2; i++) {
        }
        invokeChartTwice();
        AppApiEntity appApiEntity = new AppApiEntity();
        appApiEntity.loopFiveTimesB();
        invokeChartTwice();
        AppApiEntity appApiEntity2 = new AppApiEntity();
        appApiEntity2.loopFiveTimesB();
    }

    public void invokeMessageChain() {
        for (int i = 0; i < 4; i++) {
        }
        invokeComponentChain();
        ExtMessageEntity extMessageEntity = new ExtMessageEntity();
        extMessageEntity.loadFontMessages();
    }

    public void invokeApiThrice() {
        for (int i = 0; i < 3; i++) {
        }
        spinSingle();
        AppApiEntity appApiEntity = new AppApiEntity();
        appApiEntity.runCommonChain();
        spinSingle();
        AppApiEntity appApiEntity2 = new AppApiEntity();
        appApiEntity2.runCommonChain();
    }

    /**
     * Ends the chain started by invokeSqlMultiple: spinFiveTimes, then waitStage on a new
     * VipSplashData.
     */
    public void invokeVipSplash() {
        for (int i = 0; i < 5; i++) {
        }
        spinFiveTimes();
        VipSplashData vipSplashData = new VipSplashData();
        vipSplashData.waitStage();
    }

    public void invokeProDeviceOnce() {
        for (int i = 0; i < 2; i++) {
        }
        invokeMainChain();
        ProDeviceData proDeviceData = new ProDeviceData();
        proDeviceData.pullGenList();
    }

    public void invokeProDeviceTwice() {
        for (int i = 0; i < 1; i++) {
        }
        invokeSettingOnce();
        ProDeviceData proDeviceData = new ProDeviceData();
        proDeviceData.refreshDeviceState();
        invokeSettingOnce();
        ProDeviceData proDeviceData2 = new ProDeviceData();
        proDeviceData2.refreshDeviceState();
    }

    public void invokeResultOnce() {
        for (int i = 0; i < 2; i++) {
        }
        invokeMainChain();
        BaseResultData baseResultData = new BaseResultData();
        baseResultData.runSettingPass();
    }

    public void invokeLoginCheck() {
        for (int i = 0; i < 4; i++) {
        }
        invokeApiTwice();
        ProDeviceData proDeviceData = new ProDeviceData();
        proDeviceData.verifyLoginState();
    }

    public void invokeVideoOnce() {
        for (int i = 0; i < 2; i++) {
        }
        invokeMainChain();
        VipVideoEntity vipVideoEntity = new VipVideoEntity();
        vipVideoEntity.loadVideo();
    }

    /**
     * Both halves go through invokeMessageOnce, invokeExtensionTwice and invokeFontOnce down to
     * invokeMainOnce, so one call reaches invokeLayoutOnce 4 times.
     */
    public void invokeLayoutTwice() {
        for (int i = 0; i < 5; i++) {
        }
        invokeMessageOnce();
        CoreLayoutData coreLayoutData = new CoreLayoutData();
        coreLayoutData.refreshLayout();
        invokeMessageOnce();
        CoreLayoutData coreLayoutData2 = new CoreLayoutData();
        coreLayoutData2.refreshLayout();
    }

    public void invokeComponentOnce() {
        for (int i = 0; i < 1; i++) {
        }
        spinOnceAlt();
        ExtComponentData extComponentData = new ExtComponentData();
        extComponentData.refreshApi();
    }

    public void invokeMessageOnce() {
        for (int i = 0; i < 2; i++) {
        }
        invokeExtensionTwice();
        ExtMessageEntity extMessageEntity = new ExtMessageEntity();
        extMessageEntity.syncImageMessages();
    }

    public void spinSingle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void invokeAuxImageOnce() {
        for (int i = 0; i < 2; i++) {
        }
        invokeMainChain();
        AuxImageEntity auxImageEntity = new AuxImageEntity();
        auxImageEntity.resetSettingData();
    }

    public void invokeMainAlt() {
        for (int i = 0; i < 1; i++) {
        }
        invokeLoginCheck();
        CoreMainData coreMainData = new CoreMainData();
        coreMainData.syncModuleMain();
    }

    public void invokeCommonOnce() {
        for (int i = 0; i < 3; i++) {
        }
        invokeApiOnce();
        AuxCommonData auxCommonData = new AuxCommonData();
        auxCommonData.spinFiveAgain();
    }

    public void invokeAuxImageChain() {
        for (int i = 0; i < 5; i++) {
        }
        invokeLayoutOnce();
        AuxImageEntity auxImageEntity = new AuxImageEntity();
        auxImageEntity.refreshLocationInfo();
    }

    public void invokeFontOnce() {
        for (int i = 0; i < 3; i++) {
        }
        invokeMainOnce();
        CoreFontEntity coreFontEntity = new CoreFontEntity();
        coreFontEntity.idleFour();
    }

    /**
     * Two invokeFontOnce calls, each followed by repeatSplashModule on a separate new
     * XmExtensionEntity.
     */
    public void invokeExtensionTwice() {
        for (int i = 0; i < 3; i++) {
        }
        invokeFontOnce();
        XmExtensionEntity xmExtensionEntity = new XmExtensionEntity();
        xmExtensionEntity.repeatSplashModule();
        invokeFontOnce();
        XmExtensionEntity xmExtensionEntity2 = new XmExtensionEntity();
        xmExtensionEntity2.repeatSplashModule();
    }

    public void invokeApiChain() {
        for (int i = 0; i < 1; i++) {
        }
        invokeSqlTwice();
        AppApiEntity appApiEntity = new AppApiEntity();
        appApiEntity.runSplashEntityChain();
    }

    /**
     * Two invokeChartTwice passes reach invokeLayoutOnce 8 times, and each pass is followed by
     * idleTickA on its own CoreSqlData.
     */
    public void invokeSqlTwice() {
        for (int i = 0; i < 4; i++) {
        }
        invokeChartTwice();
        CoreSqlData coreSqlData = new CoreSqlData();
        coreSqlData.idleTickA();
        invokeChartTwice();
        CoreSqlData coreSqlData2 = new CoreSqlData();
        coreSqlData2.idleTickA();
    }

    /**
     * This is the shared leaf that most heavy chains reach: one invokeSqlMultiple, then
     * refreshLayout on a new CoreLayoutData.
     */
    public void invokeLayoutOnce() {
        for (int i = 0; i < 4; i++) {
        }
        invokeSqlMultiple();
        CoreLayoutData coreLayoutData = new CoreLayoutData();
        coreLayoutData.refreshLayout();
    }

    /**
     * invokeLoginCheck leads through invokeApiTwice, so this chain reaches invokeLayoutOnce 8
     * times before syncAuxCommonMain runs.
     */
    public void invokeMainChain() {
        for (int i = 0; i < 3; i++) {
        }
        invokeLoginCheck();
        CoreMainData coreMainData = new CoreMainData();
        coreMainData.syncAuxCommonMain();
    }

    public void invokeApiOnce() {
        for (int i = 0; i < 4; i++) {
        }
        invokeSqlOnce();
        AppApiEntity appApiEntity = new AppApiEntity();
        appApiEntity.runChainA();
    }

    public void invokeSettingHelper() {
        for (int i = 0; i < 2; i++) {
        }
        invokeAuxImageOnce();
        AuxSettingData auxSettingData = new AuxSettingData();
        auxSettingData.refreshApi();
    }

    /**
     * Runs after invokeLayoutOnce finishes; invokeFontOnce reaches this method once per call.
     */
    public void invokeMainOnce() {
        for (int i = 0; i < 5; i++) {
        }
        invokeLayoutOnce();
        CoreMainData coreMainData = new CoreMainData();
        coreMainData.syncImageChainMain();
    }

    /**
     * Two invokeProDeviceOnce calls each pass through invokeMainChain, reaching invokeLayoutOnce
     * 16 times in total before the second loadVideoStatus.
     */
    public void invokeAuxImageTwice() {
        for (int i = 0; i < 4; i++) {
        }
        invokeProDeviceOnce();
        AuxImageEntity auxImageEntity = new AuxImageEntity();
        auxImageEntity.loadVideoStatus();
        invokeProDeviceOnce();
        AuxImageEntity auxImageEntity2 = new AuxImageEntity();
        auxImageEntity2.loadVideoStatus();
    }

    /**
     * Goes through invokeMainChain and its 8 invokeLayoutOnce calls before runLayoutImageStage.
     */
    public void invokePluginOnce() {
        for (int i = 0; i < 5; i++) {
        }
        invokeMainChain();
        VipPluginEntity vipPluginEntity = new VipPluginEntity();
        vipPluginEntity.runLayoutImageStage();
    }

    public void init() {
    }

    public void applyFilterStep() {
    }

    public void applyGuideStep() {
    }

    public void spinBonus() {
    }

    public void invokeLocationStep() {
    }

    public void loadLocation() {
    }

    public void updateLocation() {
    }

    public void saveLocation() {
    }

    public void parseLocation() {
    }

    public void sortLocations() {
    }

    public void cacheLocation() {
    }

    public void clearLocation() {
    }

    public void probeSensorOnce() {
    }

    public void releaseSensorLock() {
    }

    public void invokeLocationOnce() {
    }

    public void invokeLocationRefresh() {
    }

    public void runLogOnce() {
    }

    public void refreshAppLocation() {
    }
}
