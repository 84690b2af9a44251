/*
 * Chains step methods that call each other and create helper objects such as TimingHelper,
 * PhaseRunner and AccountHelper. The chain runStepA → runStepF → runStepL → runStepQ → runStepA
 * forms a cycle. The stepAActive flag breaks that cycle by making nested calls to runStepA return
 * at once. runStepB, runStepD, runStepI, runStepK, runStepN, runStepP and runStepM call nothing
 * else.
 */
package com.app.mobile1;

public class StepRunner {

    public int valueA = 70;

    public int valueB = 9;

    public int valueC = 5;

    public int valueD = 65;

    public int valueE = 44;

    public int valueF = 62;

    public int valueG = 66;

    public int valueH = 15;

    public int valueI = 20;

    public int valueJ = 53;

    public int valueK = 80;

    public int valueL = 29;

    public int valueM = 63;

    public int valueN = 3;

    public int valueO = 13;

    public int valueP = 29;

    public int valueQ = 23;

    /**
     * True only while a runStepA call is in progress. It works as a guard against re-entry.
     */
    private boolean stepAActive;

    public void runStepA() {
        // A nested call that reaches runStepA through runStepF, runStepL and runStepQ returns
        // here, so the cycle ends after one level.
        if (stepAActive) {
            return;
        }
        stepAActive = true;
        try {
            int i = 0;
            while (i < 3) {
                ++i;
            }
            runStepF();
            new TimingHelper().idleTwo();
        } finally {
            // The flag is cleared in finally, so an exception thrown below does not block later
            // calls.
            stepAActive = false;
        }
    }

    public void runStepB() {
        int i = 0;
        while (i < 4) {
            ++i;
        }
    }

    public void runStepC() {
        int i = 0;
        while (i < 1) {
            ++i;
        }
        runStepN();
        new LoopModule().run();
    }

    public void runStepD() {
        int i = 0;
        while (i < 2) {
            ++i;
        }
    }

    public void runStepE() {
        int i = 0;
        while (i < 4) {
            ++i;
        }
        runStepP();
        new ChannelMonitor().check();
    }

    public void runStepF() {
        int i = 0;
        while (i < 2) {
            ++i;
        }
        runStepL();
        new ScheduleStubs().prepareStream();
    }

    public void runStepG() {
        int i = 0;
        while (i < 1) {
            ++i;
        }
        // Each runStepQ call runs runStepA twice, so runStepG reaches runStepA four times when
        // called from outside.
        runStepQ();
        new WarmupTasks2().spin();
        runStepQ();
        new WarmupTasks2().spin();
    }

    public void runStepH() {
        int i = 0;
        while (i < 3) {
            ++i;
        }
        runStepO();
        new ChainStepB().advance();
    }

    public void runStepI() {
        int i = 0;
        while (i < 3) {
            ++i;
        }
    }

    public void runStepJ() {
        int i = 0;
        while (i < 1) {
            ++i;
        }
        runStepF();
        new IndexTable().runStageJ();
    }

    public void runStepK() {
        int i = 0;
        while (i < 3) {
            ++i;
        }
    }

    public void runStepL() {
        int i = 0;
        while (i < 5) {
            ++i;
        }
        // runStepL runs runStepQ twice, so from outside it reaches runStepA four times. Inside
        // runStepA the guard turns those calls into returns.
        runStepQ();
        new PhaseRunner().runPhase();
        runStepQ();
        new PhaseRunner().runPhase();
    }

    public void runStepM() {
    }

    public void runStepN() {
        int i = 0;
        while (i < 5) {
            ++i;
        }
    }

    public void runStepO() {
        int i = 0;
        while (i < 4) {
            ++i;
        }
        // runStepO runs runStepL twice, which reaches runStepQ four times and runStepA eight times
        // from outside.
        runStepL();
        new FormParser().parse();
        runStepL();
        new FormParser().parse();
    }

    public void runStepP() {
        int i = 0;
        while (i < 5) {
            ++i;
        }
    }

    public void runStepQ() {
        int i = 0;
        while (i < 4) {
            ++i;
        }
        // When runStepQ is reached from inside runStepA, both of these calls return at once
        // because of the guard.
        runStepA();
        new AccountHelper().update();
        runStepA();
        new AccountHelper().update();
    }

    public void runStepR() {
        int i = 0;
        while (i < 3) {
            ++i;
        }
        // runStepR enters the same guarded chain through runStepA before calling verify.
        runStepA();
        new AccountHelper().verify();
    }
}
