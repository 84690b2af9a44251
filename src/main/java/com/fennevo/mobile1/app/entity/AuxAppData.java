/*
 * Holds a set of public integer settings with fixed starting values, plus a group of methods that
 * fan calls out to other classes. Dispatch methods call relay methods; relay methods call spin
 * methods or other relay methods and then call one method on a new instance of another class, so
 * each call builds its objects afresh. Every method takes no arguments and returns nothing, and
 * init and closeAuxSession have empty bodies, so this class imposes no call order.
 */
package com.fennevo.mobile1.app.entity;

public class AuxAppData {

    public int retryCount = 74;
    public int cacheTtl = 61;
    public int batchSize = 89;
    public int maxDepth = 13;
    public int timeoutMs = 68;
    public int threadCount = 8;
    public int bufferSize = 31;
    public int retryDelay = 19;
    public int queueCapacity = 35;
    public int pollInterval = 29;
    public int syncWindow = 21;
    public int limitBytes = 97;
    public int indexOffset = 9;
    public int chunkLength = 37;
    public int weightFactor = 71;
    public int levelCount = 3;
    public int stepSize = 12;
    public int scaleFactor = 71;

    /**
     * relayProPayBatch runs twice, and each run makes two runDetailPairs calls, so one call here
     * leads to four runDetailPairs calls interleaved with two runEntityPassTwice calls.
     */
    public void dispatchTokenBatchA() {
        for (int i = 0; i < 4; i++) {
        }
        relayProPayBatch();
        new BaseTokenEntity().runEntityPassTwice();
        relayProPayBatch();
        new BaseTokenEntity().runEntityPassTwice();
    }

    public void dispatchAppBatchB() {
        for (int i = 0; i < 1; i++) {
        }
        relayGenDbFlush();
        new AppAppData().runDoubleFeedbackShortPass();
    }

    /**
     * Each relayGenDbBatch passes through relayTokenDbBatch and relayGenDbFlush, so waitForXml and
     * playAudioPair each run once before each of the two chainSearchLog calls.
     */
    public void dispatchCoreBatchC() {
        for (int i = 0; i < 3; i++) {
        }
        relayGenDbBatch();
        new CoreTokenEntity().chainSearchLog();
        relayGenDbBatch();
        new CoreTokenEntity().chainSearchLog();
    }

    public void dispatchTokenBatchD() {
        for (int i = 0; i < 1; i++) {
        }
        relayProPayBatch();
        new BaseTokenEntity().runGraphPassTwice();
        relayProPayBatch();
        new BaseTokenEntity().runGraphPassTwice();
    }

    public void spinShortA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinShortB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * The chain runs from here to relayTokenDbBatch, then to relayGenDbFlush and on to spinShortB
     * and waitForXml; playAudioPair runs only after all of that returns.
     */
    public void relayGenDbBatch() {
        for (int i = 0; i < 2; i++) {
        }
        relayTokenDbBatch();
        new GenDbEntity().playAudioPair();
    }

    public void relayAudioBatch() {
        for (int i = 0; i < 3; i++) {
        }
        relayGenDbBatch();
        new VipAudioEntity().reportStepTwice();
    }

    public void relayReportBatch() {
        for (int i = 0; i < 2; i++) {
        }
        spinShortA();
        new XmReportEntity().tick();
        spinShortA();
        new XmReportEntity().tick();
    }

    public void relaySearchBatch() {
        for (int i = 0; i < 4; i++) {
        }
        spinShortB();
        new BaseSearchEntity().runAdapterChain();
    }

    public void relayProPayBatch() {
        for (int i = 0; i < 2; i++) {
        }
        spinShortA();
        new ProPayEntity().runDetailPairs();
        spinShortA();
        new ProPayEntity().runDetailPairs();
    }

    /**
     * This method fans out the deepest: two relayAppDataBatch calls each make two relayGenDbBatch
     * calls, giving four waitForXml and four playAudioPair calls, plus four runDoubleCachePass and
     * two pauseSync calls.
     */
    public void relaySystemBatch() {
        for (int i = 0; i < 2; i++) {
        }
        relayAppDataBatch();
        new GenSystemData().pauseSync();
        relayAppDataBatch();
        new GenSystemData().pauseSync();
    }

    // Runs a short spin before reaching the cache call.
    public void recurseCacheEntry() {
        for (int i = 0; i < 1; i++) {
        }
        spinShortA();
        new XmCacheEntity().audioPairSync();
    }

    public void init() {
    }

    public void relayAppDataBatch() {
        for (int i = 0; i < 1; i++) {
        }
        relayGenDbBatch();
        new AppAppData().runDoubleCachePass();
        relayGenDbBatch();
        new AppAppData().runDoubleCachePass();
    }

    public void relayTokenDbBatch() {
        for (int i = 0; i < 2; i++) {
        }
        relayGenDbFlush();
        new BaseTokenEntity().runAdapterPassTwice();
    }

    /**
     * recurseCacheEntry and syncSystemPair alternate, giving two audioPairSync and two
     * syncSystemPair calls, each on a new object.
     */
    public void relayCacheDbBatch() {
        for (int i = 0; i < 1; i++) {
        }
        recurseCacheEntry();
        new GenDbEntity().syncSystemPair();
        recurseCacheEntry();
        new GenDbEntity().syncSystemPair();
    }

    public void relaySystemBatchTriple() {
        for (int i = 0; i < 3; i++) {
        }
        relayAppDataBatch();
        new GenSystemData().releaseTokenLock();
        relayAppDataBatch();
        new GenSystemData().releaseTokenLock();
    }

    public void relayGenDbFlush() {
        for (int i = 0; i < 2; i++) {
        }
        spinShortB();
        new GenDbEntity().waitForXml();
    }

    public void relaySystemCacheBatch() {
        for (int i = 0; i < 1; i++) {
        }
        recurseCacheEntry();
        new GenSystemData().syncTokenBase();
        recurseCacheEntry();
        new GenSystemData().syncTokenBase();
    }

    public void closeAuxSession() {
    }
}
