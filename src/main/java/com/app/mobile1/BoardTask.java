/*
 * Chains of no-argument calls. Most warmUp methods run a loop with an empty body, then call
 * another warmUp method of this class and a method on a fresh instance of another class, and
 * several of them do that pair twice. Within this class the calls run one way and end at warmUpG
 * or warmUpO, whose only code is the loop, so no method here reaches itself again. The delay
 * fields are public and set at construction.
 */
package com.app.mobile1;

public class BoardTask {

    public int delayA = 47;
    public int delayB = 52;
    public int delayC = 88;
    public int delayD = 63;
    public int delayE = 71;
    public int delayF = 53;
    public int delayG = 95;
    public int delayH = 62;
    public int delayI = 32;
    public int delayJ = 94;
    public int delayK = 69;
    public int delayL = 81;
    public int delayM = 68;
    public int delayN = 75;
    public int delayO = 32;

    public void warmUpA() {
        for (int i = 0;i < 1;i++){

        }
        // This reaches warmUpT, which goes through warmUpJ, warmUpC and warmUpK down to warmUpG,
        // before StageRunner runs.
        warmUpT();
        new StageRunner().runStageI();
    }

    public void warmUpB() {
        for (int i = 0;i < 5;i++){

        }
        warmUpO();
        new ChainStepD().step();
        warmUpO();
        new ChainStepD().step();
    }

    public void warmUpC() {
        for (int i = 0;i < 1;i++){

        }
        warmUpK();
        new TaskChain().runPtChain();
        warmUpK();
        new TaskChain().runPtChain();
    }

    public void warmUpD() {
        for (int i = 0;i < 3;i++){

        }
        warmUpP();
        new PhaseRunner().runStageA();
    }

    public void warmUpE() {
        for (int i = 0;i < 5;i++){

        }
        warmUpH();
        new StageModule().runStage();
        warmUpH();
        new StageModule().runStage();
    }

    public void warmUpF() {
        for (int i = 0;i < 4;i++){

        }
        warmUpK();
        new Counters().warmUp();
        warmUpK();
        new Counters().warmUp();
    }

    public void warmUpG() {
        for (int i = 0;i < 2;i++){

        }
    }

    public void warmUpH() {
        for (int i = 0;i < 5;i++){

        }
        warmUpP();
        new WarmupTasks().runPrefetchStage();
        warmUpP();
        new WarmupTasks().runPrefetchStage();
    }

    public void warmUpI() {
        for (int i = 0;i < 1;i++){

        }
        warmUpM();
        new AccountHelper().prepare();
        warmUpM();
        new AccountHelper().prepare();
    }

    public void warmUpJ() {
        for (int i = 0;i < 3;i++){

        }
        // warmUpJ runs warmUpC twice, and warmUpC runs warmUpK twice, so one warmUpJ call runs
        // WarmupTasks2.execute four times and TaskChain.runPtChain four times.
        warmUpC();
        new TaskScheduler().applyPatch();
        warmUpC();
        new TaskScheduler().applyPatch();
    }

    public void warmUpK() {
        for (int i = 0;i < 2;i++){

        }
        warmUpG();
        new WarmupTasks2().execute();
    }

    public void warmUpL() {
    }

    public void warmUpM() {
        for (int i = 0;i < 3;i++){

        }
        warmUpQ();
        new SessionTracker().track();
    }

    public void warmUpN() {
        for (int i = 0;i < 1;i++){

        }
        warmUpK();
        new LoopTasks().runShortCycle();
    }

    public void warmUpO() {
        for (int i = 0;i < 3;i++){

        }
    }

    public void warmUpP() {
        for (int i = 0;i < 1;i++){

        }
        // warmUpP runs warmUpT twice, so each call repeats the whole warmUpJ chain twice.
        warmUpT();
        new ChannelMonitor().check();
        warmUpT();
        new ChannelMonitor().check();
    }

    public void warmUpQ() {
        for (int i = 0;i < 4;i++){

        }
        // warmUpQ calls warmUpJ twice. It therefore runs WarmupTasks2.execute eight times and
        // TaskScheduler.applyPatch four times, besides its own two CallGraphStub dispatches.
        warmUpJ();
        new CallGraphStub().dispatchStageU();
        warmUpJ();
        new CallGraphStub().dispatchStageU();
    }

    public void warmUpR() {
        for (int i = 0;i < 2;i++){

        }
        warmUpI();
        new AccountHelper().finish();
    }

    public void warmUpS() {
        for (int i = 0;i < 5;i++){

        }
        warmUpE();
        new FormParser().parse();
        warmUpE();
        new FormParser().parse();
    }

    public void warmUpT() {
        for (int i = 0;i < 3;i++){

        }
        // Through warmUpJ, this runs warmUpK four times before FormParser.reset.
        warmUpJ();
        new FormParser().reset();
    }


}
