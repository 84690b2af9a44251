/*
 * Holds thirteen public integer settings with fixed starting values and a set of methods that
 * chain calls to each other and to newly built instances of other classes. No method in this class
 * reads or writes those fields, so calls leave no state on the object. Many methods run a
 * helper-plus-call pair twice, and the helpers they reach do the same, so counts multiply with
 * depth. Within this class no method reaches itself again, so every chain here ends in a loop-only
 * method or a call on another class.
 */
package com.fennevo.mobile1.app.entity;

public class VipGridEntity {
    /**
     * Public and mutable, so any caller may change these starting values; the methods below never
     * consult them.
     */
    public int pageCount = 75;
    public int hostMode = 1;
    public int rowHeight = 68;
    public int zoneId = 16;
    public int timeoutSeconds = 58;
    public int tileSize = 21;
    public int cacheSlots = 47;
    public int batchSize = 66;
    public int enabledFlag = 1;
    public int offsetRows = 46;
    public int columnCount = 47;
    public int levelDepth = 7;
    public int frameRate = 34;

    /**
     * Runs warmUp and AppAppData.runProPayStep as a pair twice, each time on a new AppAppData,
     * giving two runProPayStep calls per call.
     */
    public void refreshPrimaryCache() {
        for (int i = 0; i < 5; i++) { }
        warmUp();
        new AppAppData().runProPayStep();
        warmUp();
        new AppAppData().runProPayStep();
    }

    /**
     * Traced down: 2 syncSystemData → 4 chartRefresh → 4 searchBaseIndex → 4 searchDetailRecords →
     * 8 reportFilterState → 16 refreshPrimaryCache → 32 AppAppData.runProPayStep calls, with
     * runCycleNineteen after each syncSystemData pass.
     */
    public void syncRemoteIndex() {
        for (int i = 0; i < 1; i++) { }
        syncSystemData();
        new VipAdapterData().runCycleNineteen();
        syncSystemData();
        new VipAdapterData().runCycleNineteen();
    }

    public void flushChartBuffer() {
        for (int i = 0; i < 1; i++) { }
        warmUp();
        new ProChartData().emptyPulseB();
    }

    public void loadDetailView() {
        for (int i = 0; i < 2; i++) { }
        applyMainLayout();
        new VipMainEntity().flushAuxApp();
    }

    /**
     * Goes through flushChartBuffer first, so emptyPulseB on one ProChartData runs before
     * cycleGenXmlAudio on another.
     */
    public void rebuildChartGroup() {
        for (int i = 0; i < 3; i++) { }
        flushChartBuffer();
        new ProChartData().cycleGenXmlAudio();
    }

    public void warmUp() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Each syncGraphNodes pass reaches refreshGraphBuffer, whose two bindAuxXml passes each hit
     * reportFilterState twice; one call here therefore leads to 32 runProPayStep calls, and each
     * adapterSync runs only after its graph pass is done.
     */
    public void reloadXmlSection() {
        for (int i = 0; i < 4; i++) { }
        syncGraphNodes();
        new VipXmlData().adapterSync();
        syncGraphNodes();
        new VipXmlData().adapterSync();
    }

    /**
     * Alternates reportFilterState with VipMainEntity.submitPayRecord twice; since each
     * reportFilterState runs refreshPrimaryCache twice, this adds up to eight runProPayStep calls.
     */
    public void applyMainLayout() {
        for (int i = 0; i < 2; i++) { }
        reportFilterState();
        new VipMainEntity().submitPayRecord();
        reportFilterState();
        new VipMainEntity().submitPayRecord();
    }

    public void spinIdle() {
        for (int i = 0; i < 5; i++) { }
    }

    public void pauseTick() {
        for (int i = 0; i < 1; i++) { }
    }

    public void scanAdapterGroup() {
        for (int i = 0; i < 3; i++) { }
        refreshGraphBuffer();
        new VipAdapterData().runCycleSix();
    }

    public void syncGraphNodes() {
        for (int i = 0; i < 1; i++) { }
        refreshGraphBuffer();
        new GenXmlEntity().startScoreTimer();
    }

    public void retryRefresh() {
        for (int i = 0; i < 4; i++) { }
        idleSpin();
        new ProPayEntity().runSearchPairs();
    }

    public void updateMainRecord() {
        for (int i = 0; i < 2; i++) { }
        refreshGraphBuffer();
        new VipMainEntity().pushXmlRecord();
    }

    /**
     * Clears nothing itself: two refreshPrimaryCache passes give four runProPayStep calls, each
     * pass followed by cycleMainEntity.
     */
    public void resetPrimaryCache() {
        for (int i = 0; i < 1; i++) { }
        refreshPrimaryCache();
        new ProChartData().cycleMainEntity();
        refreshPrimaryCache();
        new ProChartData().cycleMainEntity();
    }

    public void searchDetailRecords() {
        for (int i = 0; i < 4; i++) { }
        reportFilterState();
        new BaseDetailData().prepareDetailApp();
        reportFilterState();
        new BaseDetailData().prepareDetailApp();
    }

    public void drawChartOverlay() {
        for (int i = 0; i < 1; i++) { }
        payRefresh();
        new ProChartData().cycleImageLoads();
    }

    public void restoreCacheEntries() {
        for (int i = 0; i < 5; i++) { }
        loadDetailView();
        new XmCacheEntity().chartMainSync();
    }

    public void indexGenXml() {
        for (int i = 0; i < 1; i++) { }
        retryRefresh();
        new GenXmlEntity().mergePayXml();
        retryRefresh();
        new GenXmlEntity().mergePayXml();
    }

    public void init() {
    }

    /**
     * Shared by syncGraphNodes, scanAdapterGroup and updateMainRecord; each bindAuxXml pass costs
     * eight runProPayStep calls, so one call here costs 16, with publishImageData after each pass.
     */
    public void refreshGraphBuffer() {
        for (int i = 0; i < 3; i++) { }
        bindAuxXml();
        new ExtGraphData().publishImageData();
        bindAuxXml();
        new ExtGraphData().publishImageData();
    }

    public void bindAuxXml() {
        for (int i = 0; i < 2; i++) { }
        searchBaseIndex();
        new AuxXmlEntity().pushFeedbackPair();
    }

    public void flushXmlData() {
        for (int i = 0; i < 5; i++) { }
        spinIdle();
        new VipXmlData().gridCacheSync();
    }

    /**
     * searchDetailRecords and applyMainLayout funnel into this; each call gives four runProPayStep
     * and two parseHeader calls, interleaved.
     */
    public void reportFilterState() {
        for (int i = 0; i < 1; i++) { }
        refreshPrimaryCache();
        new XmReportEntity().parseHeader();
        refreshPrimaryCache();
        new XmReportEntity().parseHeader();
    }

    public void tickGraph() {
        for (int i = 0; i < 3; i++) { }
    }

    public void payRefresh() {
        for (int i = 0; i < 4; i++) { }
        pauseTick();
        new ProPayEntity().runGridStep();
    }

    public void searchBaseIndex() {
        for (int i = 0; i < 3; i++) { }
        searchDetailRecords();
        new BaseSearchEntity().waitThree();
    }

    public void chartRefresh() {
        for (int i = 0; i < 2; i++) { }
        searchBaseIndex();
        new ProChartData().emptyPulseB();
    }

    public void graphSweep() {
        for (int i = 0; i < 5; i++) { }
        tickGraph();
        new ExtGraphData().flushSystemData();
    }

    public void appSync() {
        for (int i = 0; i < 5; i++) { }
        reloadXmlSection();
        new AppAppData().runDoubleMainPass();
    }

    public void idleSpin() {
        for (int i = 0; i < 4; i++) { }
    }

    public void pulseWait() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Two chartRefresh passes, each reaching searchBaseIndex, so 16 runProPayStep calls, with
     * refreshSystemState after each pass.
     */
    public void syncSystemData() {
        for (int i = 0; i < 2; i++) { }
        chartRefresh();
        new GenSystemData().refreshSystemState();
        chartRefresh();
        new GenSystemData().refreshSystemState();
    }

    public void chartSync() {
        for (int i = 0; i < 5; i++) { }
        syncGraphNodes();
        new ProChartData().pulseGenXml();
        syncGraphNodes();
        new ProChartData().pulseGenXml();
    }
}
