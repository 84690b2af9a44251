/*
 * Groups numbered cycle methods that call one another and methods on other entity classes,
 * alongside thirteen public integer weight fields with fixed starting values. Within this class
 * the calls form no cycle: methods such as runCycleSeven, runCycleSixteen or runCycleTwelve fan
 * out through intermediate ones down to leaf methods like runCycleTwo, runCycleFive and
 * runCycleNine. Every call into another class goes through a newly constructed instance, so this
 * class keeps no reference to those objects and holds no state besides the weight fields.
 */
package com.fennevo.mobile1.app.entity;

public class VipAdapterData {
    public int weightAlpha = 38;
    public int weightBeta = 34;
    public int weightGamma = 70;
    public int weightDelta = 33;
    public int weightEpsilon = 70;
    public int weightZeta = 32;
    public int weightEta = 29;
    public int weightTheta = 15;
    public int weightIota = 78;
    public int weightKappa = 35;
    public int weightLambda = 92;
    public int weightMu = 4;
    public int weightNu = 26;

    /**
     * Calls runCycleTwentyFive twice, and each of those calls searchDetailRecords twice, so one
     * run makes four searchDetailRecords calls and two relaySystemCacheBatch calls, each on a new
     * object.
     */
    public void runCycleOne() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleTwentyFive();
        new AuxAppData().relaySystemCacheBatch();
        runCycleTwentyFive();
        new AuxAppData().relaySystemCacheBatch();
    }

    public void runCycleTwo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runCycleThree() {
        for (int i = 0; i < 3; i++) {
        }
        // Pulls in the whole runCycleOne chain (four searchDetailRecords and two
        // relaySystemCacheBatch calls) before the single gridStepTwice call.
        runCycleOne();
        new VipAudioEntity().gridStepTwice();
    }

    public void runCycleFour() {
        for (int i = 0; i < 5; i++) {
        }
        // runCacheCycle makes two imageTwiceSync calls before dispatchCoreBatchC runs once.
        runCacheCycle();
        new AuxAppData().dispatchCoreBatchC();
    }

    public void runCycleFive() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCycleSix() {
        for (int i = 0; i < 2; i++) {
        }
        // Two passes, each running runCycleEighteen (one readBaseDetail) and then
        // chainSystemCheck, for two of each in total.
        runCycleEighteen();
        new CoreTokenEntity().chainSystemCheck();
        runCycleEighteen();
        new CoreTokenEntity().chainSystemCheck();
    }

    public void runCycleSeven() {
        for (int i = 0; i < 2; i++) {
        }
        // Repeats runCycleOne twice, so one call yields eight searchDetailRecords, four
        // relaySystemCacheBatch and two runDoubleDetailPass calls.
        runCycleOne();
        new AppAppData().runDoubleDetailPass();
        runCycleOne();
        new AppAppData().runDoubleDetailPass();
    }

    public void runCycleEight() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCycleNine() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCycleTen() {
        for (int i = 0; i < 3; i++) {
        }
        // runCycleTwenty makes two readBaseDetail and two runAppStep calls before holdPosition
        // runs.
        runCycleTwenty();
        new VipMainEntity().holdPosition();
    }

    public void runCycleEleven() {
        for (int i = 0; i < 4; i++) {
        }
        runCycleNine();
        new AppAppData().runChartStep();
    }

    public void runCycleTwelve() {
        for (int i = 0; i < 4; i++) {
        }
        // Adds runCacheStep after the full runCycleTen chain.
        runCycleTen();
        new AppAppData().runCacheStep();
    }

    public void runCycleThirteen() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleNine();
        new AuxXmlEntity().buildXmlSection();
        runCycleNine();
        new AuxXmlEntity().buildXmlSection();
    }

    public void runCycleFourteen() {
        for (int i = 0; i < 3; i++) {
        }
        runCycleFive();
        new AppFeedbackData().loadVipAudio();
    }

    public void runCycleFifteen() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleFive();
        new VipGridEntity().syncRemoteIndex();
        runCycleFive();
        new VipGridEntity().syncRemoteIndex();
    }

    public void runCycleSixteen() {
        for (int i = 0; i < 1; i++) {
        }
        // runCycleSeventeen runs runCycleFifteen twice, each making two syncRemoteIndex calls, so
        // one call here gives four syncRemoteIndex, two gridStepTwice and one chainSearchLog call.
        runCycleSeventeen();
        new CoreTokenEntity().chainSearchLog();
    }

    public void runCycleSeventeen() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleFifteen();
        new VipAudioEntity().gridStepTwice();
        runCycleFifteen();
        new VipAudioEntity().gridStepTwice();
    }

    public void runCycleEighteen() {
        for (int i = 0; i < 3; i++) {
        }
        runCycleNine();
        new AppFeedbackData().readBaseDetail();
    }

    public void runCycleNineteen() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleNine();
        new ProChartData().emptyPulseG();
    }

    public void runCycleTwenty() {
        for (int i = 0; i < 5; i++) {
        }
        // Alternates readBaseDetail, reached through runCycleEighteen, with runAppStep, twice
        // each.
        runCycleEighteen();
        new ProPayEntity().runAppStep();
        runCycleEighteen();
        new ProPayEntity().runAppStep();
    }

    public void runCycleTwentyOne() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runCycleTwentyTwo() {
        for (int i = 0; i < 3; i++) {
        }
        // Adds cacheEntityStep after the two readBaseDetail and two chainSystemCheck calls from
        // runCycleSix.
        runCycleSix();
        new VipAudioEntity().cacheEntityStep();
    }

    public void init() {
    }

    public void runCycleTwentyThree() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleTwentySeven();
        new GenXmlEntity().collectReportEntries();
    }

    /**
     * Alternates runCycleFive with imageTwiceSync on a fresh XmCacheEntity, over two rounds.
     */
    public void runCacheCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleFive();
        new XmCacheEntity().imageTwiceSync();
        runCycleFive();
        new XmCacheEntity().imageTwiceSync();
    }

    public void runCycleTwentyFive() {
        for (int i = 0; i < 4; i++) {
        }
        runCycleTwo();
        new VipGridEntity().searchDetailRecords();
        runCycleTwo();
        new VipGridEntity().searchDetailRecords();
    }

    public void runCycleTwentySix() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runCycleTwentySeven() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runCycleTwentyEight() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleNine();
        new AppImageData().runVipGridDouble();
    }

    public void bindAdapterItems() {
    }

    public void releaseTextCache() {
    }

    public void runAdapterCycle() {
    }

    public void runCycleStart() {
    }

    public void runCycleOnce() {
    }
}
