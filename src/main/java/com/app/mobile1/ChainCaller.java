/*
 * Each method here runs a counting loop that leaves no result and then calls other steps of this
 * class and methods on fresh instances of other classes, so the only effect of a call is the chain
 * of calls it starts. Within this class the step calls form no cycle: every chain ends at stepI or
 * stepT, which only loop, while stepU does nothing at all. Methods that call their pair twice
 * multiply the work down the chain, so the cost of a call depends on how deep it reaches. No
 * method here reads or writes the public int fields.
 */
package com.app.mobile1;

public class ChainCaller {
    public int fieldA = 41;
    public int fieldB = 98;
    public int fieldC = 59;
    public int fieldD = 59;
    public int fieldE = 52;
    public int fieldF = 36;
    public int fieldG = 29;
    public int fieldH = 97;
    public int fieldI = 96;
    public int fieldJ = 78;

    /**
     * Reaches stepP, then stepZ, which runs stepF twice, so one call runs stepI twice through this
     * class alone.
     */
    public void warmUpCache() {
        int i = 0;
        // Counts to the bound and drops i; the same pattern opens most methods and has no effect
        // outside the method.
        while (i < 2) {
            i++;
        }
        stepP();
        new Counters().flushBuffers();
    }

    /**
     * Runs refreshChain twice and each run calls stepH twice, so one call reaches stepH four
     * times, stepG four times and stepI four times through this class alone.
     */
    public void refreshTwice() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        this.refreshChain();
        new RefreshScheduler().spinFour();
        this.refreshChain();
        new RefreshScheduler().spinFour();
    }

    /**
     * Each stepH call goes on to stepG and then stepI before the new UpdateChecker call, so the
     * order of work is stepH, stepG, stepI, then runCheck, repeated twice.
     */
    public void refreshChain() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        stepH();
        new UpdateChecker().runCheck();
        stepH();
        new UpdateChecker().runCheck();
    }

    public void stepA() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        stepW();
        new ChainedCalls().noop();
    }

    public void stepB() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        stepA();
        new TaskChain().runPwHChain();
    }

    public void stepC() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        // stepC calls stepD twice and stepD calls stepR twice, so one stepC call runs stepR four
        // times and everything below it four times.
        stepD();
        new NoiseGenerator().runStepE();
        stepD();
        new NoiseGenerator().runStepE();
    }

    public void stepD() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        stepR();
        new TimingHelper().idleTwo();
        stepR();
        new TimingHelper().idleTwo();
    }

    public void stepE() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        stepF();
        new CallChainHelper().runChainFour();
    }

    public void stepF() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        stepI();
        new Counters().advanceClock();
    }

    public void stepG() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        stepI();
        new CallGraphStub().runStub();
    }

    public void stepH() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        stepG();
        new CallChainHelper().idleLoopFour();
    }

    /**
     * Leaf of the chain: only loops and calls nothing, so most chains that reach here stop.
     */
    public void stepI() {
        int i = 0;
        while (i < 4) {
            i++;
        }
    }

    public void stepJ() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        stepQ();
        new Counters().verifyChecksum();
    }

    public void stepK() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        stepT();
        new AccountHelper().runAccountStep();
    }

    public void stepL() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        stepR();
        new LoadScheduler().noop();
    }

    public void stepM() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        stepQ();
        new ModuleRunner().runModule();
        stepQ();
        new ModuleRunner().runModule();
    }

    public void stepN() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        // stepN calls stepJ twice, and each stepJ reaches stepQ and then stepI, so stepI runs
        // twice per stepN through this class.
        stepJ();
        new ScheduleHelper().prepareBatch();
        stepJ();
        new ScheduleHelper().prepareBatch();
    }

    public void stepO() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        stepF();
        new UpdateChecker().runFollowUp();
        stepF();
        new UpdateChecker().runFollowUp();
    }

    public void stepP() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        stepZ();
        new RefreshScheduler().spinThree();
    }

    public void stepQ() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        stepI();
        new StepRunner().runStepR();
    }

    public void stepR() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        stepY();
        new NoiseGenerator().runStepG();
    }

    public void stepS() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        stepC();
        new AlarmScheduler().runAlarm();
    }

    /**
     * Second leaf: only loops, so stepK ends its chain here.
     */
    public void stepT() {
        int i = 0;
        while (i < 4) {
            i++;
        }
    }

    /**
     * Empty: calls nothing and does no work.
     */
    public void stepU() {
    }

    public void stepV() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        stepG();
        new LoopStubs().runStepJ();
        stepG();
        new LoopStubs().runStepJ();
    }

    public void stepW() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        // stepW leads to stepN, so stepA and stepB also reach stepJ, stepQ and stepI through it.
        stepN();
        new StageRunner().runStageE();
    }

    public void stepX() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        stepG();
        new SlotConfig().pause();
    }

    public void stepY() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        // stepR reaches stepN through this method, which is why stepD and stepL end up running
        // stepJ twice per stepR call.
        stepN();
        new PhaseRunner().runTaskZ();
    }

    public void stepZ() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        // Calls stepF twice, so one stepZ call runs stepI twice and advanceClock twice.
        stepF();
        new SlotConfig().pause();
        stepF();
        new SlotConfig().pause();
    }
}
