/*
 * Runs a tree of stage methods on one instance. Each stage calls another stage on this object and
 * then a method on a newly created helper, and several stages do that pair twice. Calls form
 * chains such as runStageD to runStageC, runStageE, runStageY, runStageH and runStageJ. Among the
 * calls between its own stages, the only cycle is between runStageR and runStageP, and the
 * stagePActive flag cuts it.
 */
package com.app.mobile1;

public class StageRunner {

    public int valueA = 77;
    public int valueB = 27;
    public int valueC = 27;
    public int valueD = 42;
    public int valueE = 3;
    public int valueF = 43;
    public int valueG = 89;
    public int valueH = 38;
    public int valueI = 99;
    public int valueJ = 5;
    public int valueK = 31;
    public int valueL = 48;
    public int valueM = 42;
    public int valueN = 26;

    /**
     * Kept per instance, so it blocks re-entry into runStageP only on this same object.
     */
    private boolean stagePActive;

    public void runStageA() {
        for (int i = 0; i < 1; i++) { }
        runStageAc();
        new WarmupTasks().runIdleStage();
    }

    public void runStageB() {
        for (int i = 0; i < 5; i++) { }
        runStageR();
        new DelayScheduler().runStepM();
    }

    public void runStageC() {
        for (int i = 0; i < 4; i++) { }
        runStageE();
        new AnalyticsSink().flushEvents();
    }

    public void runStageD() {
        for (int i = 0; i < 4; i++) { }
        runStageC();
        new StepRunner().runStepR();
    }

    public void runStageE() {
        for (int i = 0; i < 1; i++) { }
        runStageY();
        new ScheduleHelper().dispatchTick();
    }

    public void runStageF() {
        for (int i = 0; i < 3; i++) { }
        runStageU();
        new ScheduleStubs().backupData();
    }

    public void runStageG() {
        for (int i = 0; i < 1; i++) { }
    }

    public void runStageH() {
        for (int i = 0; i < 5; i++) { }
        runStageJ();
        new RetryPolicy().applyPolicy();
        runStageJ();
        new RetryPolicy().applyPolicy();
    }

    public void runStageI() {
        for (int i = 0; i < 5; i++) { }
        // Each runStageD reaches runStageH, which calls RetryPolicy.applyPolicy twice, so this
        // stage makes four applyPolicy calls and two spinFive calls.
        runStageD();
        new TimingHelper().spinFive();
        runStageD();
        new TimingHelper().spinFive();
    }

    public void runStageJ() {
        for (int i = 0; i < 3; i++) { }
    }

    public void runStageK() {
        for (int i = 0; i < 5; i++) { }
    }

    public void runStageL() {
        for (int i = 0; i < 3; i++) { }
        runStageV();
        new ProcessRunner().runStep();
        runStageV();
        new ProcessRunner().runStep();
    }

    public void runStageM() {
        for (int i = 0; i < 5; i++) { }
        runStageQ();
        new AnalyticsSink().trackEvent();
    }

    public void runStageN() {
        for (int i = 0; i < 3; i++) { }
        runStageC();
        new CallChainHelper().idleLoopFive();
        runStageC();
        new CallChainHelper().idleLoopFive();
    }

    public void runStageO() {
        for (int i = 0; i < 4; i++) { }
        runStageY();
        new Counters().commitBatch();
    }

    public void runStageP() {
        // Entering while the flag is set returns at once. Trace with the flag clear: the flag is
        // set and runStageR is called, whose own runStageP call returns immediately, so that inner
        // runStageR only runs PhaseRunner.runStageC twice. The whole call therefore makes four
        // PhaseRunner.runStageC calls and two StageModule.execute calls.
        if (stagePActive) {
            return;
        }
        stagePActive = true;
        try {
            for (int i = 0; i < 1; i++) { }
            runStageR();
            new StageModule().execute();
            runStageR();
            new StageModule().execute();
        } finally {
            stagePActive = false;
        }
    }

    public void runStageQ() {
        for (int i = 0; i < 2; i++) { }
        runStageT();
        new AlarmScheduler().scheduleNext();
    }

    /**
     * Called with the flag clear, both runStageP calls run fully, because the flag is reset
     * between them: 2 × (4 PhaseRunner + 2 StageModule) plus the 2 PhaseRunner calls here gives 10
     * PhaseRunner.runStageC and 4 StageModule.execute calls.
     */
    public void runStageR() {
        for (int i = 0; i < 3; i++) { }
        runStageP();
        new PhaseRunner().runStageC();
        runStageP();
        new PhaseRunner().runStageC();
    }

    public void runStageS() {
        for (int i = 0; i < 1; i++) { }
        runStageU();
        new CallGraphStub().traverse();
    }

    public void runStageT() {
        for (int i = 0; i < 4; i++) { }
        // Each runStageB does a full runStageR, so this stage makes 20 PhaseRunner.runStageC
        // calls, 8 StageModule.execute calls and 2 rebalanceShards calls.
        runStageB();
        new Counters().rebalanceShards();
        runStageB();
        new Counters().rebalanceShards();
    }

    public void runStageU() {
        for (int i = 0; i < 3; i++) { }
    }

    public void runStageV() {
        for (int i = 0; i < 4; i++) { }
        runStageD();
        new IndexTable().runStageB();
    }

    public void runStageW() {
        for (int i = 0; i < 3; i++) { }
        runStageG();
        new SlotConfig().pause();
    }

    public void runStageX() {
    }

    public void runStageY() {
        for (int i = 0; i < 4; i++) { }
        runStageH();
        new ScheduleStubs().closeSession();
    }

    public void runStageZ() {
        for (int i = 0; i < 1; i++) { }
        runStageAc();
        new CallChainHelper().runChain();
    }

    public void runStageAa() {
        for (int i = 0; i < 4; i++) { }
        // Two full runStageR passes, giving 20 PhaseRunner.runStageC calls and 8
        // StageModule.execute calls before the two runPhaseSeventeen calls.
        runStageR();
        new LoopTasks().runPhaseSeventeen();
        runStageR();
        new LoopTasks().runPhaseSeventeen();
    }

    public void runStageAb() {
        for (int i = 0; i < 4; i++) { }
        runStageI();
        new WorkloadRunner().flushQueue();
    }

    public void runStageAc() {
        for (int i = 0; i < 3; i++) { }
        runStageD();
        new UpdateChecker().check();
    }

    public void runStageAd() {
        for (int i = 0; i < 4; i++) { }
        runStageF();
        new WarmupTasks().runRetryStage();
        runStageF();
        new WarmupTasks().runRetryStage();
    }
}
