/*
 * Holds eleven public int settings with fixed starting values, plus methods that build nested call
 * chains. Each run-style method first counts through an empty loop. It then calls a helper of this
 * same class and creates a fresh entity object to invoke one method on it. The Double variants
 * repeat that helper-and-entity pair twice. Helpers nest several levels deep, so one top-level
 * call can fan out into many entity calls. Nothing carries over between calls, because entity
 * objects are local and the spin methods only count.
 */
package com.fennevo.mobile1.app.entity;

public class AppImageData {
    public int imageWidth = 12;
    public int imageHeight = 59;
    public int thumbQuality = 45;
    public int thumbOffset = 40;
    public int borderPadding = 75;
    public int frameDelay = 34;
    public int levelCount = 21;
    public int retryLimit = 20;
    public int bufferSize = 65;
    public int tileCount = 35;
    public int maxScore = 88;

    public void init() {
    }

    /**
     * Reaches AuxXmlEntity.buildXmlSection twice through runAuxXmlTask, then calls resolveLinks on
     * a new XmReportEntity. runExtGraphCheck builds its chain on top of this one.
     */
    public void refreshXmReport() {
        for (int i = 0; i < 3; i++) {
        }
        runAuxXmlTask();
        new XmReportEntity().resolveLinks();
    }

    /**
     * Runs the runVipResultTask chain and a reportDetailPair call twice over. runVipResultTask
     * leads through runExtGraphTask, runExtGraphCheck and refreshXmReport, so one call here
     * reaches buildXmlSection four times.
     */
    public void rerunDbSync() {
        for (int i = 0; i < 1; i++) {
        }
        runVipResultTask();
        new GenDbEntity().reportDetailPair();
        runVipResultTask();
        new GenDbEntity().reportDetailPair();
    }

    public void runExtGraphCache() {
        for (int i = 0; i < 2; i++) {
        }
        runExtGraphTask();
        new VipResultEntity().cacheChain();
    }

    public void spinIdleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runVipAudioCheck() {
        for (int i = 0; i < 3; i++) {
        }
        spinIdleShort();
        new VipAudioEntity().auxStepTwice();
    }

    public void runGenXmlCheck() {
        for (int i = 0; i < 1; i++) {
        }
        spinIdleFive();
        new GenXmlEntity().verifyCoreToken();
    }

    public void runGenSystemCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runXmReportTask();
        new GenSystemData().pauseSync();
    }

    public void runAudioDoubleCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runAuxXmlTask();
        new VipAudioEntity().syncAdapterTwice();
        runAuxXmlTask();
        new VipAudioEntity().syncAdapterTwice();
    }

    /**
     * Each new AuxXmlEntity is created for a single call and then dropped, so the two
     * buildXmlSection calls share no instance held by this class.
     */
    public void runAuxXmlTask() {
        for (int i = 0; i < 3; i++) {
        }
        spinIdleThree();
        new AuxXmlEntity().buildXmlSection();
        spinIdleThree();
        new AuxXmlEntity().buildXmlSection();
    }

    public void runVipResultTask() {
        for (int i = 0; i < 2; i++) {
        }
        runExtGraphTask();
        new VipResultEntity().gridSync();
    }

    public void runXmReportTask() {
        for (int i = 0; i < 3; i++) {
        }
        spinIdleSix();
        new XmReportEntity().openSession();
    }

    public void runVipMainDouble() {
        for (int i = 0; i < 5; i++) {
        }
        runAuxXmlTask();
        new VipMainEntity().submitFeedback();
        runAuxXmlTask();
        new VipMainEntity().submitFeedback();
    }

    public void runBaseSearchTask() {
        for (int i = 0; i < 1; i++) {
        }
        runAuxAppTask();
        new BaseSearchEntity().runPayTwice();
    }

    /**
     * Loops five times with an empty body and returns. spinIdleFour, spinIdleSix and spinIdleSeven
     * do the same.
     */
    public void spinIdleThree() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runExtGraphCheck() {
        for (int i = 0; i < 3; i++) {
        }
        refreshXmReport();
        new ExtGraphData().fetchDetailData();
    }

    public void runVipAdapterDouble() {
        for (int i = 0; i < 3; i++) {
        }
        runVipResultTask();
        new VipAdapterData().runCycleTwo();
        runVipResultTask();
        new VipAdapterData().runCycleTwo();
    }

    /**
     * Traced: runGenSystemDouble calls runAuxAppTask twice, and each of those reaches one
     * auxStepTwice through runVipAudioCheck. This method therefore reaches auxStepTwice four times
     * and updateMainRecord twice.
     */
    public void runVipGridDouble() {
        for (int i = 0; i < 4; i++) {
        }
        runGenSystemDouble();
        new VipGridEntity().updateMainRecord();
        runGenSystemDouble();
        new VipGridEntity().updateMainRecord();
    }

    public void spinIdleSeven() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Fan-out example: runVipAudioTask calls runGenXmlDouble, which calls runOuterChain twice.
     * Each runOuterChain reaches buildXmlSection four times via runAudioDoubleCheck, so one
     * runVipAudioTask gives 8 calls and this method gives 16.
     */
    public void runExtGraphDouble() {
        for (int i = 0; i < 4; i++) {
        }
        runVipAudioTask();
        new ExtGraphData().dispatchResultVip();
        runVipAudioTask();
        new ExtGraphData().dispatchResultVip();
    }

    public void runVipAudioTask() {
        for (int i = 0; i < 3; i++) {
        }
        runGenXmlDouble();
        new VipAudioEntity().systemStepOnce();
    }

    public void runAuxAppTask() {
        for (int i = 0; i < 4; i++) {
        }
        runVipAudioCheck();
        new AuxAppData().spinShortA();
    }

    public void runGenXmlDouble() {
        for (int i = 0; i < 3; i++) {
        }
        runOuterChain();
        new GenXmlEntity().updateAdapterCache();
        runOuterChain();
        new GenXmlEntity().updateAdapterCache();
    }

    public void runGenSystemDouble() {
        for (int i = 0; i < 4; i++) {
        }
        runAuxAppTask();
        new GenSystemData().pauseSync();
        runAuxAppTask();
        new GenSystemData().pauseSync();
    }

    public void spinIdleFour() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runExtGraphTask() {
        for (int i = 0; i < 1; i++) {
        }
        runExtGraphCheck();
        new ExtGraphData().drawDoubleGrid();
    }

    public void spinIdleSix() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spinIdleShort() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runProChartDouble() {
        for (int i = 0; i < 4; i++) {
        }
        runGenXmlCheck();
        new ProChartData().cycleTokenSync();
        runGenXmlCheck();
        new ProChartData().cycleTokenSync();
    }

    public void recurseBaseToken() {
        for (int i = 0; i < 1; i++) {
        }
        spinIdleFour();
        new BaseTokenEntity().runEntityPassTwice();
        spinIdleFour();
        new BaseTokenEntity().runEntityPassTwice();
    }

    /**
     * Calls runAudioDoubleCheck, which runs runAuxXmlTask twice, before calling runAudioChain on a
     * fresh BaseTokenEntity.
     */
    public void runOuterChain() {
        for (int i = 0; i < 4; i++) {
        }
        runAudioDoubleCheck();
        new BaseTokenEntity().runAudioChain();
    }

    public void loadImageSet() {
    }

    public void runImagePass() {
    }

    public void runWidgetTask() {
    }

    public void checkExtMainRelay() {
    }

    public void resetProChartPipeline() {
    }

    public void flushChatOrders() {
    }
}
