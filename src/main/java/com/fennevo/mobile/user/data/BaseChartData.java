/*
 * Chains chart-related steps. Each method runs an empty-bodied counted loop, then calls siblings
 * and newly constructed collaborators in a fixed order, sometimes repeating the pair twice. The
 * idleChart methods run only such a loop and call nothing, and the sibling chains bottom out in
 * one of them. recurseChartAux is the only method that constructs AuxUtilsEntity. No method reads
 * or writes a field.
 */
package com.fennevo.mobile.user.data;

public class BaseChartData {
    public int chartValue01 = 4;
    public int chartValue02 = 75;
    public int chartValue03 = 62;
    public int chartValue04 = 48;
    public int chartValue05 = 1;
    public int chartValue06 = 31;
    public int chartValue07 = 8;
    public int chartValue08 = 3;
    public int chartValue09 = 23;
    public int chartValue10 = 47;
    public int chartValue11 = 63;
    public int chartValue12 = 70;
    public int chartValue13 = 5;
    public int chartValue14 = 85;
    public int chartValue15 = 72;
    public int chartValue16 = 95;
    public int chartValue17 = 35;

    public void idleChart() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * reportProJson runs twice through syncChartProJsonTwice before the single runMainRefresh.
     */
    public void syncChartPair() {
        for (int i = 0; i < 3; i++) { }
        syncChartProJsonTwice();
        new ExtDbEntity().runMainRefresh();
    }

    public void syncChartTwice() {
        for (int i = 0; i < 2; i++) { }
        idleChart();
        new XmLogEntity().retryFlush();
        idleChart();
        new XmLogEntity().retryFlush();
    }

    /**
     * idleQuad runs last, after the whole syncChartClient chain has finished.
     */
    public void flushChartDb() {
        for (int i = 0; i < 2; i++) { }
        syncChartClient();
        new ExtDbEntity().idleQuad();
    }

    /**
     * syncChartSessionTwice issues refreshLocation four times, twice per syncChartLocation, and
     * runCacheSync twice, all before matchGroupLayout.
     */
    public void syncSessionChain() {
        for (int i = 0; i < 5; i++) { }
        syncChartSessionTwice();
        new AppSessionData().matchGroupLayout();
    }

    public void syncUtilsChart() {
        for (int i = 0; i < 2; i++) { }
        syncChartToolsFlow();
        new ExtUtilsEntity().updateUtils();
    }

    public void syncMatchChart() {
        for (int i = 0; i < 1; i++) { }
        syncChartJson();
        new ModMatchData().runProfileStep();
    }

    public void syncProfileChart() {
        for (int i = 0; i < 5; i++) { }
        syncChartTwice();
        new AppProfileData().syncUserRecords();
    }

    public void syncChartLocation() {
        for (int i = 0; i < 3; i++) { }
        idleChart3();
        new ExtLocationData().refreshLocation();
        idleChart3();
        new ExtLocationData().refreshLocation();
    }

    public void syncChartModule() {
        for (int i = 0; i < 4; i++) { }
        syncChartFont();
        new GenModuleData().runExtUtilsChainB();
    }

    /**
     * Through syncChartToolsClient and syncChartHome, one call issues four reportProJson, two
     * runMainRefresh and two fetchProfiles calls, then runUserGroupTwice, and finally
     * applyColorCycle.
     */
    public void syncChartClient() {
        for (int i = 0; i < 5; i++) { }
        syncChartToolsClient();
        new ModClientEntity().applyColorCycle();
    }

    public void syncChartGenModule() {
        for (int i = 0; i < 3; i++) { }
        syncChartProJson();
        new GenModuleData().runModMatchChainC();
        syncChartProJson();
        new GenModuleData().runModMatchChainC();
    }

    public void syncChartProJson() {
        for (int i = 0; i < 3; i++) { }
        idleChart3();
        new ProJsonEntity().reportProJson();
    }

    public void syncChartTheme() {
        for (int i = 0; i < 1; i++) { }
        syncChartJson();
        new CoreThemeEntity().widgetCacheStep();
    }

    public void syncChartLocationMz() {
        for (int i = 0; i < 3; i++) { }
        syncChartWidgetChain();
        new ExtLocationEntity().updateUtilsRecords();
    }

    /**
     * The chain runs syncChartUser, then syncChartToolsFlow, then idleChart4, so
     * runLocationSyncTwice and spinOnce finish before matchHomeSequence.
     */
    public void syncChartFont() {
        for (int i = 0; i < 5; i++) { }
        syncChartUser();
        new VipFontEntity().matchHomeSequence();
    }

    public void syncChartUser() {
        for (int i = 0; i < 3; i++) { }
        syncChartToolsFlow();
        new CoreUserData().spinOnce();
    }

    public void idleChart2() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Descends through module, font, user and tools flow down to idleChart4. clearLocation runs
     * only after all of that.
     */
    public void syncChartLocationIc() {
        for (int i = 0; i < 1; i++) { }
        syncChartModule();
        new ExtLocationEntity().clearLocation();
    }

    /**
     * Shared by syncMatchChart and syncChartTheme. In both, runLogSync precedes syncCoreUserJson.
     */
    public void syncChartJson() {
        for (int i = 0; i < 1; i++) { }
        syncChartDbTheme();
        new ProJsonEntity().syncCoreUserJson();
    }

    public void syncChartVipTools() {
        for (int i = 0; i < 5; i++) { }
        idleChart3();
        new VipToolsData().runUtilsSync();
        idleChart3();
        new VipToolsData().runUtilsSync();
    }

    // Runs an idle step, then reloads the theme cache.
    public void recurseChartAux() {
        for (int i = 0; i < 4; i++) { }
        idleChart4();
        // reloadThemeCache runs AuxUtilsEntity.refreshUtils and then flushAppData. refreshUtils
        // reaches that class's cacheAppData, so this line issues two AppCacheData.recurseAux
        // calls.
        new AuxUtilsEntity().reloadThemeCache();
    }

    public void idleChart3() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Worked count: each syncChartPair gives two reportProJson calls and one runMainRefresh. One
     * call here therefore issues four reportProJson, two runMainRefresh and two fetchProfiles
     * calls, alternating pair then fetch.
     */
    public void syncChartHome() {
        for (int i = 0; i < 4; i++) { }
        syncChartPair();
        new XmHomeData().fetchProfiles();
        syncChartPair();
        new XmHomeData().fetchProfiles();
    }

    public void syncChartUserTwo() {
        for (int i = 0; i < 5; i++) { }
        syncChartHome();
        new CoreUserData().runChartInit();
    }

    /**
     * Runs the pair of syncChartFont and runDbSync twice, so runLocationSyncTwice, spinOnce and
     * matchHomeSequence each run twice.
     */
    public void syncChartFontTwice() {
        for (int i = 0; i < 5; i++) { }
        syncChartFont();
        new CoreUserData().runDbSync();
        syncChartFont();
        new CoreUserData().runDbSync();
    }

    public void idleChart4() {
        for (int i = 0; i < 4; i++) { }
    }

    public void syncChartUtils() {
        for (int i = 0; i < 1; i++) { }
        idleChart();
        new ExtUtilsEntity().resetUtils();
    }

    public void init() {
    }

    public void syncChartSessionTwice() {
        for (int i = 0; i < 1; i++) { }
        syncChartLocation();
        new CoreUserData().runCacheSync();
        syncChartLocation();
        new CoreUserData().runCacheSync();
    }

    public void syncChartToolsClient() {
        for (int i = 0; i < 2; i++) { }
        syncChartHome();
        new VipToolsData().runUserGroupTwice();
    }

    public void syncChartDbTheme() {
        for (int i = 0; i < 5; i++) { }
        idleChart2();
        new ExtDbEntity().runLogSync();
    }

    public void idleChart5() {
        for (int i = 0; i < 1; i++) { }
    }

    public void syncChartThemeTwice() {
        for (int i = 0; i < 3; i++) { }
        syncChartTwice();
        new AuxThemeData().logXmEvent();
    }

    /**
     * Reached from syncChartLocationMz. The order is tools flow, then updateUtils, then
     * resetWidget.
     */
    public void syncChartWidgetChain() {
        for (int i = 0; i < 2; i++) { }
        syncUtilsChart();
        new ExtWidgetData().resetWidget();
    }

    public void syncChartToolsFlow() {
        for (int i = 0; i < 1; i++) { }
        idleChart4();
        new VipToolsData().runLocationSyncTwice();
    }

    public void syncChartProJsonTwice() {
        for (int i = 0; i < 4; i++) { }
        idleChart5();
        new ProJsonEntity().reportProJson();
        idleChart5();
        new ProJsonEntity().reportProJson();
    }

    /**
     * Two recurseChartAux passes mean four recurseAux calls in the AuxUtilsEntity chain. Each
     * chartJsonBind follows one full theme reload.
     */
    public void syncChartJsonPair() {
        for (int i = 0; i < 4; i++) { }
        recurseChartAux();
        new ProJsonEntity().chartJsonBind();
        recurseChartAux();
        new ProJsonEntity().chartJsonBind();
    }

    public void syncChartTools2() {
        for (int i = 0; i < 4; i++) { }
        syncChartPair();
        new VipToolsData().runWidgetReportTwice();
    }

    public void syncMainChart() {
    }

    public void syncMatchWorker() {
    }

    public void activateBaseChart() {
    }

    public void resetChart() {
    }

    public void drawChart() {
    }

    public void scaleChart() {
    }

    public void clearChart() {
    }

    public void plotChart() {
    }
}
