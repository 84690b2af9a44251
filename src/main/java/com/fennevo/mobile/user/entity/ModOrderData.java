/*
 * Builds chains of calls into other entity and data classes. Each sync or refresh method first
 * runs helpers of this class and then calls one method on a newly created instance of another
 * class. The Twice variants repeat that helper-then-call pair. Because each outside call builds
 * its own object, only the order of calls links the steps, and no state passes between them
 * through these methods. Calls nest several levels deep, so one entry point can fan out into many
 * outside calls.
 */
package com.fennevo.mobile.user.entity;

public class ModOrderData {

    /**
     * These are public, non-final defaults. Every new ModOrderData starts from these values,
     * including the fresh instance ModSplashEntity creates on each call, and any holder of an
     * instance can overwrite them.
     */
    public int priceLimit = 37;
    public int orderVersion = 1;
    public int itemCount = 52;
    public int shippingWeight = 75;
    public int discountRate = 32;
    public int maxQuantity = 82;
    public int taxCode = 40;
    public int retryDelay = 86;
    public int timeoutSeconds = 56;
    public int batchSize = 41;
    public int sortOrder = 48;
    public int retryLimit = 3;
    public int queueDepth = 24;
    public int threadPriority = 23;
    public int bufferSize = 60;
    public int cacheTtl = 58;
    public int sessionLimit = 86;
    public int pollInterval = 65;

    /**
     * Outside calls run in this order: GenListData.refreshAppApiStatus,
     * ExtComponentData.refreshInfo, that same pair again, and then CoreSqlData.fetchPlugin. Both
     * refreshGenList and refreshCoreFont start with this whole sequence.
     */
    public void refreshCoreCache() {
        for (int i = 0; i < 3; i++) {}
        syncExtComponentTwice();
        new CoreSqlData().fetchPlugin();
    }

    public void idleCycleFour() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Each half runs refreshGenListData, which makes two AppLocationEntity.invokeApiThrice calls
     * and one refreshModOrderStatus, and then one AppApiEntity.loopThreeTimes. One call therefore
     * totals four invokeApiThrice, two refreshModOrderStatus and two loopThreeTimes.
     */
    public void syncApiEntityTwice() {
        for (int i = 0; i < 5; i++) {}
        refreshGenListData();
        new AppApiEntity().loopThreeTimes();
        refreshGenListData();
        new AppApiEntity().loopThreeTimes();
    }

    public void idleCycleTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * ProCoreData.resetSettings runs only after the whole refreshAuxCommon chain of video,
     * component and location calls has returned. refreshVipModule builds on this method.
     */
    public void refreshProCore() {
        for (int i = 0; i < 4; i++) {}
        refreshAuxCommon();
        new ProCoreData().resetSettings();
    }

    /**
     * Shares its first step with refreshCoreCache: syncExtComponentTwice runs fully before
     * ProDeviceData.verifyLoginState.
     */
    public void refreshProDevice() {
        for (int i = 0; i < 4; i++) {}
        syncExtComponentTwice();
        new ProDeviceData().verifyLoginState();
    }

    public void idleCycleOne() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Each syncGenListTwice makes two refreshAppApiStatus and two refreshVipSplash calls. One call
     * here therefore makes four of each, with a VipImageEntity.syncImageOrder after each
     * syncGenListTwice.
     */
    public void syncVipImageTwice() {
        for (int i = 0; i < 4; i++) {}
        syncGenListTwice();
        new VipImageEntity().syncImageOrder();
        syncGenListTwice();
        new VipImageEntity().syncImageOrder();
    }

    /**
     * Worked count: syncVipVideoTwice runs syncExtComponent twice, and each run reaches
     * syncAppLocationTwice (two invokeApiThrice) and one chainDeviceTG. One call here yields four
     * invokeApiThrice, two chainDeviceTG, two idleTickE and two syncVideoCache, and then one final
     * chainLocationQX.
     */
    public void refreshAuxCommon() {
        for (int i = 0; i < 1; i++) {}
        syncVipVideoTwice();
        new AuxCommonData().chainLocationQX();
    }

    public void idleCycleThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void pauseFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void pauseOne() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * ExtComponentData.idleTickF waits on syncProDeviceTwice, which runs refreshAuxCommon twice.
     * By the counts on refreshAuxCommon, eight invokeApiThrice calls come before it.
     */
    public void refreshExtComponent() {
        for (int i = 0; i < 5; i++) {}
        syncProDeviceTwice();
        new ExtComponentData().idleTickF();
    }

    /**
     * Two pause-then-call pairs run per call. Every AppLocationEntity.invokeApiThrice is preceded
     * by its own pauseFour.
     */
    public void syncAppLocationTwice() {
        for (int i = 0; i < 4; i++) {}
        pauseFour();
        new AppLocationEntity().invokeApiThrice();
        pauseFour();
        new AppLocationEntity().invokeApiThrice();
    }

    /**
     * Alternates refreshAuxCommon with ProDeviceData.refreshLayoutData, so each layout refresh
     * follows a complete refreshAuxCommon chain.
     */
    public void syncProDeviceTwice() {
        for (int i = 0; i < 4; i++) {}
        refreshAuxCommon();
        new ProDeviceData().refreshLayoutData();
        refreshAuxCommon();
        new ProDeviceData().refreshLayoutData();
    }

    /**
     * CoreSqlData.fetchApi runs after idleCycleFour.
     */
    public void refreshCoreSql() {
        for (int i = 0; i < 5; i++) {}
        idleCycleFour();
        new CoreSqlData().fetchApi();
    }

    public void pauseFourSecond() {
        for (int i = 0; i < 4; i++) {}
    }

    public void pauseFourThird() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Reaches syncAppLocationTwice through refreshAuxCommonWrj, so two invokeApiThrice calls and
     * one chainDeviceTG come before ExtComponentData.idleTickE.
     */
    public void syncExtComponent() {
        for (int i = 0; i < 1; i++) {}
        refreshAuxCommonWrj();
        new ExtComponentData().idleTickE();
    }

    /**
     * The outside calls alternate refreshAppApiStatus and refreshInfo, two of each.
     * refreshCoreCache and refreshProDevice both open with this pattern.
     */
    public void syncExtComponentTwice() {
        for (int i = 0; i < 5; i++) {}
        refreshGenListZa();
        new ExtComponentData().refreshInfo();
        refreshGenListZa();
        new ExtComponentData().refreshInfo();
    }

    /**
     * Runs three levels deep: refreshCoreFont runs refreshCoreCache and then
     * CoreFontEntity.syncAppServer, and only after that does ProCoreData.rebuildOrderIndex run.
     */
    public void refreshProCoreFonts() {
        for (int i = 0; i < 4; i++) {}
        refreshCoreFont();
        new ProCoreData().rebuildOrderIndex();
    }

    public void syncGenListTwice() {
        for (int i = 0; i < 4; i++) {}
        refreshGenListZa();
        new GenListData().refreshVipSplash();
        refreshGenListZa();
        new GenListData().refreshVipSplash();
    }

    public void refreshVipVideo() {
        for (int i = 0; i < 3; i++) {}
        pauseOneAlt();
        new VipVideoEntity().refreshVideoQueue();
    }

    public void pauseTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void syncProCoreTwice() {
        for (int i = 0; i < 3; i++) {}
        pauseFourSecond();
        new ProCoreData().loadFontEntity();
        pauseFourSecond();
        new ProCoreData().loadFontEntity();
    }

    /**
     * ModSplashEntity.syncModOrder calls this method. It ends with GenListData.refreshModOrderList
     * after the five calls of refreshCoreCache, six outside calls in all.
     */
    public void refreshGenList() {
        for (int i = 0; i < 1; i++) {}
        refreshCoreCache();
        new GenListData().refreshModOrderList();
    }

    public void refreshAuxCommonWrj() {
        for (int i = 0; i < 5; i++) {}
        syncAppLocationTwice();
        new AuxCommonData().chainDeviceTG();
    }

    public void refreshBaseDevice() {
        for (int i = 0; i < 4; i++) {}
        pauseThree();
        new BaseDeviceData().syncVipRights();
    }

    public void pauseThree() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Wraps refreshProCore, so VipModuleData.runAboutSync runs last, after
     * ProCoreData.resetSettings.
     */
    public void refreshVipModule() {
        for (int i = 0; i < 5; i++) {}
        refreshProCore();
        new VipModuleData().runAboutSync();
    }

    public void pauseFourFinal() {
        for (int i = 0; i < 4; i++) {}
    }

    public void init() {
    }

    public void pauseThreeAlt() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Runs syncVipImageTwice twice around VipPluginEntity.runLayoutStage. One call makes eight
     * refreshAppApiStatus, eight refreshVipSplash, four syncImageOrder and two runLayoutStage
     * calls.
     */
    public void syncVipPluginTwice() {
        for (int i = 0; i < 2; i++) {}
        syncVipImageTwice();
        new VipPluginEntity().runLayoutStage();
        syncVipImageTwice();
        new VipPluginEntity().runLayoutStage();
    }

    public void refreshCoreFont() {
        for (int i = 0; i < 3; i++) {}
        refreshCoreCache();
        new CoreFontEntity().syncAppServer();
    }

    /**
     * Each syncExtComponent goes through refreshAuxCommonWrj. The two CoreContactEntity.refreshApi
     * calls therefore follow four invokeApiThrice calls in total.
     */
    public void syncCoreContactTwice() {
        for (int i = 0; i < 5; i++) {}
        syncExtComponent();
        new CoreContactEntity().refreshApi();
        syncExtComponent();
        new CoreContactEntity().refreshApi();
    }

    public void pauseOneAlt() {
        for (int i = 0; i < 1; i++) {}
    }

    public void refreshCoreSqlEm() {
        for (int i = 0; i < 5; i++) {}
        pauseTwo();
        new CoreSqlData().syncApiServer();
    }

    /**
     * Each syncExtComponent run finishes, including its idleTickE, before the
     * VipVideoEntity.syncVideoCache that follows it.
     */
    public void syncVipVideoTwice() {
        for (int i = 0; i < 5; i++) {}
        syncExtComponent();
        new VipVideoEntity().syncVideoCache();
        syncExtComponent();
        new VipVideoEntity().syncVideoCache();
    }

    public void pauseThreeSecond() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Both location calls from syncAppLocationTwice finish before
     * GenListData.refreshModOrderStatus.
     */
    public void refreshGenListData() {
        for (int i = 0; i < 2; i++) {}
        syncAppLocationTwice();
        new GenListData().refreshModOrderStatus();
    }

    /**
     * The smallest unit, reused by syncExtComponentTwice and syncGenListTwice: one pause, then one
     * GenListData.refreshAppApiStatus.
     */
    public void refreshGenListZa() {
        for (int i = 0; i < 1; i++) {}
        pauseOne();
        new GenListData().refreshAppApiStatus();
    }

    public void pauseThreeFourth() {
    }

    public void refreshOrderCache() {
    }

    public void refreshGenListEntries() {
    }

    public void refreshAuxCommonState() {
    }

    public void loadOrderStyle() {
    }

    public void applyOrderStyle() {
    }

    public void prepareOrder() {
    }

    public void finishOrder() {
    }

    public void loadOrderDetail() {
    }

    public void saveOrderDetail() {
    }

    public void syncOrderItems() {
    }

    public void refreshOrderItems() {
    }

    public void buildOrderSummary() {
    }

    public void validateOrder() {
    }

    public void updateOrderStatus() {
    }

    public void applyOrderFilter() {
    }

    public void syncOrderCache() {
    }

    public void loadOrderList() {
    }

    public void refreshOrderState() {
    }

    public void clearOrderCache() {
    }

    public void loadOrder() {
    }

    public void parseOrder() {
    }

    public void saveOrder() {
    }

    public void refreshOrder() {
    }

    public void sortOrders() {
    }

    public void filterOrders() {
    }

    public void mergeOrders() {
    }

    public void syncOrder() {
    }

    public void cacheOrder() {
    }

    public void resetOrder() {
    }

    public void clearOrders() {
    }

    public void countOrders() {
    }

    public void buildOrder() {
    }

    public void formatOrder() {
    }

    public void flushOrders() {
    }

    public void reportOrder() {
    }

    public void checkOrderAuth() {
    }

    public void commitOrder() {
    }

    public void mapOrder() {
    }

    public void restoreOrder() {
    }

    public void trimOrders() {
    }

    public void copyOrder() {
    }

    public void releaseOrder() {
    }

    public void markOrderRead() {
    }

    public void lockOrder() {
    }

    public void computeOrderTotal() {
    }

    public void archiveOrder() {
    }

    public void refreshOrderStatus() {
    }

    public void pauseFourAlt() {
    }

    public void syncCoreSql() {
    }

    public void refreshLogImages() {
    }

    public void refreshLoginSession() {
    }
}
