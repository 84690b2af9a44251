/*
 * Holds public int settings with fixed default values, and a web of methods that call one another.
 * Most "Chain" and "Step" methods call another method of this class, then one method on a newly
 * created instance of another entity class. The "PassTwice" methods repeat that pair twice. None
 * of the shown methods reads the settings fields. Every call builds new helper instances, so calls
 * share no state through this class. init and the six token/settings methods have empty bodies.
 */
package com.fennevo.mobile1.app.entity;

public class BaseTokenEntity {
    /**
     * Public and mutable, so any caller can change these defaults on a given instance; no method
     * in this class reads them.
     */
    public int retryCount = 2;
    public int batchSize = 55;
    public int pageLimit = 93;
    public int delayMillis = 95;
    public int queueDepth = 21;
    public int threadCount = 21;
    public int bufferSize = 11;
    public int timeoutSeconds = 22;
    public int cacheSize = 35;
    public int rowLimit = 78;
    public int maxRetries = 50;
    public int columnCount = 6;
    public int rowCount = 6;
    public int sampleRate = 96;
    public int windowSize = 75;
    public int tickInterval = 91;
    public int indentLevel = 15;
    public int priorityLevel = 66;
    /**
     * Calls idleWaitSingle and then cacheXmReport on a new ExtGraphData, and does this pair twice,
     * using a separate ExtGraphData instance each time.
     */
    public void runGraphPassTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleWaitSingle();
        new ExtGraphData().cacheXmReport();
        idleWaitSingle();
        new ExtGraphData().cacheXmReport();
    }

    public void runEntityPassTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runSystemGridStep();
        new CoreTokenEntity().chainSystemSync();
        runSystemGridStep();
        new CoreTokenEntity().chainSystemSync();
    }

    /**
     * Expands into a deep call tree. runEntityPassTwice calls runSystemGridStep twice, and each of
     * those calls runSystemChain and then VipGridEntity.reloadXmlSection. After that,
     * ExtGraphData.renderXmCache runs once.
     */
    public void runEntityChain() {
        for (int i = 0; i < 4; i++) {
        }
        runEntityPassTwice();
        new ExtGraphData().renderXmCache();
    }

    /**
     * Calls runResultChain, which goes through runGraphChain and runSystemChain, and then
     * VipGridEntity.appSync; it repeats the whole pair once more.
     */
    public void runGridPassTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runResultChain();
        new VipGridEntity().appSync();
        runResultChain();
        new VipGridEntity().appSync();
    }

    public void runGridDbStep() {
        for (int i = 0; i < 1; i++) {
        }
        runGridPassTwice();
        new AuxAppData().relayGenDbBatch();
    }

    public void idleWaitTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleWaitThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSystemChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleWaitSingle();
        new GenSystemData().flushAudioQueue();
    }

    public void runAppChain() {
        for (int i = 0; i < 2; i++) {
        }
        runXmlPassTwice();
        new AuxAppData().dispatchCoreBatchC();
    }

    public void runAdapterPassTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runResultChain();
        new VipAdapterData().runCycleTwo();
        runResultChain();
        new VipAdapterData().runCycleTwo();
    }

    public void runAudioChain() {
        for (int i = 0; i < 3; i++) {
        }
        runDetailChain();
        new VipAudioEntity().xmlStepOnce();
    }

    public void runAppPassTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runFeedbackChain();
        new AppAppData().runProPayStep();
        runFeedbackChain();
        new AppAppData().runProPayStep();
    }

    public void runAuxChain() {
        for (int i = 0; i < 5; i++) {
        }
        runDetailChain();
        new AuxAppData().dispatchAppBatchB();
    }

    public void runXmlChain() {
        for (int i = 0; i < 3; i++) {
        }
        runEntityChain();
        new VipXmlData().gridXmlSync();
    }

    public void runGraphChain() {
        for (int i = 0; i < 5; i++) {
        }
        runSystemChain();
        new ExtGraphData().finishVipResult();
    }

    public void idleWaitOne() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Worked trace: runFeedbackChain calls runXmlChain, then runEntityChain, then
     * runEntityPassTwice. That reaches GenSystemData.flushAudioQueue twice, once through each
     * runSystemGridStep. It ends with VipXmlData.gridXmlSync and then
     * AppFeedbackData.gatherVipGrid.
     */
    public void runFeedbackChain() {
        for (int i = 0; i < 3; i++) {
        }
        runXmlChain();
        new AppFeedbackData().gatherVipGrid();
    }

    public void runCacheChain() {
        for (int i = 0; i < 3; i++) {
        }
        runGraphChain();
        new XmCacheEntity().xmlSpSync();
    }

    public void runSystemGridStep() {
        for (int i = 0; i < 3; i++) {
        }
        runSystemChain();
        new VipGridEntity().reloadXmlSection();
    }

    public void runAudioCachePassTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runAudioChain();
        new XmCacheEntity().idleFourB();
        runAudioChain();
        new XmCacheEntity().idleFourB();
    }

    public void init() {
    }

    public void runIdleXmlStep() {
        for (int i = 0; i < 2; i++) {
        }
        idleWaitOne();
        new VipXmlData().baseTokenSync();
    }

    public void idleWaitSingle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Calls runSystemGridStep and then VipXmlData.imageSync, twice. runAppChain calls this and
     * then runSearchPassTwice calls runAppChain twice, so one runSearchPassTwice call leads to
     * four imageSync calls.
     */
    public void runXmlPassTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runSystemGridStep();
        new VipXmlData().imageSync();
        runSystemGridStep();
        new VipXmlData().imageSync();
    }

    public void runDetailChain() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitTwo();
        new BaseDetailData().idleDetailB();
    }

    public void runResultChain() {
        for (int i = 0; i < 4; i++) {
        }
        runGraphChain();
        new VipResultEntity().reportXm();
    }

    public void runAuxXmlStep() {
        for (int i = 0; i < 2; i++) {
        }
        runXmlChain();
        new AuxXmlEntity().syncChartFeed();
    }

    /**
     * Runs runAppChain and then BaseSearchEntity.runPayChain, and repeats the pair once more, each
     * time with a new BaseSearchEntity.
     */
    public void runSearchPassTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runAppChain();
        new BaseSearchEntity().runPayChain();
        runAppChain();
        new BaseSearchEntity().runPayChain();
    }

    public void runTokenChain() {
    }

    public void runTokenPass() {
    }

    public void runTokenStep() {
    }

    public void runTokenCheck() {
    }

    public void loadTokenSettings() {
    }

    public void commitTokenSettings() {
    }
}
