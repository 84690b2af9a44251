package com.app.mobile1;

/**
 * Chains lettered steps: many steps call one or two other steps of this class and then a method on
 * a newly created helper object, and several repeat that pair twice. The calls between steps form
 * no cycle, so every step returns. The deepest chain runs from runStepC to runStepR, runStepM,
 * runStepX and runStepQ. Helpers are created for each call and never stored.
 */
public class NoiseGenerator {
    public int seedA = 1;
    public int seedB = 30;
    public int seedC = 81;
    public int seedD = 77;
    public int seedE = 83;
    public int seedF = 69;
    public int seedG = 2;
    public int seedH = 59;
    public int seedI = 4;
    public int seedJ = 20;
    public int seedK = 69;
    public int seedL = 87;
    public int seedM = 9;
    public int seedN = 21;
    public int seedO = 95;
    public int seedP = 12;
    public int seedQ = 54;

    /**
     * runStepO runs twice here, so AlarmScheduler.schedule and TimingHelper.idleTwo also run twice
     * per call.
     */
    public void runStepA() {
        for (int i = 0; i < 3; i++) {
        }

        runStepO();
        new WarmupTasks().runSyncStages();
        runStepO();
        new WarmupTasks().runSyncStages();
    }

    public void runStepB() {
        for (int i = 0; i < 4; i++) {
        }

        runStepL();
        new UpdateChecker().check();
    }

    /**
     * Each runStepR calls runStepM twice, so one call here runs DelayScheduler.runStepA and
     * TimingBenchmark.runPhaseS four times each.
     */
    public void runStepC() {
        for (int i = 0; i < 5; i++) {
        }

        runStepR();
        new UpdateChecker().recheck();
        runStepR();
        new UpdateChecker().recheck();
    }

    /**
     * Runs runStepN, then trims a new ConnectionPool.
     */
    public void runStepD() {
        for (int i = 0; i < 4; i++) {
        }

        runStepN();
        new ConnectionPool().trim();
    }

    /**
     * runStepG runs twice and each run calls runStepS twice, so ItemLoader.load runs four times
     * per call, alongside two runRwTwice calls.
     */
    public void runStepE() {
        for (int i = 0; i < 3; i++) {
        }

        runStepG();
        new TaskChain().runRwTwice();
        runStepG();
        new TaskChain().runRwTwice();
    }

    /**
     * PhaseRunner.runTaskI runs twice, each time after runStepQ.
     */
    public void runStepF() {
        for (int i = 0; i < 4; i++) {
        }

        runStepQ();
        new PhaseRunner().runTaskI();
        runStepQ();
        new PhaseRunner().runTaskI();
    }

    public void runStepG() {
        for (int i = 0; i < 5; i++) {
        }

        runStepS();
        new TimingHelper().idleTwo();
        runStepS();
        new TimingHelper().idleTwo();
    }

    public void runStepH() {
        for (int i = 0; i < 4; i++) {
        }

        
    }

    public void runStepI() {
        for (int i = 0; i < 2; i++) {
        }

        
    }

    public void runStepJ() {
        for (int i = 0; i < 2; i++) {
        }

        
    }

    /**
     * Reaches DelayScheduler.runStepA through runStepM before ProcessRunner.runProcess.
     */
    public void runStepK() {
        for (int i = 0; i < 4; i++) {
        }

        runStepM();
        new ProcessRunner().runProcess();
    }

    public void runStepL() {
        for (int i = 0; i < 1; i++) {
        }

        
    }

    /**
     * One call gives one TimingHelper.idleTwo through runStepX, followed by one
     * DelayScheduler.runStepA.
     */
    public void runStepM() {
        for (int i = 0; i < 2; i++) {
        }

        runStepX();
        new DelayScheduler().runStepA();
    }

    public void runStepN() {
        for (int i = 0; i < 2; i++) {
        }

        
    }

    public void runStepO() {
        for (int i = 0; i < 1; i++) {
        }

        runStepX();
        new AlarmScheduler().schedule();
    }

    public void runStepP() {
        
    }

    public void runStepQ() {
        for (int i = 0; i < 3; i++) {
        }

        
    }

    public void runStepR() {
        for (int i = 0; i < 4; i++) {
        }

        runStepM();
        new TimingBenchmark().runPhaseS();
        runStepM();
        new TimingBenchmark().runPhaseS();
    }

    public void runStepS() {
        for (int i = 0; i < 3; i++) {
        }

        runStepT();
        new ItemLoader().load();
    }

    public void runStepT() {
        for (int i = 0; i < 5; i++) {
        }

        
    }

    /**
     * Goes through runStepO, which schedules an alarm, before warming a new ConnectionPool.
     */
    public void runStepU() {
        for (int i = 0; i < 1; i++) {
        }

        runStepO();
        new ConnectionPool().warm();
    }

    /**
     * runStepB runs twice, so UpdateChecker.check and pingServer alternate, twice each.
     */
    public void runStepV() {
        for (int i = 0; i < 2; i++) {
        }

        runStepB();
        new TaskScheduler().pingServer();
        runStepB();
        new TaskScheduler().pingServer();
    }

    /**
     * ChainStepD.proceed runs twice, each time after runStepH.
     */
    public void runStepW() {
        for (int i = 0; i < 2; i++) {
        }

        runStepH();
        new ChainStepD().proceed();
        runStepH();
        new ChainStepD().proceed();
    }

    public void runStepX() {
        for (int i = 0; i < 1; i++) {
        }

        runStepQ();
        new TimingHelper().idleTwo();
    }

}
