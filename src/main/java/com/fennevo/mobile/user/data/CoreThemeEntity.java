/*
 * Holds a set of public integer theme values with fixed defaults, plus many no-argument methods
 * that call one another and methods on new instances of other classes in this package. Small
 * helpers named spin, idle, pause and rest only run a counted loop. Composite methods run one
 * helper or composite, then call a method on a newly created object, and the "Twice" methods
 * repeat that pair. Outside objects are created per call without init and then dropped, so these
 * methods pass no state from one call to the next.
 */
package com.fennevo.mobile.user.data;

public class CoreThemeEntity {

    /**
     * Plain public ints with fixed starting values and no range checks; any code holding an
     * instance can overwrite them directly.
     */
    public int primaryHue = 78;
    public int secondaryHue = 66;
    public int accentLevel = 11;
    public int borderRadius = 69;
    public int shadowLevel = 11;
    public int fontSize = 61;
    public int lineHeight = 24;
    public int paddingUnit = 26;
    public int marginUnit = 66;
    public int iconSize = 61;
    public int dividerWidth = 13;
    public int buttonHeight = 44;
    public int cardElevation = 42;
    public int inputHeight = 34;
    public int toastDuration = 62;
    public int listSpacing = 82;
    public int gridColumns = 93;
    public int tabIndexBase = 18;
    public int animationSteps = 49;

    public void spinIdleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Each call creates two separate VipToolsData objects, one per runGroupSync, and calls no init
     * on either.
     */
    public void runToolsTwice() {
        for (int i = 0; i < 5; i++) {
        }
        idleFour();
        new VipToolsData().runGroupSync();
        idleFour();
        new VipToolsData().runGroupSync();
    }

    /**
     * Each call fans out: relayWidgetPath runs twice, and each run calls dispatchRelayReport, so
     * one call gives two publishReport, two updateWidgetPath and two syncLocationEntity calls.
     */
    public void relayProxySockets() {
        for (int i = 0; i < 1; i++) {
        }
        relayWidgetPath();
        new ProSocketEntity().syncLocationEntity();
        relayWidgetPath();
        new ProSocketEntity().syncLocationEntity();
    }

    public void pollGridTwice() {
        for (int i = 0; i < 4; i++) {
        }
        pauseOne();
        new ExtGridData().refreshGridItems();
        pauseOne();
        new ExtGridData().refreshGridItems();
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spinOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * jsonStepTwice calls profileJsonLoad once per call, so this method yields two profileJsonLoad
     * and two syncWidgetPair calls.
     */
    public void refreshLinkTwice() {
        for (int i = 0; i < 2; i++) {
        }
        jsonStepTwice();
        new BaseAppData().syncWidgetPair();
        jsonStepTwice();
        new BaseAppData().syncWidgetPair();
    }

    public void dispatchRelayReport() {
        for (int i = 0; i < 5; i++) {
        }
        spinFive();
        new ExtReportData().publishReport();
    }

    public void syncModuleInfo() {
        for (int i = 0; i < 4; i++) {
        }
        appCacheStep();
        new GenModuleData().runBaseAppChain();
    }

    public void rebuildReportsTwice() {
        for (int i = 0; i < 4; i++) {
        }
        themeAppTwice();
        new ProReportData().refreshWidgets();
        themeAppTwice();
        new ProReportData().refreshWidgets();
    }

    public void exportReportsTwice() {
        for (int i = 0; i < 4; i++) {
        }
        chartStep();
        new ProReportData().exportReport();
        chartStep();
        new ProReportData().exportReport();
    }

    public void pauseOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void helpStepsOnce() {
        for (int i = 0; i < 2; i++) {
        }
        jsonStepTwice();
        new VipFontEntity().repeatHelpSteps();
    }

    public void fetchLocationSetup() {
        for (int i = 0; i < 4; i++) {
        }
        themeCycle();
        new ExtLocationEntity().cleanDbRecords();
    }

    /**
     * Traced counts for one call: fetchLocationSetup runs 2 times, themeCycle 2, relayProxySockets
     * 2, relayWidgetPath 4 and publishReport 4. It also makes 2 cleanDbRecords, 2 logXmEvent and 2
     * recurseModMatch calls.
     */
    public void cacheFetchTwice() {
        for (int i = 0; i < 3; i++) {
        }
        fetchLocationSetup();
        new AppCacheData().recurseModMatch();
        fetchLocationSetup();
        new AppCacheData().recurseModMatch();
    }

    public void cacheAppTwice() {
        for (int i = 0; i < 5; i++) {
        }
        appCacheStep();
        new AppCacheData().refreshAuxUtils();
        appCacheStep();
        new AppCacheData().refreshAuxUtils();
    }

    public void chartLoadTwice() {
        for (int i = 0; i < 1; i++) {
        }
        chartStep();
        new BaseChartData().syncChartPair();
        chartStep();
        new BaseChartData().syncChartPair();
    }

    /**
     * Through exportReportsTwice, one call runs chartStep twice, giving 2 syncChartModule and 2
     * exportReport calls, and then one runHomeSync.
     */
    public void syncUserReports() {
        for (int i = 0; i < 5; i++) {
        }
        exportReportsTwice();
        new CoreUserData().runHomeSync();
    }

    /**
     * Through cacheAppTwice, one call gives 2 refreshWidgetCache, 2 flushExtMatch and 2
     * refreshAuxUtils calls, and then one runChartRefresh.
     */
    public void syncUserCache() {
        for (int i = 0; i < 4; i++) {
        }
        cacheAppTwice();
        new CoreUserData().runChartRefresh();
    }

    public void clearUserSession() {
        for (int i = 0; i < 4; i++) {
        }
        themeAppTwice();
        new CoreUserData().spinOnce();
    }

    public void logXmTwice() {
        for (int i = 0; i < 5; i++) {
        }
        chartStep();
        new XmLogEntity().pulseTick();
        chartStep();
        new XmLogEntity().pulseTick();
    }

    public void chartStep() {
        for (int i = 0; i < 4; i++) {
        }
        spinTwo();
        new BaseChartData().syncChartModule();
    }

    public void fontLocationLoad() {
        for (int i = 0; i < 5; i++) {
        }
        fontStep();
        new ProJsonEntity().locationJsonTrack();
    }

    public void relayWidgetPath() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchRelayReport();
        new ExtWidgetData().updateWidgetPath();
    }

    /**
     * pollGridTwice makes 2 refreshGridItems calls, and then one runUserRefresh runs on a new
     * ExtDbEntity.
     */
    public void ensureDbKey() {
        for (int i = 0; i < 3; i++) {
        }
        pollGridTwice();
        new ExtDbEntity().runUserRefresh();
    }

    /**
     * Both fetchLocationSetup and themeAppTwice reach this method, so each extra call added here
     * is multiplied along those chains.
     */
    public void themeCycle() {
        for (int i = 0; i < 4; i++) {
        }
        relayProxySockets();
        new AuxThemeData().logXmEvent();
    }

    public void spinThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Through baseEntityTwice, one call makes two scheduleRetry calls on separate GenBaseEntity
     * objects, and then one flushReport.
     */
    public void baseReportStep() {
        for (int i = 0; i < 1; i++) {
        }
        baseEntityTwice();
        new ExtReportData().flushReport();
    }

    public void init() {
    }

    /**
     * One call runs themeCycle 2 times, which gives relayWidgetPath 4 times and publishReport 4
     * times, plus 2 syncAuxMatch calls. rebuildReportsTwice calls this twice, which gives 8
     * publishReport calls.
     */
    public void themeAppTwice() {
        for (int i = 0; i < 1; i++) {
        }
        themeCycle();
        new AppCacheData().syncAuxMatch();
        themeCycle();
        new AppCacheData().syncAuxMatch();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void widgetCacheStep() {
        for (int i = 0; i < 1; i++) {
        }
        spinFive();
        new ExtWidgetData().refreshWidgetCache();
    }

    public void moduleRefreshLinks() {
        for (int i = 0; i < 1; i++) {
        }
        refreshLinkTwice();
        new GenModuleData().runProJsonStep();
    }

    /**
     * Runs the whole cacheFetchTwice chain first, then calls refreshGroupMain on an ExtMainData
     * that was never given init.
     */
    public void mainDataSync() {
        for (int i = 0; i < 5; i++) {
        }
        cacheFetchTwice();
        new ExtMainData().refreshGroupMain();
    }

    public void baseEntityTwice() {
        for (int i = 0; i < 3; i++) {
        }
        restOne();
        new GenBaseEntity().scheduleRetry();
        restOne();
        new GenBaseEntity().scheduleRetry();
    }

    public void clientSessionStep() {
        for (int i = 0; i < 3; i++) {
        }
        relayProxySockets();
        new ModClientEntity().loadCoreUser();
    }

    public void fontStep() {
        for (int i = 0; i < 4; i++) {
        }
        pauseOne();
        new VipFontEntity().cycleToolsTwice();
    }

    public void appDataStep() {
        for (int i = 0; i < 4; i++) {
        }
        relayProxySockets();
        new BaseAppData().syncModuleChain();
    }

    public void jsonStepTwice() {
        for (int i = 0; i < 1; i++) {
        }
        spinTwo();
        new ProJsonEntity().profileJsonLoad();
    }

    public void themeSyncTwo() {
        for (int i = 0; i < 2; i++) {
        }
        idleTwo();
        new AuxThemeData().reloadThemeData();
    }

    public void restOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * One call runs locationStep twice, which gives runToolsTwice 2 times and runGroupSync 4
     * times, plus 2 logCacheRecords and 2 tickBase calls.
     */
    public void groupDataTwice() {
        for (int i = 0; i < 3; i++) {
        }
        locationStep();
        new AuxGroupData().tickBase();
        locationStep();
        new AuxGroupData().tickBase();
    }

    public void appCacheStep() {
        for (int i = 0; i < 4; i++) {
        }
        widgetCacheStep();
        new AppCacheData().flushExtMatch();
    }

    public void restFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void locationStep() {
        for (int i = 0; i < 5; i++) {
        }
        runToolsTwice();
        new ExtLocationEntity().logCacheRecords();
    }

    public void spinThemeOnce() {
    }

    public void applyCoreTheme() {
    }
}
