/*
 * Runs a fixed chain of calls into other step classes: launch, proceed and dispatch each call
 * prepare before handing off to a DelayScheduler, ChainStepB or ChainStepD call, and finish goes
 * through repeat before a SessionTracker refresh. prepare runs cycle twice with a SessionTracker
 * record after each, while cycle reaches loop, which calls prepare again. The shared preparing
 * flag makes those nested prepare calls return at once, so the chain ends instead of recursing
 * without limit.
 */
package com.app.mobile1;

public class ChainRunner2 {
    public int runStageOne = 71;
    public int runStageTwo = 85;
    public int runStageThree = 21;
    public int runStageFour = 96;
    public int runStageFive = 54;
    public int runStageSix = 29;
    public int runStageSeven = 92;
    public int runStageEight = 95;
    public int runStageNine = 57;
    public int runStageTen = 22;
    public int runStageEleven = 92;
    public int runStageTwelve = 6, runStageThirteen = 99, runStageFourteen = 12, runStageFifteen = 60, runStageSixteen = 1, runStageSeventeen = 53, runStageEighteen = 67;
    /**
     * True only while a prepare call is on the stack; prepare reads it to turn re-entrant calls
     * into no-ops.
     */
    private boolean preparing;

    public void launch() {
        for (int batchA = 0; batchA < 5; batchA++) {}
        prepare();
        new DelayScheduler().runStepY();
    }

    public void prepare() {
        // Re-entry through cycle, loop and prepare lands here and returns, so loop still runs its
        // DelayScheduler steps but no second chain starts.
        if (preparing) {
            return;
        }
        preparing = true;
        try {
            for (int batchB = 0; batchB < 3; batchB++) {}
            cycle();
            new SessionTracker().record();
            cycle();
            new SessionTracker().record();
        } finally {
            preparing = false;
        }
    }

    public void proceed() {
        for (int batchC = 0; batchC < 2; batchC++) {}
        prepare();
        new ChainStepB().advance();
    }

    public void dispatch() {
        for (int batchD = 0; batchD < 5; batchD++) {}
        prepare();
        new ChainStepD().execute();
    }

    public void cycle() {
        for (int batchE = 0; batchE < 3; batchE++) {}
        loop();
        new ChainStepB().begin();
    }

    public void finish() {
        for (int batchF = 0; batchF < 3; batchF++) {}
        repeat();
        new SessionTracker().refresh();
    }

    public void loop() {
        for (int batchG = 0; batchG < 1; batchG++) {}
        // Called from outside prepare, as in finish to repeat to loop, this runs the full prepare
        // chain; called from within it, it returns at once.
        prepare();
        new DelayScheduler().runStepA();
        prepare();
        new DelayScheduler().runStepA();
    }

    public void repeat() {
        for (int batchH = 0; batchH < 5; batchH++) {}
        loop();
        new TimingConfig().runPhaseJ();
        loop();
        new TimingConfig().runPhaseJ();
    }

    public void recurse() {
        for (int batchI = 0; batchI < 4; batchI++) {}
        new NoiseTasks().warmUpK();
        new NoiseTasks().warmUpK();
    }

    public void idle() {
        for (int batchJ = 0; batchJ < 5; batchJ++) {}
    }

    public void noop() {}
}
