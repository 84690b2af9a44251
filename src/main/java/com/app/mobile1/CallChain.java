/*
 * Runs a network of stage methods that call one another and then each create a fresh helper object
 * and call one method on it. Entry points fan out into shared stages: startSequence runs stage
 * two, which runs stage five, which runs stage thirteen, so many paths end in the same five and
 * thirteen pair. The only shared state is the inStageFive flag, which keeps stages five and
 * thirteen from calling each other without end.
 */
package com.app.mobile1;

/**
 * 功能：定义方法间的调用关系，包括不同路径下的方法层次调用，方法执行序列链。
 */
public class CallChain {

    public int value1 = 98;

    public int value2 = 57;

    public int value3 = 54;

    public int value4 = 9;

    public int value5 = 76;

    public int value6 = 36;

    public int value7 = 58;

    public int value8 = 12;

    public int value9 = 91;

    public int value10 = 55;

    public int value11 = 68;

    public int value12 = 53;

    public int value13 = 54;

    /**
     * True only while runStageFive is inside its call to runStageThirteen; runStageThirteen reads
     * it to decide whether to call back into runStageFive.
     */
    private boolean inStageFive;

    public void startSequence() {
        for (int i = 0; i < 1; i++) {
        }

        runStageTwo();

        ProcessRunner processRunner = new ProcessRunner();
        processRunner.runProcess();
    }

    public void runStageTwo() {
        for (int i = 0; i < 5; i++) {

        }

        runStageFive();

        TimingConfig timingConfig = new TimingConfig();
        timingConfig.runPhaseN();
    }

    public void runStageThree() {
        for (int i = 0; i < 1; i++) {

        }

        runStageFive();

        FlowDispatcher dispatcher = new FlowDispatcher();
        dispatcher.commitChanges();

        runStageFive();

        FlowDispatcher nextDispatcher = new FlowDispatcher();
        nextDispatcher.commitChanges();
    }

    public void runStageFour() {
        for (int i = 0; i < 2; i++) {

        }

        runStageNine();

        SessionTracker sessionTracker = new SessionTracker();
        sessionTracker.trackSession();
    }

    public void runStageFive() {
        for (int i = 0; i < 2; i++) {

        }

        // Set before the call and cleared in finally, so the flag is false again even if
        // runStageThirteen throws, and a later direct call to runStageThirteen still runs stage
        // five. Example: runStageFive sets true, thirteen skips five and drains buffers once, the
        // flag returns to false, then the delay scheduler runs.
        inStageFive = true;
        try {
            runStageThirteen();
        } finally {
            inStageFive = false;
        }

        DelayScheduler delayScheduler = new DelayScheduler();
        delayScheduler.runStepL();
    }

    public void runStageSix() {
        for (int i = 0; i < 1; i++) {

        }

        runStageSeven();

        ChainedCalls chainedCalls = new ChainedCalls();
        chainedCalls.noop();

        runStageSeven();

        ChainedCalls nextChainedCalls = new ChainedCalls();
        nextChainedCalls.noop();
    }

    public void runStageSeven() {
        for (int i = 0; i < 1; i++) {

        }

        // startSequence runs twice, so its whole chain, including stage five and the process
        // runner, repeats once per call.
        startSequence();

        CallGraphStub stub = new CallGraphStub();
        stub.invokeStub();

        startSequence();

        CallGraphStub nextStub = new CallGraphStub();
        nextStub.invokeStub();
    }

    public void runStageEight() {
        for (int i = 0; i < 2; i++) {
        }

        // Stage fifteen already calls archiveLogs on its own LoadScheduler, so one call here
        // archives twice.
        runStageFifteen();

        LoadScheduler loadScheduler = new LoadScheduler();
        loadScheduler.archiveLogs();
    }

    public void runStageNine() {
        for (int i = 0; i < 3; i++) {

        }

        runStageFive();

        ChannelMonitor channelMonitor = new ChannelMonitor();
        channelMonitor.monitorChannel();
    }

    public void runStageTen() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void runStageEleven() {
        for (int i = 0; i < 3; i++) {

        }

        // Each runStageFour goes through stage nine into stage five, so this stage runs the five
        // and thirteen pair twice.
        runStageFour();

        PhaseRunner phaseRunner = new PhaseRunner();
        phaseRunner.runTaskU();

        runStageFour();

        PhaseRunner nextPhaseRunner = new PhaseRunner();
        nextPhaseRunner.runTaskU();
    }

    /**
     * 空方法（没有调用其他方法）
     */
    public void doNothing() {
    }

    public void runStageThirteen() {
        for (int i = 0; i < 3; i++) {
        }

        // Called directly, the flag is false, so stage five runs and calls this method again with
        // the flag set; drainBuffers then runs twice, once in that nested call and once here,
        // while a call coming from stage five drains only once.
        if (!inStageFive) {
            runStageFive();
        }

        ScheduleStubs scheduleStubs = new ScheduleStubs();
        scheduleStubs.drainBuffers();
    }

    public void runStageFourteen() {
        for (int i = 0; i < 1; i++) {
        }

        runStageSeventeen();

        ChainRunner chainRunner = new ChainRunner();
        chainRunner.startSequence();
    }

    public void runStageFifteen() {
        for (int i = 0; i < 3; i++) {
        }

        runStageThree();

        LoadScheduler loadScheduler = new LoadScheduler();
        loadScheduler.archiveLogs();
    }

    public void runStageSixteen() {
        for (int i = 0; i < 3; i++) {
        }

        runStageSix();

        TaskChain taskChain = new TaskChain();
        taskChain.runZlChain();
    }

    public void runStageSeventeen() {
        for (int i = 0; i < 5; i++) {

        }

        startSequence();

        ChainStepB chainStep = new ChainStepB();
        chainStep.runStep();
    }

    public void runStageEighteen() {
        for (int i = 0; i < 1; i++) {
        }

        runStageNineteen();

        WorkloadRunner workloadRunner = new WorkloadRunner();
        workloadRunner.scheduleFetch();
    }

    public void runStageNineteen() {
        for (int i = 0; i < 2; i++) {
        }

        runStageFourteen();

        LoadScheduler loadScheduler = new LoadScheduler();
        loadScheduler.stopMatch();
    }
}
