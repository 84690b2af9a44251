/*
 * Builds chains of calls into other entity and data classes. This class's own helpers run first,
 * and then one method runs on a freshly created outside object. Pairs are often repeated, and the
 * nesting multiplies calls: syncVipVideo's two loadVideoFrames calls sit under refreshGenInfo,
 * syncCoreMain and refreshProCoreDb. ModSplashEntity reaches this class through refreshAppApi.
 */
package com.fennevo.mobile.user.entity;

public class ModReportEntity {

    /**
     * These are public, non-final defaults that every new instance starts from. ModSplashEntity
     * creates a new ModReportEntity for each call it makes.
     */
    public int reportWidth = 96;
    public int reportFlagA = 0;
    public int reportFlagB = 0;
    public int reportScore = 48;
    public int reportLevel = 62;
    public int reportAge = 91;
    public int reportTier = 12;
    public int reportWeight = 80;
    public int reportOffset = 62;
    public int reportLimit = 45;
    public int reportPriority = 31;
    public int reportRetries = 38;
    public int reportDelay = 97;
    public int reportBatch = 61;
    public int reportHeight = 36;
    public int reportDepth = 57;
    public int reportCapacity = 60;
    public int reportMargin = 30;

    public void pollFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pauseOneReport() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Each syncVipVideo makes two VipVideoEntity.loadVideoFrames calls. One call here therefore
     * gives four loadVideoFrames and two syncPluginMessages, interleaved.
     */
    public void syncExtMessage() {
        for (int i = 0; i < 1; i++) {}
        syncVipVideo();
        new ExtMessageEntity().syncPluginMessages();
        syncVipVideo();
        new ExtMessageEntity().syncPluginMessages();
    }

    public void pauseThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void refreshGenInfo() {
        for (int i = 0; i < 1; i++) {}
        syncVipVideo();
        new GenInfoData().updateChartEntity();
    }

    /**
     * Each refreshProDevice goes through refreshProCoreDb, syncCoreMain and refreshGenInfo. One
     * call here therefore reaches eight loadVideoFrames before the second invokeSettingHelper.
     */
    public void syncAppLocation() {
        for (int i = 0; i < 4; i++) {}
        refreshProDevice();
        new AppLocationEntity().invokeSettingHelper();
        refreshProDevice();
        new AppLocationEntity().invokeSettingHelper();
    }

    public void refreshProCoreDb() {
        for (int i = 0; i < 4; i++) {}
        syncCoreMain();
        new ProCoreData().sendApiRequest();
    }

    public void refreshVipImage() {
        for (int i = 0; i < 5; i++) {}
        refreshAppApi();
        new VipImageEntity().spinFiveSyncSettings();
    }

    /**
     * Worked count: each refreshGenInfo adds two loadVideoFrames and one updateChartEntity. One
     * call here gives four loadVideoFrames, two updateChartEntity and two syncOrderLayoutMain.
     */
    public void syncCoreMain() {
        for (int i = 0; i < 4; i++) {}
        refreshGenInfo();
        new CoreMainData().syncOrderLayoutMain();
        refreshGenInfo();
        new CoreMainData().syncOrderLayoutMain();
    }

    public void syncVipVideo() {
        for (int i = 0; i < 1; i++) {}
        pauseOneReport();
        new VipVideoEntity().loadVideoFrames();
        pauseOneReport();
        new VipVideoEntity().loadVideoFrames();
    }

    /**
     * Unlike refreshProDeviceBy, this runs the full refreshProCoreDb chain before
     * ProDeviceData.handleAuxCommon.
     */
    public void refreshProDevice() {
        for (int i = 0; i < 1; i++) {}
        refreshProCoreDb();
        new ProDeviceData().handleAuxCommon();
    }

    public void refreshVipImageTwo() {
        for (int i = 0; i < 1; i++) {}
        refreshProCoreDb();
        new VipImageEntity().spinOneA();
    }

    public void refreshAuxImage() {
        for (int i = 0; i < 1; i++) {}
        pollFive();
        new AuxImageEntity().loadLoginData();
    }

    /**
     * ModSplashEntity uses this short chain: pollFive, ProDeviceData.checkDeviceServer, and then
     * AppApiEntity.loopTwice.
     */
    public void refreshAppApi() {
        for (int i = 0; i < 2; i++) {}
        refreshProDeviceBy();
        new AppApiEntity().loopTwice();
    }

    /**
     * Doubles syncExtMessage, giving eight loadVideoFrames and four syncPluginMessages before the
     * second runImageHomeSync. refreshVipImageHz builds on this method.
     */
    public void syncVipModule() {
        for (int i = 0; i < 5; i++) {}
        syncExtMessage();
        new VipModuleData().runImageHomeSync();
        syncExtMessage();
        new VipModuleData().runImageHomeSync();
    }

    public void syncExtComponent() {
        for (int i = 0; i < 1; i++) {}
        pollFive();
        new ExtComponentData().idleTickE();
        pollFive();
        new ExtComponentData().idleTickE();
    }

    /**
     * Goes through refreshVipImage and refreshAppApi, so chainLocationMVm runs last, after
     * checkDeviceServer, loopTwice and spinFiveSyncSettings.
     */
    public void refreshAuxCommon() {
        for (int i = 0; i < 3; i++) {}
        refreshVipImage();
        new AuxCommonData().chainLocationMVm();
    }

    public void refreshProDeviceBy() {
        for (int i = 0; i < 3; i++) {}
        pollFive();
        new ProDeviceData().checkDeviceServer();
    }

    public void refreshVipImageHz() {
        for (int i = 0; i < 5; i++) {}
        syncVipModule();
        new VipImageEntity().spinOneC();
    }

    public void init() {
    }

    public void createReport() {
    }

    public void collectReportData() {
    }

    public void formatReport() {
    }

    public void queueReport() {
    }

    public void clearReport() {
    }

    public void flushReport() {
    }
}
