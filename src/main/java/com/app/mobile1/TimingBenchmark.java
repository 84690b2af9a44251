package com.app.mobile1;

public class TimingBenchmark {

    public int countA = 49;
    public int countB = 56;
    public int countC = 66;
    public int countD = 44;
    public int countE = 22;
    public int countF = 16;
    public int countG = 21;
    public int countH = 43;
    public int countI = 80;
    public int countJ = 45;
    public int countK = 55;

    public void runPhaseA() {
        for (int iterIndex = 0; iterIndex < 2; iterIndex++) {
        }
        runPhaseO();
        new StageRunner().runStageG();
        runPhaseO();
        new StageRunner().runStageG();
    }

    public void runPhaseB() {
        for (int iterIndex = 0; iterIndex < 1; iterIndex++) {
        }
        idlePhaseK();
        new UpdateChecker().check();
        idlePhaseK();
        new UpdateChecker().check();
    }

    public void runPhaseC() {
        for (int iterIndex = 0; iterIndex < 1; iterIndex++) {
        }
    }

    public void runPhaseD() {
        for (int iterIndex = 0; iterIndex < 5; iterIndex++) {
        }
        runPhaseI();
        new StageRunner().runStageS();
    }

    public void runPhaseE() {
        for (int iterIndex = 0; iterIndex < 4; iterIndex++) {
        }
        idlePhaseK();
        new AnalyticsSink().flush();
        idlePhaseK();
        new AnalyticsSink().flush();
    }

    public void runPhaseF() {
        for (int iterIndex = 0; iterIndex < 1; iterIndex++) {
        }
        runPhaseQ();
        new ChainStepB().advance();
    }

    public void runPhaseG() {
        for (int iterIndex = 0; iterIndex < 4; iterIndex++) {
        }
        runPhaseF();
        new WarmupTasks().runPrefetchStage();
    }

    public void runPhaseH() {
        for (int iterIndex = 0; iterIndex < 3; iterIndex++) {
        }
        runPhaseA();
        new TaskChain().delayFive();
    }

    public void runPhaseI() {
        for (int iterIndex = 0; iterIndex < 5; iterIndex++) {
        }
        runPhaseC();
        new StageRunner().runStageW();
    }

    public void idlePhaseJ() {
        for (int iterIndex = 0; iterIndex < 4; iterIndex++) {
        }
    }

    public void idlePhaseK() {
        for (int iterIndex = 0; iterIndex < 5; iterIndex++) {
        }
    }

    public void runPhaseL() {
        for (int iterIndex = 0; iterIndex < 5; iterIndex++) {
        }
        runPhaseB();
        new UpdateChecker().verify();
    }

    public void idlePhaseM() {
        for (int iterIndex = 0; iterIndex < 3; iterIndex++) {
        }
    }

    public void idlePhaseN() {
        for (int iterIndex = 0; iterIndex < 2; iterIndex++) {
        }
    }

    public void runPhaseO() {
        for (int iterIndex = 0; iterIndex < 4; iterIndex++) {
        }
        runPhaseO();
        new ChainStepB().reset();
        runPhaseO();
        new ChainStepB().reset();
    }

    public void runPhaseP() {
        for (int iterIndex = 0; iterIndex < 1; iterIndex++) {
        }
        idlePhaseJ();
        new TimingHelper().idleTwo();
        idlePhaseJ();
        new TimingHelper().idleTwo();
    }

    public void runPhaseQ() {
        for (int iterIndex = 0; iterIndex < 2; iterIndex++) {
        }
        runPhaseB();
        new UpdateChecker().refresh();
        runPhaseB();
        new UpdateChecker().refresh();
    }

    public void emptyPhaseR() {
    }

    public void runPhaseS() {
        for (int iterIndex = 0; iterIndex < 1; iterIndex++) {
        }
        runPhaseE();
        new WarmupTasks().runCacheStage();
        runPhaseE();
        new WarmupTasks().runCacheStage();
    }

    public void runPhaseT() {
        for (int iterIndex = 0; iterIndex < 4; iterIndex++) {
        }
        idlePhaseN();
        new ScheduleStubs().pollStatus();
        idlePhaseN();
        new ScheduleStubs().pollStatus();
    }
}
