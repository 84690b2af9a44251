package com.app.mobile1;

/**
 * Each chain method runs an empty counted loop, then a method of this class, then one call on a
 * newly built object; nothing is kept between calls.
 */
public class TaskChain {
    /**
     * These counters are public and mutable, so any caller may change them.
     */
    public int alpha  = 92;
    public int beta   = 70;
    public int gamma  = 47;
    public int delta  = 28;
    public int epsilon= 28;
    public int zeta   = 76;
    public int eta    = 14;
    public int theta  = 97;
    public int iota   = 0;
    public int kappa  = 27;
    public int lambda = 4;
    public int mu     = 67;
    public int nu     = 78;
    public int xi     = 9;
    public int omicron= 22;
    public int pi     = 88;
    public int rho    = 7;

    public void delayFive() {
        // The loop has no body, so calling this has no visible effect.
        for (int i = 0; i < 5; i++) { }
    }

    public void startPwChain() {
        for (int i = 0; i < 1; i++) { }
        runWrChain();
        new ProcessRunner().prepare();
    }

    public void runEmTwice() {
        for (int i = 0; i < 5; i++) { }
        // Each step builds a new AlarmScheduler, so the two schedule calls never share an
        // instance.
        delayFiveOnly();
        new AlarmScheduler().schedule();
        delayFiveOnly();
        new AlarmScheduler().schedule();
    }

    public void runJjChain() {
        for (int i = 0; i < 4; i++) { }
        sleepThreeOnce();
        new NoiseTasks().warmUpG();
    }

    public void runNlChain() {
        for (int i = 0; i < 3; i++) { }
        runZlChain();
        new ChainCaller().stepI();
    }

    public void runOjChain() {
        for (int i = 0; i < 1; i++) { }
        runTwChain();
        new WarmupTasks().runCollectStage();
    }

    public void runTwChain() {
        for (int i = 0; i < 4; i++) { }
        runOjChain();
        new AccountHelper().refresh();
    }

    public void runKjTwice() {
        for (int i = 0; i < 5; i++) { }
        sleepThreeOnce();
        new ChainRunner().idleLong();
        sleepThreeOnce();
        new ChainRunner().idleLong();
    }

    public void runPwHChain() {
        for (int i = 0; i < 3; i++) { }
        runLjTwice();
        new ProcessRunner().process();
    }

    public void runRwTwice() {
        for (int i = 0; i < 5; i++) { }
        runRlChain();
        new ChainStepD().advance();
        runRlChain();
        new ChainStepD().advance();
    }

    public void sleepThree() {
        for (int i = 0; i < 3; i++) { }
    }

    public void runNl1Chain() {
        for (int i = 0; i < 3; i++) { }
        runOjChain();
        new SlotConfig().pause();
    }

    public void runZlChain() {
        for (int i = 0; i < 1; i++) { }
        sleepThree();
        new LoadScheduler().closeSession();
    }

    public void noop() { }

    public void runRlChain() {
        for (int i = 0; i < 3; i++) { }
        runRwTwice();
        new FlowDispatcher().drainQueue();
    }

    public void runWrChain() {
        for (int i = 0; i < 5; i++) { }
        runNlChain();
        new ConnectionPool().flush();
    }

    public void sleepThreeOnce() {
        for (int i = 0; i < 3; i++) { }
    }

    public void runRtChain() {
        for (int i = 0; i < 3; i++) { }
        runPwOTwice();
        new TimingBenchmark().runPhaseD();
    }

    public void runPtChain() {
        for (int i = 0; i < 1; i++) { }
        runOjChain();
        new NoiseGenerator().runStepI();
    }

    public void runMwTwice() {
        for (int i = 0; i < 5; i++) { }
        runKjTwice();
        // runKjTwice idles twice per call, so one call here idles four times and runs runStepT
        // twice.
        new DelayScheduler().runStepT();
        runKjTwice();
        new DelayScheduler().runStepT();
    }

    public void delayFiveOnly() {
        for (int i = 0; i < 5; i++) { }
    }

    public void delayTwo() {
        for (int i = 0; i < 2; i++) { }
    }

    public void runLjTwice() {
        for (int i = 0; i < 4; i++) { }
        runTwChain();
        new AudioAdapter().adapt();
        runTwChain();
        new AudioAdapter().adapt();
    }

    public void runPwOTwice() {
        for (int i = 0; i < 5; i++) { }
        // runEmTwice schedules two alarms per call, so one call here schedules four alarms and
        // finishes twice.
        runEmTwice();
        new ProcessRunner().finish();
        runEmTwice();
        new ProcessRunner().finish();
    }

    public void spinLoop() {
        for (int i = 0; i < 5; i++) { }
        spinLoop();
        new WorkloadRunner().pollSensors();
        spinLoop();
        new WorkloadRunner().pollSensors();
    }
}
