/*
 * Holds fifteen public int fields with fixed starting values and a group of methods that call one
 * another in fixed chains. Most of these methods end by calling a method on a newly constructed
 * object of another data class, so no state is kept between calls. Methods named with "Twice"
 * repeat their pair of calls, so counts multiply down a chain: runAppDataTwice reaches
 * runThemeWidgetSync sixteen times. init and the seven methods at the end have empty bodies.
 */
package com.fennevo.mobile.user.data;

/**
 * Chains of calls into other data classes; the empty loops have no effect.
 */
public class VipToolsData {
    public int slotA = 6;
    public int slotB = 4;
    public int slotC = 21;
    public int slotD = 88;
    public int slotE = 14;
    public int slotF = 65;
    public int slotG = 76;
    public int slotH = 49;
    public int slotI = 9;
    public int slotJ = 14;
    public int slotK = 20;
    public int slotL = 76;
    public int slotM = 88;
    public int slotN = 90;
    public int slotO = 84;

    /**
     * Calls runLogEntrySync twice, and each of those reaches runThemeSync once, so one call here
     * means two runThemeSync chains and two runWidgetStep calls.
     */
    public void runLogSyncTwice() {
        for (int i = 0; i < 1; i++) {}
        runLogEntrySync();
        new ModMatchData().runWidgetStep();
        runLogEntrySync();
        new ModMatchData().runWidgetStep();
    }

    /**
     * Through runWidgetReportTwice this reaches runThemeWidgetSync twice before the grid step.
     * runClientLogSync, runHomeGridTwice and, through them, several other chains all build on this
     * method.
     */
    public void runGridSweep() {
        for (int i = 0; i < 5; i++) {}
        runWidgetReportTwice();
        new ExtGridData().runGridStep();
    }

    public void runModuleBatchTwice() {
        for (int i = 0; i < 4; i++) {}
        runSocketWidgetTwice();
        new GenModuleData().runModMatchChainC();
        runSocketWidgetTwice();
        new GenModuleData().runModMatchChainC();
    }

    public void runThemeWidgetSync() {
        for (int i = 0; i < 3; i++) {}
        runThemeSync();
        new CoreThemeEntity().themeAppTwice();
    }

    public void runUtilsSync() {
        for (int i = 0; i < 3; i++) {}
        runLocationSyncTwice();
        new ExtUtilsEntity().runUtilsStep();
    }

    public void runWidgetNotify() {
        for (int i = 0; i < 1; i++) {}
        idleStepC();
        new ExtWidgetData().notifyWidget();
    }

    /**
     * Each runJsonEntitySync goes through runClientLogSync to runGridSweep, so one call here
     * reaches runThemeWidgetSync four times and recursiveRecordSync twice.
     */
    public void runLocationSyncTwice() {
        for (int i = 0; i < 4; i++) {}
        runJsonEntitySync();
        new ExtLocationEntity().recursiveRecordSync();
        runJsonEntitySync();
        new ExtLocationEntity().recursiveRecordSync();
    }

    /**
     * This is the bottom of most chains in this class. It reaches idleStepA through runMatchSync
     * and then makes one refreshHelpMatches call and one groupDataTwice call.
     */
    public void runThemeSync() {
        for (int i = 0; i < 3; i++) {}
        runMatchSync();
        new CoreThemeEntity().groupDataTwice();
    }

    public void runHomeDataSync() {
        for (int i = 0; i < 1; i++) {}
        runThemeDataTwice();
        new XmHomeData().yieldBriefly();
    }

    public void idleStepA() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runLogEntrySync() {
        for (int i = 0; i < 1; i++) {}
        runThemeSync();
        new XmLogEntity().purgeOld();
    }

    public void runClientLogSync() {
        for (int i = 0; i < 1; i++) {}
        runGridSweep();
        new XmLogEntity().queueEntries();
    }

    public void runModuleChainSync() {
        for (int i = 0; i < 3; i++) {}
        runModuleBatchTwice();
        new GenModuleData().runLocationChainD();
    }

    /**
     * Two runReportEntitySync calls each run runBaseEntityBatch, which reaches runThemeWidgetSync
     * eight times, so one call here reaches it sixteen times.
     */
    public void runWidgetBatchTwice() {
        for (int i = 0; i < 5; i++) {}
        runReportEntitySync();
        new ExtWidgetData().refreshWidgetBatch();
        runReportEntitySync();
        new ExtWidgetData().refreshWidgetBatch();
    }

    public void idleStepB() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runUserSyncTwice() {
        for (int i = 0; i < 2; i++) {}
        runGroupSync();
        new CoreUserData().runGroupRefresh();
        runGroupSync();
        new CoreUserData().runGroupRefresh();
    }

    public void runMatchSync() {
        for (int i = 0; i < 2; i++) {}
        idleStepA();
        new ExtMatchData().refreshHelpMatches();
    }

    public void runReportSync() {
        for (int i = 0; i < 2; i++) {}
        runMainReportSync();
        new ExtReportData().runReportStep();
    }

    public void runJsonWidgetSync() {
        for (int i = 0; i < 3; i++) {}
        runWidgetNotify();
        new ProJsonEntity().groupBaseChain();
    }

    public void runMainReportSync() {
        for (int i = 0; i < 1; i++) {}
        runReportWidgetSync();
        new ExtMainData().idleMainB();
    }

    public void runWidgetReportTwice() {
        for (int i = 0; i < 3; i++) {}
        runThemeWidgetSync();
        new ExtWidgetData().refreshWidgetReport();
        runThemeWidgetSync();
        new ExtWidgetData().refreshWidgetReport();
    }

    public void runBaseEntitySyncTwice() {
        for (int i = 0; i < 5; i++) {}
        runWidgetNotify();
        new GenBaseEntity().retryModuleSync();
        runWidgetNotify();
        new GenBaseEntity().retryModuleSync();
    }

    /**
     * Each runUtilsBatchTwice runs runModuleWidgetSync twice, and each of those reaches
     * runThemeWidgetSync once through the module and socket chain. One call here therefore reaches
     * it eight times and makes four syncLocationData calls.
     */
    public void runBaseEntityBatch() {
        for (int i = 0; i < 4; i++) {}
        runUtilsBatchTwice();
        new GenBaseEntity().pushGridData();
        runUtilsBatchTwice();
        new GenBaseEntity().pushGridData();
    }

    public void init() {
    }

    public void runJsonEntitySync() {
        for (int i = 0; i < 1; i++) {}
        runClientLogSync();
        new ProJsonEntity().vipJsonTwice();
    }

    public void runSocketWidgetTwice() {
        for (int i = 0; i < 5; i++) {}
        runSocketWidgetSync();
        new ProSocketEntity().pauseFiveSocket();
    }

    public void runThemeDataTwice() {
        for (int i = 0; i < 5; i++) {}
        runReportDataSync();
        new AuxThemeData().idleThemeTick();
        runReportDataSync();
        new AuxThemeData().idleThemeTick();
    }

    public void runReportDataSync() {
        for (int i = 0; i < 2; i++) {}
        runClientLogSync();
        new ProReportData().refreshBaseStats();
    }

    /**
     * Calls runWidgetReportTwice twice, so runThemeWidgetSync runs four times and syncWidgets
     * twice.
     */
    public void runReportWidgetTwice() {
        for (int i = 0; i < 1; i++) {}
        runWidgetReportTwice();
        new ProReportData().syncWidgets();
        runWidgetReportTwice();
        new ProReportData().syncWidgets();
    }

    public void runHomeGridTwice() {
        for (int i = 0; i < 2; i++) {}
        runGridSweep();
        new XmHomeData().pauseBriefly();
        runGridSweep();
        new XmHomeData().pauseBriefly();
    }

    public void runReportWidgetSync() {
        for (int i = 0; i < 4; i++) {}
        runWidgetReportTwice();
        new ProReportData().pauseTwo();
    }

    public void runGroupSync() {
        for (int i = 0; i < 1; i++) {}
        idleStepC();
        new AuxGroupData().renewReports();
    }

    public void idleStepC() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runUtilsBatchTwice() {
        for (int i = 0; i < 2; i++) {}
        runModuleWidgetSync();
        new AuxUtilsEntity().syncLocationData();
        runModuleWidgetSync();
        new AuxUtilsEntity().syncLocationData();
    }

    public void runAppBatchTwice() {
        for (int i = 0; i < 1; i++) {}
        runReportWidgetTwice();
        new GenBaseEntity().primeAuxUtils();
        runReportWidgetTwice();
        new GenBaseEntity().primeAuxUtils();
    }

    public void runModuleWidgetSync() {
        for (int i = 0; i < 3; i++) {}
        runModuleChainSync();
        new GenModuleData().spinThreeTimesF();
    }

    public void runUserGroupTwice() {
        for (int i = 0; i < 3; i++) {}
        runReportWidgetTwice();
        new CoreUserData().spinFiveLast();
        runReportWidgetTwice();
        new CoreUserData().spinFiveLast();
    }

    public void runSocketWidgetSync() {
        for (int i = 0; i < 5; i++) {}
        runThemeWidgetSync();
        new ExtWidgetData().syncSocketWidget();
    }

    public void runBaseModuleBatch() {
        for (int i = 0; i < 3; i++) {}
        runBaseEntityBatch();
        new GenModuleData().runAppProfileBatch();
    }

    public void runReportEntitySync() {
        for (int i = 0; i < 2; i++) {}
        runBaseEntityBatch();
        new ProReportData().refreshBaseData();
    }

    /**
     * Calls runAppBatchTwice twice, and each of those calls runReportWidgetTwice twice at four
     * runThemeWidgetSync each. That is sixteen runThemeWidgetSync calls and four primeAuxUtils
     * calls per call here.
     */
    public void runAppDataTwice() {
        for (int i = 0; i < 2; i++) {}
        runAppBatchTwice();
        new BaseAppData().syncLocationTwice();
        runAppBatchTwice();
        new BaseAppData().syncLocationTwice();
    }

    public void runWidgetSteps() {
    }

    public void runNotifySteps() {
    }

    public void runThemeSteps() {
    }

    public void loadVipTools() {
    }

    public void checkVipTools() {
    }

    public void applyVipTools() {
    }

    public void resetVipTools() {
    }
}
