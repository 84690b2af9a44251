/*
 * Holds twelve public integer settings and methods that chain calls to each other and to newly
 * built instances of other classes; no method reads or writes the fields. Several methods run a
 * helper-plus-call pair twice, so nested chains multiply, most of all along resetDetailRecords →
 * reloadDetailRecords → flushAudioQueue → submitFeedback. syncGridCache and refreshGridView call
 * into VipGridEntity, but only its pauseTick and spinIdle, which make no further calls.
 */
package com.fennevo.mobile1.app.entity;

public class VipMainEntity {
    public int timeoutMs = 99;
    public int retryCount = 54;
    public int bufferSize = 18;
    public int maxItems = 70;
    public int batchWindow = 30;
    public int threadPool = 42;
    public int stepDelay = 93;
    public int frameCount = 83;
    public int queueDepth = 94;
    public int sampleRate = 19;
    public int columnSpan = 47;
    public int itemCount = 7;

    public void pollIdle() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Reached from VipGridEntity.loadDetailView; playAudioCue runs refreshAudioState first, so
     * GenDbEntity.resetTokenState comes before syncAdapterTwice and recurseCacheEntry.
     */
    public void flushAuxApp() {
        for (int i = 0; i < 4; i++) { }
        playAudioCue();
        new AuxAppData().recurseCacheEntry();
    }

    public void tickAudio() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * syncXmlTiles runs first (tickAudio, then auxXmlSync), then VipGridEntity.pauseTick, which
     * ends the chain.
     */
    public void syncGridCache() {
        for (int i = 0; i < 5; i++) { }
        syncXmlTiles();
        new VipGridEntity().pauseTick();
    }

    public void holdPosition() {
        for (int i = 0; i < 1; i++) { }
    }

    public void renderChartFrame() {
        for (int i = 0; i < 2; i++) { }
        markChartDone();
        new ProChartData().pulseAuxXml();
    }

    /**
     * Traced: 2 reloadDetailRecords → 4 flushAudioQueue → 8 submitFeedback → 16
     * AppFeedbackData.readBaseDetail, plus 8 idleLoopD, 4 auxXmlSync and 2 idleDetailE.
     */
    public void resetDetailRecords() {
        for (int i = 0; i < 1; i++) { }
        reloadDetailRecords();
        new BaseDetailData().idleDetailE();
        reloadDetailRecords();
        new BaseDetailData().idleDetailE();
    }

    public void waitIdle() {
        for (int i = 0; i < 5; i++) { }
    }

    public void refreshAudioState() {
        for (int i = 0; i < 5; i++) { }
        markReady();
        new GenDbEntity().resetTokenState();
    }

    public void syncXmlTiles() {
        for (int i = 0; i < 3; i++) { }
        tickAudio();
        new VipXmlData().auxXmlSync();
    }

    public void markReady() {
        for (int i = 0; i < 1; i++) { }
    }

    public void submitFeedback() {
        for (int i = 0; i < 3; i++) { }
        markReady();
        new AppFeedbackData().readBaseDetail();
        markReady();
        new AppFeedbackData().readBaseDetail();
    }

    /**
     * Each refreshAudioState pass runs markReady and then one resetTokenState, so there are two
     * resetTokenState calls, each followed by decodeImageBatch.
     */
    public void syncAuxXml() {
        for (int i = 0; i < 1; i++) { }
        refreshAudioState();
        new AuxXmlEntity().decodeImageBatch();
        refreshAudioState();
        new AuxXmlEntity().decodeImageBatch();
    }

    public void pushXmlUpdate() {
        for (int i = 0; i < 4; i++) { }
        markReady();
        new VipXmlData().searchSystemSync();
        markReady();
        new VipXmlData().searchSystemSync();
    }

    public void playAudioCue() {
        for (int i = 0; i < 3; i++) { }
        refreshAudioState();
        new VipAudioEntity().syncAdapterTwice();
    }

    public void drawGenXml() {
        for (int i = 0; i < 2; i++) { }
        pollIdle();
        new GenXmlEntity().streamAudioXml();
    }

    public void idleFeedback() {
        for (int i = 0; i < 3; i++) { }
    }

    public void reloadDetailRecords() {
        for (int i = 0; i < 2; i++) { }
        flushAudioQueue();
        new VipXmlData().auxXmlSync();
        flushAudioQueue();
        new VipXmlData().auxXmlSync();
    }

    public void renderGenDetail() {
        for (int i = 0; i < 4; i++) { }
        drawGenXml();
        new BaseDetailData().checkDetailToken();
    }

    public void refreshGridView() {
        for (int i = 0; i < 2; i++) { }
        markReady();
        new VipGridEntity().spinIdle();
    }

    public void syncGenXmlState() {
        for (int i = 0; i < 1; i++) { }
        markReady();
        new GenXmlEntity().readAuxXml();
        markReady();
        new GenXmlEntity().readAuxXml();
    }

    /**
     * Each renderGenDetail pass runs drawGenXml (pollIdle, then streamAudioXml) and then
     * checkDetailToken; the two passes are each followed by loadGraphData.
     */
    public void syncSystemRecords() {
        for (int i = 0; i < 4; i++) { }
        renderGenDetail();
        new GenSystemData().loadGraphData();
        renderGenDetail();
        new GenSystemData().loadGraphData();
    }

    public void pushXmlRecord() {
        for (int i = 0; i < 2; i++) { }
        pushFeedbackRecord();
        new VipXmlData().adapterSync();
    }

    public void init() {
    }

    public void holdIdle() {
        for (int i = 0; i < 1; i++) { }
    }

    public void exportImageData() {
        for (int i = 0; i < 3; i++) { }
        tickAudio();
        new AppImageData().runVipAudioTask();
    }

    /**
     * Each submitFeedback gives two readBaseDetail calls, so one call here gives four, with
     * idleLoopD after each pass.
     */
    public void flushAudioQueue() {
        for (int i = 0; i < 5; i++) { }
        submitFeedback();
        new VipAudioEntity().idleLoopD();
        submitFeedback();
        new VipAudioEntity().idleLoopD();
    }

    /**
     * Called twice by VipGridEntity.applyMainLayout; order per call is two syncGraphLayer calls
     * (via pushFeedbackRecord), then adapterSync, then runGridStep.
     */
    public void submitPayRecord() {
        for (int i = 0; i < 2; i++) { }
        pushXmlRecord();
        new ProPayEntity().runGridStep();
    }

    public void refreshAppData() {
        for (int i = 0; i < 1; i++) { }
        refreshAudioState();
        new AppAppData().runWarmupThree();
    }

    public void spinWait() {
        for (int i = 0; i < 5; i++) { }
    }

    public void markChartDone() {
        for (int i = 0; i < 1; i++) { }
    }

    public void pushFeedbackRecord() {
        for (int i = 0; i < 2; i++) { }
        idleFeedback();
        new AppFeedbackData().syncGraphLayer();
        idleFeedback();
        new AppFeedbackData().syncGraphLayer();
    }

    public void runMainChain() {
    }

    public void refreshMainState() {
    }

    public void syncMainEntries() {
    }

    public void prepareMainState() {
    }

    public void renderMainPreview() {
    }
}
