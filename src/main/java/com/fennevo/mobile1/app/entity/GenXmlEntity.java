/*
 * Provides a graph of no-argument methods that call deeper methods of this class and methods on
 * other entity classes, with several chains nesting so that one call can reach many others. A
 * typical method runs an empty counting loop, calls a deeper method here and then one method on a
 * new object, sometimes doing that pair twice, which multiplies the work of everything below it.
 * The activity's renderScoreManagerDetail calls init, startScoreTimer, tickPaymentQueue and
 * loadAudioInfo; the remaining methods connect into the chains shown here.
 */
package com.fennevo.mobile1.app.entity;

public class GenXmlEntity {
    /**
     * Public starting values for each instance; any holder of the object can change them directly.
     */
    public int gridColumns = 15;
    public int gridRows = 67;
    public int reportLimit = 49;
    public int pollInterval = 5;
    public int maxRetries = 10;
    public int payThreshold = 71;
    public int chartDepth = 70;
    public int audioVolume = 25;
    public int feedbackLimit = 83;
    public int scoreWeight = 13;

    public void init() { }

    /**
     * Doubling compounds down the chain: both readVipXmlFile calls reach updateSettingsCache once,
     * which runs fetchGraphSettings twice, so one call makes four runDoubleMainPass and four
     * relayCacheDbBatch calls, plus two flushProPay.
     */
    public void syncFeedbackData() {
        for (int i = 0; i < 1; i++) { }
        readVipXmlFile();
        new AppFeedbackData().flushProPay();
        readVipXmlFile();
        new AppFeedbackData().flushProPay();
    }

    public void readVipXmlFile() {
        for (int i = 0; i < 2; i++) { }
        fetchVipXml();
        new VipXmlData().appSync();
    }

    public void fetchVipXml() {
        for (int i = 0; i < 5; i++) { }
        readAuxXml();
        new GenDbEntity().loadXmlEntity();
    }

    public void readAuxXml() {
        for (int i = 0; i < 2; i++) { }
        updateSettingsCache();
        new AuxXmlEntity().loadFeedbackSet();
    }

    public void updateSettingsCache() {
        for (int i = 0; i < 3; i++) { }
        fetchGraphSettings();
        new AuxAppData().relayCacheDbBatch();
        fetchGraphSettings();
        new AuxAppData().relayCacheDbBatch();
    }

    public void fetchGraphSettings() {
        for (int i = 0; i < 2; i++) { }
        mergeGraphCache();
        new ExtGraphData().bindVipAudio();
    }

    public void mergeGraphCache() {
        for (int i = 0; i < 4; i++) { }
        idleFirst();
        new AppAppData().runDoubleMainPass();
    }

    public void updateChartSeries() {
        for (int i = 0; i < 3; i++) { }
        syncFeedbackData();
        new ProChartData().cycleVipXmlGen();
    }

    /**
     * Runs updateChartSeries twice, so it repeats the whole syncFeedbackData tree twice, giving
     * eight runDoubleMainPass calls in all.
     */
    public void rebuildAdapterRows() {
        for (int i = 0; i < 5; i++) { }
        updateChartSeries();
        new VipAdapterData().runCycleTwentyEight();
        updateChartSeries();
        new VipAdapterData().runCycleTwentyEight();
    }

    /**
     * Each buildMainGrid reaches refreshGridItems once through publishMainGrid and exportGridXml;
     * refreshGridItems runs updateAdapterCache twice and that runs loadAudioInfo twice, so one
     * loadChartBatch makes eight loadAudioInfo and sixteen emptyPulseF calls.
     */
    public void loadChartBatch() {
        for (int i = 0; i < 3; i++) { }
        buildMainGrid();
        new ProChartData().cycleCacheXm();
        buildMainGrid();
        new ProChartData().cycleCacheXm();
    }

    public void buildMainGrid() {
        for (int i = 0; i < 3; i++) { }
        publishMainGrid();
        new ExtGraphData().refreshGraphPanel();
    }

    public void publishMainGrid() {
        for (int i = 0; i < 2; i++) { }
        exportGridXml();
        new VipMainEntity().submitPayRecord();
    }

    public void exportGridXml() {
        for (int i = 0; i < 2; i++) { }
        refreshGridItems();
        new VipGridEntity().flushChartBuffer();
    }

    public void refreshGridView() {
        for (int i = 0; i < 1; i++) { }
        updateChartSeries();
        new VipGridEntity().idleSpin();
    }

    public void refreshGridItems() {
        for (int i = 0; i < 2; i++) { }
        updateAdapterCache();
        new ExtGraphData().updateAudioPanel();
        updateAdapterCache();
        new ExtGraphData().updateAudioPanel();
    }

    public void updateAdapterCache() {
        for (int i = 0; i < 1; i++) { }
        loadAudioInfo();
        new VipAdapterData().runCycleSeventeen();
        loadAudioInfo();
        new VipAdapterData().runCycleSeventeen();
    }

    /**
     * Called by the activity; one call runs loadAudioTracks, which polls the report slot and calls
     * emptyPulseF twice each, then graphTwiceSync on a new VipXmlData.
     */
    public void loadAudioInfo() {
        for (int i = 0; i < 5; i++) { }
        loadAudioTracks();
        new VipXmlData().graphTwiceSync();
    }

    public void loadAudioTracks() {
        for (int i = 0; i < 4; i++) { }
        pollReportSlot();
        new ProChartData().emptyPulseF();
        pollReportSlot();
        new ProChartData().emptyPulseF();
    }

    public void pollReportSlot() {
        for (int i = 0; i < 5; i++) { }
    }

    public void spinReportLoop() {
        for (int i = 0; i < 5; i++) { }
    }

    public void idleFirst() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * checkCoreToken and chainReportSend alternate, two rounds per call, each send going to a new
     * CoreTokenEntity.
     */
    public void verifyCoreToken() {
        for (int i = 0; i < 2; i++) { }
        checkCoreToken();
        new CoreTokenEntity().chainReportSend();
        checkCoreToken();
        new CoreTokenEntity().chainReportSend();
    }

    public void checkCoreToken() {
        for (int i = 0; i < 2; i++) { }
    }

    public void collectReportEntries() {
        for (int i = 0; i < 3; i++) { }
        readAuxXml();
        new XmReportEntity().loadSettings();
    }

    /**
     * Each parseFeedbackXml reaches runGraphStep once through mergePayXml, and this method calls
     * it again after each, so one flushPayBatch makes four runGraphStep and two loadAudioInfo
     * calls.
     */
    public void flushPayBatch() {
        for (int i = 0; i < 3; i++) { }
        parseFeedbackXml();
        new ProPayEntity().runGraphStep();
        parseFeedbackXml();
        new ProPayEntity().runGraphStep();
    }

    public void parseFeedbackXml() {
        for (int i = 0; i < 2; i++) { }
        mergePayXml();
        new VipXmlData().loadXmlStep();
    }

    public void mergePayXml() {
        for (int i = 0; i < 5; i++) { }
        loadAudioInfo();
        new ProPayEntity().runGraphStep();
    }

    public void searchBaseIndex() {
        for (int i = 0; i < 3; i++) { }
        mergeGraphCache();
        new BaseSearchEntity().idleTwo();
    }

    /**
     * Each streamAudioXml runs loadAudioTracks once, so one batch polls the report slot four times
     * and calls emptyPulseF four times, with two chartStepTwice and two tokenStepTwice calls.
     */
    public void streamAudioBatch() {
        for (int i = 0; i < 5; i++) { }
        streamAudioXml();
        new VipAudioEntity().tokenStepTwice();
        streamAudioXml();
        new VipAudioEntity().tokenStepTwice();
    }

    public void streamAudioXml() {
        for (int i = 0; i < 3; i++) { }
        loadAudioTracks();
        new VipAudioEntity().chartStepTwice();
    }

    public void relayFeedbackSearch() {
        for (int i = 0; i < 3; i++) { }
        collectReportEntries();
        new BaseSearchEntity().waitShort();
    }

    /**
     * Called by the activity right after startScoreTimer; waitFeedbackTick only counts, so the
     * remaining work is the flushPendingEvents call on a new AppFeedbackData.
     */
    public void tickPaymentQueue() {
        for (int i = 0; i < 3; i++) { }
        waitFeedbackTick();
        new AppFeedbackData().flushPendingEvents();
    }

    public void waitFeedbackTick() {
        for (int i = 0; i < 4; i++) { }
    }

    public void startScoreTimer() {
        for (int i = 0; i < 1; i++) { }
    }

    public void refreshXmlQueue() {
    }

    public void runEntityPass() {
    }

    public void runXmlStep() {
    }

    public void syncXmlSection() {
    }

    public void buildXmlEntry() {
    }

    public void runGenXmlStep() {
    }

    public void prepareXmlEntries() {
    }

    public void refreshXmlEntries() {
    }

    public void renderXmlBlock() {
    }

    public void loadMediaEntries() {
    }

    public void loadThemeFiles() {
    }

    public void applyThemeConfig() {
    }
}
