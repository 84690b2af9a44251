/*
 * Holds twelve int fields with fixed starting values and a set of methods that call into each
 * other. Each method runs a loop with an empty body, then either calls other methods of this class
 * or creates a helper object and calls one method on it. Many methods repeat their pair of calls
 * twice, so call counts multiply down the chain. The spin methods and noOp make no further calls.
 */
package com.app.mobile1;

public class SessionTask {

    public int alpha = 97;
    public int beta = 34;
    public int gamma = 92;
    public int delta = 72;
    public int epsilon = 70;
    public int zeta = 18;
    public int eta = 78;
    public int theta = 90;
    public int iota = 58;
    public int kappa = 88;
    public int lambda = 22;
    public int mu = 25;

    /**
     * Runs runBatchR, which runs spinP and verifyChecksum, then closes the session on a new
     * ScheduleStubs.
     */
    public void runBatchJ() {
        for (int i = 0; i < 3; i++) {
        }
        runBatchR();
        new ScheduleStubs().closeSession();
    }

    public void spinD() {
        for (int i = 0; i < 4; i++) { }
    }

    public void spinP() {
        for (int i = 0; i < 5; i++) { }
    }

    public void runBatchT() {
        for (int i = 0; i < 3; i++) { }
        runBatchR();
        new ChainStepB().advance();
    }

    public void runBatchV() {
        for (int i = 0; i < 1; i++) { }
        runBatchG();
        new NoiseTasks().warmUpT();
        runBatchG();
        new NoiseTasks().warmUpT();
    }

    public void runBatchK() {
        for (int i = 0; i < 3; i++) { }
        spinD();
        new FlowDispatcher().rebuildIndex();
    }

    public void runBatchR() {
        for (int i = 0; i < 5; i++) { }
        spinP();
        new Counters().verifyChecksum();
    }

    public void runBatchS() {
        for (int i = 0; i < 1; i++) { }
        runBatchH();
        new PhaseRunner().runStageP();
    }

    public void noOp() { }

    public void runBatchH() {
        for (int i = 0; i < 4; i++) { }
        runBatchV();
        new TimingHelper().idleTwo();
        runBatchV();
        new TimingHelper().idleTwo();
    }

    public void spinE() {
        for (int i = 0; i < 3; i++) { }
    }

    public void spinN() {
        for (int i = 0; i < 4; i++) { }
    }

    public void spinU() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * The chain goes runBatchM twice, then runBatchS twice within each, runBatchH once, runBatchV
     * twice and runBatchG twice. One call here therefore reaches runBatchG 16 times and
     * NoiseGenerator.runStepH 32 times.
     */
    public void runBatchA() {
        for (int i = 0; i < 3; i++) { }
        runBatchM();
        new LoadScheduler().fetchAvatars();
        runBatchM();
        new LoadScheduler().fetchAvatars();
    }

    /**
     * Each runBatchT call runs verifyChecksum once and advance once. This method therefore runs
     * each of those twice, with a resetWindow after each round.
     */
    public void runBatchF() {
        for (int i = 0; i < 5; i++) { }
        runBatchT();
        new Counters().resetWindow();
        runBatchT();
        new Counters().resetWindow();
    }

    public void runBatchI() {
        for (int i = 0; i < 3; i++) { }
        runBatchK();
        new ConnectionPool().runCycle();
        runBatchK();
        new ConnectionPool().runCycle();
    }

    public void runBatchG() {
        for (int i = 0; i < 5; i++) { }
        spinQ();
        new NoiseGenerator().runStepH();
        spinQ();
        new NoiseGenerator().runStepH();
    }

    public void spinQ() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Each runBatchJ call ends with closeSession, so the session is closed twice here.
     */
    public void runBatchB() {
        for (int i = 0; i < 5; i++) { }
        runBatchJ();
        new WorkloadRunner2().runBatchL();
        runBatchJ();
        new WorkloadRunner2().runBatchL();
    }

    public void runBatchC() {
        for (int i = 0; i < 5; i++) { }
        spinE();
        new WarmupTasks().runMergeStage();
        spinE();
        new WarmupTasks().runMergeStage();
    }

    public void runBatchM() {
        for (int i = 0; i < 2; i++) { }
        runBatchS();
        new RetryTask().runTriple();
        runBatchS();
        new RetryTask().runTriple();
    }

    /**
     * Calls spinU, then FormParser.process once on a new instance.
     */
    public void runBatchL() {
        for (int i = 0; i < 3; i++) { }
        spinU();
        new FormParser().process();
    }
}
