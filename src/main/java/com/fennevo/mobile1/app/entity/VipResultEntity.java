/*
 * Fans calls out from this entity to its own sibling methods and to methods on other entity
 * classes. Every outside call is made on a newly constructed object that is not kept, so no object
 * state passes from one call to the next. Most methods first run a counted loop with an empty
 * body. They then call one method of this class and one method of another class, and some repeat
 * that pair twice.
 */
package com.fennevo.mobile1.app.entity;

public class VipResultEntity {
    public int retryLimit = 19;
    public int frameDelay = 41;
    public int bufferSize = 89;
    public int animDuration = 34;
    public int maxItems = 74;
    public int pageSize = 88;
    public int cacheTtl = 99;
    public int dividerHeight = 57;
    public int retryCount = 5;
    public int queueDepth = 74;
    public int threadCount = 65;
    public int lineWidth = 89;
    public int gridColumns = 60;
    public int tabIndex = 34;
    public int spanCount = 15;
    public int listOffset = 87;

    public void startAudioSync() {
        for (int i = 0; i < 2; i++) {
    }
      this.syncAdapterData();

        new VipAudioEntity().xmlStepLate();
    }

    /**
     * Alternates audioTwice with coreTokenSync on two separate VipXmlData objects. Since
     * audioTwice runs startAudioSync twice, one call here reaches startAudioSync four times.
     */
    public void syncXmlTwice() {
        for (int i = 0; i < 3; i++) {
    }

        this.audioTwice();
        new VipXmlData().coreTokenSync();
        this.audioTwice();
        new VipXmlData().coreTokenSync();
    }

    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) {
    }
    }
    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {
    }
    }
    public void syncAdapterData() {
        for (int i = 0; i < 2; i++) {
    }

        this.syncAdapterChain();
        new VipAdapterData().runCycleEighteen();
        this.syncAdapterChain();
        new VipAdapterData().runCycleEighteen();
    }

    public void refreshAppData() {
        for (int i = 0; i < 4; i++) {
    }
      this.cacheChain();

        new AppAppData().runGraphShortPass();
    }

    /**
     * Descends through auxSync, extGraphSync and idleLoopFive. On the way back it calls
     * ExtGraphData.bindVipAudio, AuxAppData.relaySystemBatchTriple and finally
     * XmReportEntity.resolveLinks, in that order.
     */
    public void reportXm() {
        for (int i = 0; i < 2; i++) {
    }
      this.auxSync();

        new XmReportEntity().resolveLinks();
    }

    /**
     * Makes the same two calls as auxSync, extGraphSync then relaySystemBatchTriple; only the loop
     * count differs, four here against two there.
     */
    public void auxAppSync() {
        for (int i = 0; i < 4; i++) {
    }
      this.extGraphSync();

        new AuxAppData().relaySystemBatchTriple();
    }

    public void extGraphSync() {
        for (int i = 0; i < 4; i++) {
    }
      this.idleLoopFive();

        new ExtGraphData().bindVipAudio();
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 3; i++) {
    }
    }
    public void init() {}

    public void syncAdapterChain() {
        for (int i = 0; i < 1; i++) {
    }
      this.genXmlChain();

        new VipAdapterData().runCycleEighteen();
    }

    public void gridSync() {
        for (int i = 0; i < 4; i++) {
    }
      this.syncAdapterChain();

        new VipGridEntity().searchBaseIndex();
    }

    public void auxSync() {
        for (int i = 0; i < 2; i++) {
    }
      this.extGraphSync();

        new AuxAppData().relaySystemBatchTriple();
    }

    /**
     * Each startAudioSync already ends in its own xmlStepLate, so one audioTwice call makes four
     * xmlStepLate calls, each on a separate VipAudioEntity.
     */
    public void audioTwice() {
        for (int i = 0; i < 2; i++) {
    }
      this.startAudioSync();
        new VipAudioEntity().xmlStepLate();
        this.startAudioSync();
        new VipAudioEntity().xmlStepLate();
    }


    public void genXmlChain() {
        for (int i = 0; i < 3; i++) {
    }
      this.refreshAppData();

        new GenXmlEntity().rebuildAdapterRows();
    }

    public void cacheChain() {
        for (int i = 0; i < 5; i++) {
    }
    this.syncAdapterChain();

    new XmCacheEntity().feedbackSync();
}

/**
 * syncAdapterData calls syncAdapterChain twice, and XmCacheEntity.genLoopSync starts only after
 * that call returns.
 */
public void cacheAdapterSync() {
    for (int i = 0; i < 4; i++) {
    }
      this.syncAdapterData();

        new XmCacheEntity().genLoopSync();
    }

    /**
     * This and the remaining result methods have empty bodies and return at once.
     */
    public void openLayoutMap() {
    }

    public void finishResultBatch() {
    }

    public void collectResults() {
    }

    public void resolveResultState() {
    }

    public void flushResultCache() {
    }

    public void flushResultQueue() {
    }

    public void syncResultAdapter() {
    }

    public void syncResultData() {
    }
}
