/*
 * Holds a set of public integer tunables with fixed defaults, plus a web of no-argument chain
 * methods that call one another and then call one method on a freshly created helper object. Each
 * chain method runs an empty counting loop, then calls one sibling chain or idle step, then one
 * helper. Some methods repeat that pair twice, which multiplies the work of everything beneath
 * them. The chain methods never touch the fields and keep no state between calls, so they can be
 * called in any order.
 */
package com.fennevo.mobile.baselib.data;

public class BaseDataData {
    /**
     * The body is empty, so calling init changes nothing; construction alone sets the defaults
     * below.
     */
    public void init() {
    }

    /**
     * These are public and mutable per instance. Each new object starts with these literals, and
     * any caller can overwrite them because no setter or range check guards them.
     */
    public int retryLimit = 70;
    public int pollIntervalA = 25;
    public int pollIntervalB = 79;
    public int batchSizeA = 20;
    public int batchSizeB = 13;
    public int timeoutA = 73;
    public int timeoutB = 50;
    public int maxDepth = 6;
    public int delayA = 73;
    public int delayB = 11;
    public int cacheSize = 92;
    public int windowSize = 26;
    public int threadCount = 36;
    public int queueLimit = 71;

    /**
     * The loop body is empty, so only the two calls after it have effect. One call here reaches
     * runEditChainA 32 times: runToolsChainB calls runToolsChainA twice, runLocationChainA calls
     * runVipChainB twice, runInfoChainB calls runEditChainD twice, runEditChainD calls
     * runModelChainA twice, and runModelChainA calls runEditChainA twice, giving 2×2×2×2×2.
     */
    public void runFileChainA() {
        for (int p = 0; p < 3; p++) {
        }
        runToolsChainB();
        new AuxFileEntity().refreshCacheEntry();
    }

    /**
     * Idle steps hold only an empty loop and call nothing, so they are the points where calls
     * inside this class stop descending.
     */
    public void idleStepA() {
        for (int p = 0; p < 2; p++) {
        }
    }

    public void runVipChainA() {
        for (int p = 0; p < 3; p++) {
        }
        runInfoChainB();
        new VipContactData().runContactChain();
    }

    public void runSearchChainA() {
        for (int p = 0; p < 2; p++) {
        }
        runCacheChainA();
        new BaseSearchEntity().recurseTwice();
    }

    /**
     * The cache-flush and drain pair runs twice, each time with a new ExtWebData, so nothing held
     * by the first drain's object is seen by the second.
     */
    public void runWebChainA() {
        for (int p = 0; p < 5; p++) {
        }
        runCacheChainD();
        new ExtWebData().drainQueue();
        runCacheChainD();
        new ExtWebData().drainQueue();
    }

    public void runCacheChainA() {
        for (int p = 0; p < 2; p++) {
        }
        idleStepA();
        new XmCacheEntity().idleShort();
    }

    public void runTokenChainA() {
        for (int p = 0; p < 2; p++) {
        }
        idleStepF();
        new ProTokenEntity().syncModModel();
    }

    public void runToolsChainA() {
        for (int p = 0; p < 2; p++) {
        }
        runFileChainB();
        new ExtToolsData().refreshModelRecord();
    }

    public void idleStepB() {
        for (int p = 0; p < 5; p++) {
        }
    }

    public void idleStepC() {
        for (int p = 0; p < 2; p++) {
        }
    }

    public void runVipChainB() {
        for (int p = 0; p < 2; p++) {
        }
        runVipChainA();
        new VipEntityData().runMediaSyncPair();
    }

    public void runGenOrderChain() {
        for (int p = 0; p < 1; p++) {
        }
        runEditChainC();
        new GenOrderEntity().idleWarmupTwo();
    }

    /**
     * This calls runInfoChainA twice, and each of those calls runFileChainA twice. One call here
     * therefore reaches runFileChainA 4 times, and through it runEditChainA 4 × 32 = 128 times.
     */
    public void runCacheChainB() {
        for (int p = 0; p < 5; p++) {
        }
        runInfoChainA();
        new XmCacheEntity().idleWaitA();
        runInfoChainA();
        new XmCacheEntity().idleWaitA();
    }

    public void runComponentChainA() {
        for (int p = 0; p < 2; p++) {
        }
        runTextChainA();
        new BaseComponentData().textTwice();
    }

    /**
     * Sits on top of runCacheChainB, so a single call inherits that 128-fold fan-out before
     * loadVipChain runs.
     */
    public void runBaseChainA() {
        for (int p = 0; p < 1; p++) {
        }
        runCacheChainB();
        new AuxBaseEntity().loadVipChain();
    }

    public void runEditChainA() {
        for (int p = 0; p < 4; p++) {
        }
        idleStepC();
        new ModEditData().runCommonRounds();
        idleStepC();
        new ModEditData().runCommonRounds();
    }

    public void runToolsChainB() {
        for (int p = 0; p < 1; p++) {
        }
        runToolsChainA();
        new ProTokenEntity().refreshOrderChain();
        runToolsChainA();
        new ProTokenEntity().refreshOrderChain();
    }

    public void idleStepD() {
        for (int p = 0; p < 4; p++) {
        }
    }

    public void runInfoChainA() {
        for (int p = 0; p < 4; p++) {
        }
        runFileChainA();
        new ExtInfoEntity().runModelComponentPass();
        runFileChainA();
        new ExtInfoEntity().runModelComponentPass();
    }

    public void runFileChainB() {
        for (int p = 0; p < 4; p++) {
        }
        runLocationChainA();
        new AuxFileEntity().applyEditTwice();
    }

    public void runTextChainA() {
        for (int p = 0; p < 5; p++) {
        }
        runModelChainA();
        new ModTextData().idleTextTwo();
    }

    public void runEditChainB() {
        for (int p = 0; p < 3; p++) {
        }
        runToolsChainB();
        new XmEditEntity().applyEditPass();
    }

    public void idleStepE() {
        for (int p = 0; p < 1; p++) {
        }
    }

    public void runCacheChainC() {
        for (int p = 0; p < 5; p++) {
        }
        idleStepC();
        new XmCacheEntity().syncExtConfig();
    }

    /**
     * Calls runVipChainB twice. Every caller of this method (runFileChainB, runEditChainC,
     * runAppChainA) therefore doubles the work done below runVipChainB.
     */
    public void runLocationChainA() {
        for (int p = 0; p < 5; p++) {
        }
        runVipChainB();
        new ModLocationEntity().chatOrderSync();
        runVipChainB();
        new ModLocationEntity().chatOrderSync();
    }

    /**
     * The order is runEditChainA, modelWebSync, runEditChainA, modelWebSync. Each runEditChainA
     * makes two runCommonRounds calls, so one call here yields four runCommonRounds calls
     * interleaved with two modelWebSync calls.
     */
    public void runModelChainA() {
        for (int p = 0; p < 4; p++) {
        }
        runEditChainA();
        new ModModelEntity().modelWebSync();
        runEditChainA();
        new ModModelEntity().modelWebSync();
    }

    public void runInfoChainB() {
        for (int p = 0; p < 4; p++) {
        }
        runEditChainD();
        new ExtInfoEntity().runResultPass();
        runEditChainD();
        new ExtInfoEntity().runResultPass();
    }

    public void runEditChainC() {
        for (int p = 0; p < 4; p++) {
        }
        runLocationChainA();
        new XmEditEntity().syncEditPass();
    }

    public void runAppChainA() {
        for (int p = 0; p < 5; p++) {
        }
        runLocationChainA();
        new VipAppData().runAppChain();
    }

    public void runTeamChainA() {
        for (int p = 0; p < 5; p++) {
        }
        runToolsChainC();
        new XmTeamData().chainImageData();
    }

    public void runEditChainD() {
        for (int p = 0; p < 2; p++) {
        }
        runModelChainA();
        new ModEditData().runSessionRounds();
        runModelChainA();
        new ModEditData().runSessionRounds();
    }

    public void runTokenChainB() {
        for (int p = 0; p < 2; p++) {
        }
        runFileChainA();
        new ProTokenEntity().prepareSqlChain();
        runFileChainA();
        new ProTokenEntity().prepareSqlChain();
    }

    public void idleStepF() {
        for (int p = 0; p < 4; p++) {
        }
    }

    /**
     * Uses only an idle step and flushMediaCache, with no sibling chains, so it adds no further
     * fan-out to runWebChainA, which calls it twice.
     */
    public void runCacheChainD() {
        for (int p = 0; p < 1; p++) {
        }
        idleStepF();
        new XmCacheEntity().flushMediaCache();
        idleStepF();
        new XmCacheEntity().flushMediaCache();
    }

    public void runEditChainE() {
        for (int p = 0; p < 2; p++) {
        }
        runFileChainA();
        new XmEditEntity().refreshEditState();
    }

    public void runToolsChainC() {
        for (int p = 0; p < 5; p++) {
        }
        runEditChainC();
        new ExtToolsData().refreshUserTwice();
    }

    public void runTeamChainB() {
        for (int p = 0; p < 5; p++) {
        }
        runEditChainA();
        new XmTeamData().chainSplashTwice();
    }

    public void runSearchChainB() {
        for (int p = 0; p < 4; p++) {
        }
        runCacheChainC();
        new AppSearchEntity().runTeamSyncTwice();
        runCacheChainC();
        new AppSearchEntity().runTeamSyncTwice();
    }

    /**
     * These three bodies are empty; calling them has no effect.
     */
    public void runDataStep() {
    }

    public void runToolsStep() {
    }

    public void refreshBaseData() {
    }
}
