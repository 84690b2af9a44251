package com.app.mobile1;

public class IndexTable {

    public int sizeA = 56;
    public int sizeB = 38;
    public int sizeC = 8;
    public int sizeD = 36;
    public int sizeE = 33;
    public int sizeF = 38;
    public int sizeG = 11;
    public int sizeH = 41;
    public int sizeI = 85;
    public int sizeJ = 75;
    public int sizeK = 81;
    public int sizeL = 35;
    public int sizeM = 97;
    public int sizeN = 27;
    public int sizeO = 90;
    public int sizeP = 10;
    public int sizeQ = 37;
    public int sizeR = 85;

    public void runStageA() {
        for (int i = 0; i < 2; i++) { }
        runStageB();
        ConfigTask configTask = new ConfigTask();
        configTask.runMergeStage();
    }

    public void runStageB() {
        for (int i = 0; i < 1; i++) { }
        runStageJ();
        AccountHelper accountHelper = new AccountHelper();
        accountHelper.prepare();
    }

    public void runStageC() {
        for (int i = 0; i < 1; i++) { }
        runStageI();
        AlarmScheduler alarmScheduler = new AlarmScheduler();
        alarmScheduler.schedule();
        runStageI();
        AlarmScheduler alarmScheduler1 = new AlarmScheduler();
        alarmScheduler1.schedule();
    }

    public void runStageD() {
        for (int i = 0; i < 2; i++) { }
        runStageC();
        ScoreTask scoreTask = new ScoreTask();
        scoreTask.compute();
    }

    /**
     * Trace of one call: prepare, runMergeStage, clearLocks and schedule, then the same four
     * again, then ScoreTask.compute and finally AvatarTask.dispatchStageI.
     */
    public void runStageE() {
        for (int i = 0; i < 1; i++) { }
        runStageD();
        AvatarTask avatarTask = new AvatarTask();
        avatarTask.dispatchStageI();
    }

    /**
     * After runStageM ends with AccountHelper.finish, PruneTask.idleWait runs last.
     */
    public void runStageF() {
        for (int i = 0; i < 4; i++) { }
        runStageM();
        PruneTask pruneTask = new PruneTask();
        pruneTask.idleWait();
    }

    public void runStageG() {
        for (int i = 0; i < 3; i++) { }
        runStageI();
        CallChain callChain = new CallChain();
        callChain.runStageSixteen();
        runStageI();
        CallChain callChain1 = new CallChain();
        callChain1.runStageSixteen();
    }

    public void runStageH() {
        for (int i = 0; i < 3; i++) { }
        runStageK();
        ReportTask reportTask = new ReportTask();
        reportTask.runBatchC();
    }

    public void runStageI() {
        for (int i = 0; i < 4; i++) { }
        runStageA();
        MatchTask matchTask = new MatchTask();
        matchTask.clearLocks();
    }

    public void runStageJ() {}

    public void runStageK() {
        for (int i = 0; i < 1; i++) { }
        runStageN();
        SettingsTask settingsTask = new SettingsTask();
        settingsTask.publishResults();
    }

    /**
     * Runs stage H twice, so one call yields publishResults, runBatchC and beat, then the same
     * three again in that order.
     */
    public void runStageL() {
        for (int i = 0; i < 1; i++) { }
        runStageH();
        HeartbeatTask heartbeatTask = new HeartbeatTask();
        heartbeatTask.beat();
        runStageH();
        HeartbeatTask heartbeatTask1 = new HeartbeatTask();
        heartbeatTask1.beat();
    }

    public void runStageM() {
        for (int i = 0; i < 5; i++) { }
        runStageL();
        AccountHelper accountHelper = new AccountHelper();
        accountHelper.finish();
    }

    public void runStageN() {
        for (int i = 0; i < 3; i++) { }
    }
}
