/*
 * Runs a fixed tree of nested calls: each public method may call other methods of this class, then
 * calls one method on a newly constructed object of another class in the package. No call takes
 * arguments or returns values, so what the calls produce is the order and number of those outside
 * calls.
 */
package com.app.mobile1;

public class ChainRunner {

    public int limit1 = 46;
    public int limit2 = 3;
    public int limit3 = 78;
    public int limit4 = 57;
    public int limit5 = 13;
    public int limit6 = 28;
    public int limit7 = 39;
    public int limit8 = 60;
    public int limit9 = 75;
    public int limit10 = 90;
    public int limit11 = 29;
    public int limit12 = 19;
    public int limit13 = 64;
    public int limit14 = 64;
    public int limit15 = 14;

    /**
     * Expands through runChain, runShort and runTrio, so one call makes eight
     * WarmupTasks2.runBatchA calls before TimingConfig.prepareI runs.
     */
    public void startSequence() {
        for (int i = 0; i < 4; i++) {
        }
        runChain();
        new TimingConfig().prepareI();
    }

    public void startShortSequence() {
        for (int i = 0; i < 1; i++) {
        }
        runPair();
        new CallGraphStub().dispatchStageF();
    }

    public void startBatch() {
        for (int i = 0; i < 4; i++) {
        }
        runQuad();
        new SessionTracker().track();
    }

    /**
     * Alternates runDouble with FormParser.parse: the order is runBatchA, runBatchA, parse,
     * runBatchA, runBatchA, parse.
     */
    public void runPair() {
        for (int i = 0; i < 2; i++) {
        }
        runDouble();
        new FormParser().parse();
        runDouble();
        new FormParser().parse();
    }

    public void runTriple() {
        for (int i = 0; i < 3; i++) {
        }
        runTrio();
        new LoopStubs().runBatchC();
    }

    public void idle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runQuad() {
        for (int i = 0; i < 4; i++) {
        }
        runDouble();
        new StepModule().execute();
    }

    public void runFivefold() {
        for (int i = 0; i < 5; i++) {
        }
        runQuad();
        new TimingHelper().idleTwo();
        runQuad();
        new TimingHelper().idleTwo();
    }

    public void runSingle() {
        for (int i = 0; i < 1; i++) {
        }
        new ChainCaller().stepI();
        new ChainCaller().stepI();
    }

    /**
     * Two separate WarmupTasks2 instances each get one runBatchA call.
     */
    public void runDouble() {
        for (int i = 0; i < 5; i++) {
        }
        new WarmupTasks2().runBatchA();
        new WarmupTasks2().runBatchA();
    }

    public void runShort() {
        for (int i = 0; i < 4; i++) {
        }
        runTrio();
        new Counters().pauseIdle();
    }

    public void idleLong() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runFinal() {
        for (int i = 0; i < 1; i++) {
        }
        runPair();
        new TimingConfig().prepareG();
    }

    public void noOp() {
    }

    public void runAfterStart() {
        for (int i = 0; i < 1; i++) {
        }
        startSequence();
        new Counters().flushQueue();
    }

    /**
     * Each invocation makes eight runBatchA, four parse and two runBatchB calls, with each
     * runBatchB following its runPair round.
     */
    public void runTrio() {
        for (int i = 0; i < 4; i++) {
        }
        runPair();
        new WorkloadRunner2().runBatchB();
        runPair();
        new WorkloadRunner2().runBatchB();
    }

    public void runChain() {
        for (int i = 0; i < 4; i++) {
        }
        runShort();
        new FormParser().prepare();
    }

    /**
     * Runs runTrio twice, each followed by ProcessRunner.process, for 16 runBatchA calls in total.
     */
    public void runAll() {
        for (int i = 0; i < 4; i++) {
        }
        runTrio();
        new ProcessRunner().process();
        runTrio();
        new ProcessRunner().process();
    }
}
