package com.app.mobile1;

/**
 * Each step runs an empty counted loop, then calls other steps and helper objects in a fixed
 * order.
 */
public class DelayScheduler {
    public int valueA = 44;
    public int valueB = 15;
    public int valueC = 25;
    public int valueD = 15;
    public int valueE = 54;
    public int valueF = 78;
    public int valueG = 39;
    public int valueH = 7;
    public int valueI = 49;
    public int valueJ = 77;
    public int valueK = 32;

    public void runStepA() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void runStepB() {
        for (int i = 0; i < 3; i++) {

        }
        runStepV();
        ChainCaller c = new ChainCaller();
        c.stepI();
    }

    /**
     * Two rounds, each running step V and then delayFiveOnly on a newly created TaskChain.
     */
    public void runStepC() {
        for (int i = 0; i < 5; i++) {

        }
        runStepV();
        TaskChain ch = new TaskChain();
        ch.delayFiveOnly();
        runStepV();
        ch = new TaskChain();
        ch.delayFiveOnly();
    }

    public void runStepD() {
        for (int i = 0; i < 5; i++) {

        }
        runStepU();
        WarmupTasks2 w2 = new WarmupTasks2();
        w2.runBatchG();
    }

    public void runStepE() {
        for (int i = 0; i < 2; i++) {

        }
        runStepK();
        WorkloadRunner w = new WorkloadRunner();
        w.scheduleFetch();
        runStepK();
        w = new WorkloadRunner();
        w.scheduleFetch();
    }

    public void runStepF() {
        for (int i = 0; i < 5; i++) {

        }
        runStepU();
        AlarmScheduler a = new AlarmScheduler();
        a.execute();
    }

    /**
     * All of step B, including its ChainCaller invocation, completes before ChainRunner idles.
     */
    public void runStepG() {
        for (int i = 0; i < 4; i++) {

        }
        runStepB();
        ChainRunner chainRunner = new ChainRunner();
        chainRunner.idle();
    }

    public void runStepH() {
        for (int i = 0; i < 5; i++) {

        }
        runStepI();
        PhaseRunner pr = new PhaseRunner();
        pr.runStageF();
    }

    /**
     * Two rounds, each running step X and then runIndexStage on a newly created WarmupTasks.
     */
    public void runStepI() {
        for (int i = 0; i < 3; i++) {

        }
        runStepX();
        WarmupTasks s = new WarmupTasks();
        s.runIndexStage();
        runStepX();
        s = new WarmupTasks();
        s.runIndexStage();
    }

    public void runStepJ() {
        for (int i = 0; i < 4; i++) {

        }
        runStepM();
        DqModule dq = new DqModule();
        dq.apply();
    }

    public void runStepK() {
        for (int i = 0; i < 3; i++) {

        }
        runStepW();
        TaskChain tc = new TaskChain();
        tc.spinLoop();
    }

    public void runStepL() {
        for (int i = 0; i < 2; i++) {

        }
        runStepM();
        Counters counters = new Counters();
        counters.rebalanceShards();
        runStepM();
        counters = new Counters();
        counters.rebalanceShards();
    }

    public void runStepM() {
        for (int i = 0; i < 1; i++) {

        }
        runStepJ();
        StageRunner sr = new StageRunner();
        sr.runStageF();
        runStepJ();
        sr = new StageRunner();
        sr.runStageF();
    }

    public void runStepN() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void runStepO() {
        for (int i = 0; i < 3; i++) {

        }
        runStepK();
        NoiseGenerator noise = new NoiseGenerator();
        noise.runStepW();
    }

    public void runStepP() {}

    public void runStepQ() {
        for (int i = 0; i < 3; i++) {

        }
        runStepK();
        ChainedCalls c = new ChainedCalls();
        c.noop();
        runStepK();
        c = new ChainedCalls();
        c.noop();
    }

    public void runStepR() {
        for (int i = 0; i < 5; i++) {

        }
        runStepM();
        AccountHelper ag = new AccountHelper();
        ag.refresh();
        runStepM();
        ag = new AccountHelper();
        ag.refresh();
    }

    public void runStepS() {
        for (int i = 0; i < 2; i++) {

        }
        runStepS();
        TaskChain tasks = new TaskChain();
        tasks.runJjChain();
        runStepS();
        tasks = new TaskChain();
        tasks.runJjChain();
    }

    public void runStepT() {
        for (int i = 0; i < 3; i++) {

        }
        runStepU();
        ChainCaller calls = new ChainCaller();
        calls.stepI();
    }

    public void runStepU() {
        for (int i = 0; i < 4; i++) {

        }
        runStepU();
        UpdateChecker case2 = new UpdateChecker();
        case2.check();
    }

    public void runStepV() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void runStepW() {
        for (int i = 0; i < 2; i++) {

        }
        runStepK();
        ChainCaller c = new ChainCaller();
        c.stepI();
    }

    public void runStepX() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void runStepY() {
        for (int i = 0; i < 4; i++) {

        }
        runStepO();
        ChannelMonitor monitor = new ChannelMonitor();
        monitor.poll();
    }
}
