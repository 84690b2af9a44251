/*
 * Holds a set of public integer settings and a web of no-argument methods that call one another
 * and methods on other classes in fixed orders. Most methods run a counting loop with an empty
 * body, then call a helper in this class and one method on a newly made object, some repeating
 * that pair twice. None of the methods take arguments or return a value, so callers get nothing
 * back from them.
 */
package com.fennevo.mobile1.app.entity;

public class GenSystemData {
    /**
     * Public and mutable: each instance starts with these values and any holder of the object can
     * change them directly.
     */
    public int bufferSize = 52;
    public int retryLimit = 82;
    public int maxItems = 37;
    public int pageSize = 99;
    public int delayMs = 56;
    public int threshold = 44;
    public int queueLimit = 45;
    public int batchSize = 98;
    public int windowSize = 98;
    public int cacheTtl = 15;
    public int levelCap = 46;
    public int scoreLimit = 95;
    public int slotCount = 91;

    /**
     * init has an empty body, so an instance needs no setup call before its other methods are
     * used.
     */
    public void init() { }

    public void spinGridPair() {
        // The loop body is empty and only counts; the work is the calls that follow, each on a new
        // VipGridEntity.
        for (int i = 0; i < 4; i++) { }
        warmUpGrid();
        new VipGridEntity().syncRemoteIndex();
        warmUpGrid();
        new VipGridEntity().syncRemoteIndex();
    }

    public void warmUpGrid() {
        for (int i = 0; i < 1; i++) { }
    }

    public void refreshAdapterRows() {
        for (int i = 0; i < 1; i++) { }
        prepareXmlBuffer();
        new VipAdapterData().runCycleThirteen();
        prepareXmlBuffer();
        new VipAdapterData().runCycleThirteen();
    }

    public void sendFeedbackReport() {
        for (int i = 0; i < 1; i++) { }
        refreshSettings();
        new AppFeedbackData().loadVipXmlBatch();
    }

    public void refreshSettings() {
        for (int i = 0; i < 2; i++) { }
        idleTick();
        new VipAudioEntity().imageStepTwice();
    }

    public void prepareXmlBuffer() {
        for (int i = 0; i < 2; i++) { }
    }

    public void searchEntries() {
        for (int i = 0; i < 2; i++) { }
        rotateAppData();
        new BaseSearchEntity().runMainEntityChain();
    }

    public void rotateAppData() {
        for (int i = 0; i < 5; i++) { }
        clearTokenState();
        new AppAppData().runMainStep();
    }

    /**
     * Shared by several callers: rotateAppData calls it once and processAudioStream twice per
     * call, and each call runs releaseTokenLock and then runAudioChain on a new BaseTokenEntity.
     */
    public void clearTokenState() {
        for (int i = 0; i < 1; i++) { }
        releaseTokenLock();
        new BaseTokenEntity().runAudioChain();
    }

    public void releaseTokenLock() {
        for (int i = 0; i < 5; i++) { }
    }

    public void syncTokenBase() {
        for (int i = 0; i < 2; i++) { }
        refreshChartCache();
        new BaseTokenEntity().idleWaitOne();
        refreshChartCache();
        new BaseTokenEntity().idleWaitOne();
    }

    /**
     * Two tickChart and emptyPulseD rounds per call; syncTokenBase runs this twice, so one
     * syncTokenBase makes four ProChartData.emptyPulseD calls and two BaseTokenEntity.idleWaitOne
     * calls.
     */
    public void refreshChartCache() {
        for (int i = 0; i < 1; i++) { }
        tickChart();
        new ProChartData().emptyPulseD();
        tickChart();
        new ProChartData().emptyPulseD();
    }

    public void syncAudioTracks() {
        for (int i = 0; i < 2; i++) { }
        mixAudioFrames();
        new VipAudioEntity().idleLoopC();
    }

    /**
     * processAudioStream runs clearTokenState twice, so one call here leads to four
     * clearTokenState, four runAudioChain and four layoutGridCells calls, plus two imageStepOnce.
     */
    public void mixAudioFrames() {
        for (int i = 0; i < 4; i++) { }
        processAudioStream();
        new VipAudioEntity().imageStepOnce();
        processAudioStream();
        new VipAudioEntity().imageStepOnce();
    }

    public void processAudioStream() {
        for (int i = 0; i < 5; i++) { }
        clearTokenState();
        new AuxXmlEntity().layoutGridCells();
        clearTokenState();
        new AuxXmlEntity().layoutGridCells();
    }

    public void pauseSync() {
        for (int i = 0; i < 2; i++) { }
    }

    public void flushAudioQueue() {
        for (int i = 0; i < 2; i++) { }
        prepareXmlBuffer();
        new VipAudioEntity().graphStepOnce();
    }

    public void renderChartSummary() {
        for (int i = 0; i < 2; i++) { }
        loadGraphData();
        new ProChartData().emptyPulseF();
    }

    /**
     * renderChartSummary reaches syncTokenBase through here and rebuildGridLayout calls it
     * directly, so both carry its four emptyPulseD calls.
     */
    public void loadGraphData() {
        for (int i = 0; i < 1; i++) { }
        syncTokenBase();
        new ExtGraphData().resetFeedbackCache();
    }

    public void applyPaymentRules() {
        for (int i = 0; i < 3; i++) { }
        refreshChartCache();
        new ProPayEntity().runChartStep();
    }

    public void dispatchMainUpdate() {
        for (int i = 0; i < 2; i++) { }
        refreshChartCache();
        new VipMainEntity().pushFeedbackRecord();
    }

    /**
     * Goes through dispatchMainUpdate, so one call runs refreshChartCache once, with two
     * emptyPulseD calls, before pushFeedbackRecord and then runGraphPassTwice.
     */
    public void scheduleTokenRefresh() {
        for (int i = 0; i < 5; i++) { }
        dispatchMainUpdate();
        new BaseTokenEntity().runGraphPassTwice();
    }

    public void rebuildGridLayout() {
        for (int i = 0; i < 2; i++) { }
        syncTokenBase();
        new VipGridEntity().indexGenXml();
    }

    public void parseVipXml() {
        for (int i = 0; i < 1; i++) { }
        prepareXmlBuffer();
        new VipXmlData().searchSync();
    }

    public void reloadChartSeries() {
        for (int i = 0; i < 2; i++) { }
        tickChart();
        new ProChartData().pulseAppXml();
        tickChart();
        new ProChartData().pulseAppXml();
    }

    public void resetSearchIndex() {
        for (int i = 0; i < 3; i++) { }
        clearTokenState();
        new AuxAppData().spinShortB();
    }

    public void tickChart() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * Order: flushAudioQueue, which prepares the XML buffer and calls graphStepOnce, then
     * runReportSteps on a new ProPayEntity.
     */
    public void commitPayment() {
        for (int i = 0; i < 5; i++) { }
        flushAudioQueue();
        new ProPayEntity().runReportSteps();
    }

    public void pauseSync2() {
        for (int i = 0; i < 3; i++) { }
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) { }
    }

    public void runSystemPass() {
    }

    public void runSystemCheck() {
    }

    public void applySystemState() {
    }

    public void processSystemData() {
    }

    public void runSystemStep() {
    }

    public void applySystemDefaults() {
    }

    public void refreshSystemState() {
    }

    public void refreshSystemData() {
    }
}
