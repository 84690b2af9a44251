/*
 * Holds public integer settings with default values, plus a set of chained "pass" methods. Each
 * pass first calls another pass in this class, then one method on a new instance of another class.
 * The deepest chain goes runDeviceProbe → runDeviceSync → queryProbeTwice → runChartPass →
 * runWidgetPass → runModulePass → runVipPass → runSettingPass → idleWait. The activity calls
 * runDeviceProbe, runSettingPass and queryProbeTwice in that order.
 */
package com.fennevo.mobile.user.entity;

public class BaseResultData {
    public int pollLimit = 63;

    public int retryCount = 28;
    public int batchSize = 9;
    public int pageLimit = 11;

    public int queueDepth = 12;

    public int timeoutSeconds = 10;
    public int maxItems = 74;
    public int offsetValue = 0;
    public int windowSize = 54;
    public int cacheLimit = 18;

    public void init() {
    }

    /**
     * Runs runChartPass twice, and each time follows it with rebuildPluginState on a new
     * ProCoreData, so that whole chain runs twice per call.
     */
    public void queryProbeTwice() {
        for (int i = 0; i < 4; i++) {
        }
        runChartPass();
        new ProCoreData().rebuildPluginState();

        runChartPass();
        ProCoreData data = new ProCoreData();
        data.rebuildPluginState();
    }

    /**
     * This is the entry point with the deepest chain: it reaches queryProbeTwice through
     * runDeviceSync before calling syncExtensions.
     */
    public void runDeviceProbe() {
        for (int i = 0; i < 1; i++) {
        }
        runDeviceSync();
        new ExtComponentData().syncExtensions();
    }

    public void runDeviceSync() {
        for (int i = 0; i < 5; i++) {
        }
        queryProbeTwice();
        ProDeviceData data = new ProDeviceData();
        data.runAppApiChain();
    }

    public void runWidgetPass() {
        for (int i = 0; i < 4; i++) {
        }
        runModulePass();
        CoreFontEntity font = new CoreFontEntity();
        font.syncVipVideoFont();
    }

    /**
     * Goes down through runWidgetPass, runModulePass, runVipPass and runSettingPass before calling
     * locationCheck.
     */
    public void runChartPass() {
        for (int i = 0; i < 3; i++) {
        }
        runWidgetPass();
        ModChartEntity chart = new ModChartEntity();
        chart.locationCheck();
    }

    public void runExtPass() {
        for (int i = 0; i < 4; i++) {
        }
        runSettingPass();
        ExtComponentData data = new ExtComponentData();
        data.loadChart();
    }

    /**
     * This is the innermost shared step: the chart, module, ext and location passes all end up
     * here.
     */
    public void runSettingPass() {
        for (int i = 0; i < 2; i++) {
        }
        idleWait();
        AuxSettingData data = new AuxSettingData();
        data.refreshHome();
    }

    public void idleWait() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runVipImageCheck() {
        for (int i = 0; i < 4; i++) {
        }
        queryProbeTwice();
        VipImageEntity entity = new VipImageEntity();
        entity.spinTwoGenList();
    }

    public void runFontPasses() {
        for (int i = 0; i < 1; i++) {
        }
        runChartPass();
        CoreFontEntity font = new CoreFontEntity();
        font.syncCoreSqlFont();

        runChartPass();
        CoreFontEntity tail = new CoreFontEntity();
        tail.syncCoreSqlFont();
    }

    public void runModulePass() {
        for (int i = 0; i < 2; i++) {
        }
        runVipPass();
        VipModuleData data = new VipModuleData();
        data.runCommonSync();
    }

    public void spinIdle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runVipPass() {
        for (int i = 0; i < 2; i++) {
        }
        runSettingPass();
        VipSplashData data = new VipSplashData();
        data.runDbStage();
    }

    public void runLocationPass() {
        for (int i = 0; i < 4; i++) {
        }
        runModuleCheck();
        AppLocationEntity entity = new AppLocationEntity();
        entity.spinOnceAlt();
    }

    public void runModuleCheck() {
        for (int i = 0; i < 2; i++) {
        }
        runSettingPass();
        ModReportEntity entity = new ModReportEntity();
        entity.refreshAuxImage();
    }

    /**
     * Runs runFontPasses, which itself runs runChartPass twice, and then calls pushExtChat on a
     * new AuxImageEntity.
     */
    public void runFontChain() {
        for (int i = 0; i < 3; i++) {
        }
        runFontPasses();
        AuxImageEntity entity = new AuxImageEntity();
        entity.pushExtChat();
    }

    public void idleDelay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void waitIdle() {
    }

    public void loadResult() {
    }

    public void parseResult() {
    }

    public void validateResult() {
    }

    public void mapResult() {
    }

    public void cacheResult() {
    }

    public void clearResult() {
    }
}
