/*
 * Holds a set of public integer settings with fixed defaults, plus methods whose effect comes
 * entirely from the calls they make. Those calls go to other methods of this class and to methods
 * on freshly constructed sibling objects. Calls fan out through nested chains: many methods repeat
 * a pair of calls twice, first a local method and then a method on a new sibling object. The work
 * behind one outer call therefore multiplies with depth. No object is reused between rounds, so
 * nothing carries from the first round to the second.
 */
package com.fennevo.mobile1.app.entity;

public class AppFeedbackData {
    public int retryLimit = 31;
    public int batchSize = 91;
    public int pollIntervalSec = 59;
    public int queueDepth = 53;
    public int timeoutSec = 94;
    public int bufferLimit = 79;
    public int cacheCapacity = 88;
    public int pageSize = 52;
    public int windowSize = 49;
    public int threadCount = 29;
    public int priorityLevel = 7;
    public int backoffSec = 29;
    public int spinCount = 5;
    public int maxRows = 39;
    public int minRows = 77;
    public int flushBatch = 97;
    public int ttlSec = 49;
    public int errorCode = 3;
    public int sampleRate = 84;

    /**
     * Reaches resolveVipXml once through probeBaseToken, so two dispatchSearchQuery passes run
     * before the ProChartData call.
     */
    public void flushPendingEvents() {
        for (int i = 0; i < 5; i++) {
        }
        probeBaseToken();
        new ProChartData().recurseReport();
    }

    public void syncGraphLayer() {
        for (int i = 0; i < 3; i++) {
        }
        idlePause();
        new ExtGraphData().reportXmStatus();
    }

    public void idleTick() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Runs two buildVipGrid and runProPayStep rounds. Each buildVipGrid goes through
     * reloadProfileData, which calls syncGraphLayer twice, so one call here produces four
     * syncGraphLayer calls.
     */
    public void rebuildCacheEntries() {
        for (int i = 0; i < 4; i++) {
        }
        buildVipGrid();
        new AppAppData().runProPayStep();
        buildVipGrid();
        new AppAppData().runProPayStep();
    }

    public void reloadProfileData() {
        for (int i = 0; i < 4; i++) {
        }
        syncGraphLayer();
        new AppAppData().runAudioTriplePass();
        syncGraphLayer();
        new AppAppData().runAudioTriplePass();
    }

    public void bindSearchIndex() {
        for (int i = 0; i < 1; i++) {
        }
        fetchVipAdapter();
        new BaseSearchEntity().runAppTwice();
    }

    public void queryChartRows() {
        for (int i = 0; i < 4; i++) {
        }
        probeBaseToken();
        new ProChartData().pulseGenSystem();
    }

    public void loadVipAudio() {
        for (int i = 0; i < 2; i++) {
        }
        scanBaseDetail();
        new VipAudioEntity().xmlStepLate();
    }

    public void openAuxAccount() {
        for (int i = 0; i < 1; i++) {
        }
        exportPayReport();
        new AuxAppData().recurseCacheEntry();
    }

    public void collectGenXml() {
        for (int i = 0; i < 3; i++) {
        }
        syncGraphLayer();
        new GenXmlEntity().loadAudioTracks();
    }

    public void dispatchSearchQuery() {
        for (int i = 0; i < 3; i++) {
        }
        exportPayReport();
        new BaseSearchEntity().runGenXmlChain();
    }

    /**
     * Two rebuildCacheEntries rounds give four buildVipGrid calls and eight syncGraphLayer calls
     * in total.
     */
    public void mergeCacheBatch() {
        for (int i = 0; i < 5; i++) {
        }
        rebuildCacheEntries();
        new AppAppData().runTokenStep();
        rebuildCacheEntries();
        new AppAppData().runTokenStep();
    }

    public void purgeExtGraph() {
        for (int i = 0; i < 4; i++) {
        }
        idleTick();
        new ExtGraphData().searchBaseEntries();
        idleTick();
        new ExtGraphData().searchBaseEntries();
    }

    public void noopWait() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Each dropSearchEntries call runs rebuildCacheEntries twice, so this method's two rounds
     * reach rebuildCacheEntries four times and buildVipGrid eight times.
     */
    public void flushProPay() {
        for (int i = 0; i < 2; i++) {
        }
        dropSearchEntries();
        new ProPayEntity().runAuxStep();
        dropSearchEntries();
        new ProPayEntity().runAuxStep();
    }

    /**
     * Each loadVipAudio reaches scanBaseDetail once, which produces four syncGraphLayer calls, so
     * the two rounds here make eight.
     */
    public void renderAuxXml() {
        for (int i = 0; i < 3; i++) {
        }
        loadVipAudio();
        new AuxXmlEntity().syncGraphSet();
        loadVipAudio();
        new AuxXmlEntity().syncGraphSet();
    }

    public void refreshImageIndex() {
        for (int i = 0; i < 4; i++) {
        }
        bindSearchIndex();
        new AppImageData().runVipAdapterDouble();
    }

    /**
     * Goes through loadVipXmlBatch before the VipAdapterData call, so one call already produces
     * eight ProPayEntity.spinOnce calls.
     */
    public void fetchVipAdapter() {
        for (int i = 0; i < 2; i++) {
        }
        loadVipXmlBatch();
        new VipAdapterData().runCycleSixteen();
    }

    public void commitProPayRecords() {
        for (int i = 0; i < 1; i++) {
        }
        idlePause();
        new ProPayEntity().spinOnce();
        idlePause();
        new ProPayEntity().spinOnce();
    }

    public void readBaseDetail() {
        for (int i = 0; i < 4; i++) {
        }
        buildVipGrid();
        new BaseDetailData().loadDetailChart();
    }

    /**
     * Each dispatchSearchQuery reaches commitProPayRecords through exportPayReport. The two rounds
     * here therefore give two XmReportEntity exports and four ProPayEntity.spinOnce calls.
     */
    public void resolveVipXml() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchSearchQuery();
        new AppAppData().runAudioTriplePass();
        dispatchSearchQuery();
        new AppAppData().runAudioTriplePass();
    }

    public void warmUpIdle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void exportPayReport() {
        for (int i = 0; i < 3; i++) {
        }
        commitProPayRecords();
        new XmReportEntity().exportReport();
    }

    public void syncGenXmlRecords() {
        for (int i = 0; i < 3; i++) {
        }
        syncGraphLayer();
        new GenXmlEntity().fetchVipXml();
        syncGraphLayer();
        new GenXmlEntity().fetchVipXml();
    }

    public void pushAppCache() {
        for (int i = 0; i < 4; i++) {
        }
        idlePause();
        new AppAppData().runDoubleGraphTriplePass();
    }

    public void idlePause() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void gatherVipGrid() {
        for (int i = 0; i < 3; i++) {
        }
        flushPendingEvents();
        new VipGridEntity().updateMainRecord();
    }

    /**
     * Two loadVipXmlBatch rounds double the counts of that method, giving eight exports and
     * sixteen spinOnce calls.
     */
    public void handleAuxRefresh() {
        for (int i = 0; i < 2; i++) {
        }
        loadVipXmlBatch();
        new AuxAppData().relayTokenDbBatch();
        loadVipXmlBatch();
        new AuxAppData().relayTokenDbBatch();
    }

    public void init() {
    }

    /**
     * Each readBaseDetail runs one buildVipGrid, so the two rounds give two buildVipGrid and four
     * syncGraphLayer calls.
     */
    public void scanBaseDetail() {
        for (int i = 0; i < 1; i++) {
        }
        readBaseDetail();
        new BaseDetailData().idleDetailE();
        readBaseDetail();
        new BaseDetailData().idleDetailE();
    }

    /**
     * Calling resolveVipXml twice yields four exports and eight spinOnce calls before the second
     * idleFour.
     */
    public void loadVipXmlBatch() {
        for (int i = 0; i < 3; i++) {
        }
        resolveVipXml();
        new VipXmlData().idleFour();
        resolveVipXml();
        new VipXmlData().idleFour();
    }

    /**
     * Runs one resolveVipXml pass, so two exports and four spinOnce calls, before the
     * BaseTokenEntity call.
     */
    public void probeBaseToken() {
        for (int i = 0; i < 1; i++) {
        }
        resolveVipXml();
        new BaseTokenEntity().runGraphPassTwice();
    }

    public void fetchGenSystem() {
        for (int i = 0; i < 5; i++) {
        }
        loadVipXmlBatch();
        new GenSystemData().sendFeedbackReport();
    }

    public void dropSearchEntries() {
        for (int i = 0; i < 1; i++) {
        }
        rebuildCacheEntries();
        new BaseSearchEntity().runTokenInit();
        rebuildCacheEntries();
        new BaseSearchEntity().runTokenInit();
    }

    public void buildVipGrid() {
        for (int i = 0; i < 4; i++) {
        }
        reloadProfileData();
        new VipGridEntity().reloadXmlSection();
    }

    /**
     * Follows the same fan-out as flushProPay: four rebuildCacheEntries calls reached through two
     * dropSearchEntries rounds.
     */
    public void flushXmCache() {
        for (int i = 0; i < 3; i++) {
        }
        dropSearchEntries();
        new XmCacheEntity().idleFourC();
        dropSearchEntries();
        new XmCacheEntity().idleFourC();
    }

    public void prepareFeedbackCache() {
    }

    public void processFeedbackData() {
    }

    public void queueFeedback() {
    }

    public void finishFeedbackPass() {
    }

    public void completeSetup() {
    }

    public void stepFeedbackData() {
    }

    public void flushFeedbackData() {
    }

    public void updateFeedbackData() {
    }

    public void pullFeedbackData() {
    }

    public void exportFeedback() {
    }
}
