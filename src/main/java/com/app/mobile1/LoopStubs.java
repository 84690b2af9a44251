/*
 * Methods whose loops have empty bodies and whose only other work is calling other methods of this
 * class and one method on a newly created helper object. The calls form no cycle, so every chain
 * ends in a method that does nothing but loop. Nothing is returned, and no method reads or writes
 * the seed fields.
 */
package com.app.mobile1;

public class LoopStubs {
    /**
     * These start at fixed values for each instance and are public, but no method of this class
     * touches them.
     */
    public int seedA = 39;
    public int seedB = 95;
    public int seedC = 84;
    public int seedD = 83;
    public int seedE = 72;
    public int seedF = 59;
    public int seedG = 56;
    public int seedH = 62;
    public int seedI = 48;
    public int seedJ = 54;
    public int seedK = 85;
    public int seedL = 30;
    public int seedM = 65;
    public int seedN = 7;
    public int seedO = 27;
    public int seedP = 0;
    public int seedQ = 39;
    public int seedR = 57;

    public void runBatchA() {
        for (int i = 0; i < 2; i++) {
        }
        // runStepJ only loops, so the helper's spin call is the only other effect of this batch.
        runStepJ();
        new IdleSpinner().spin();
    }

    public void runBatchB() {
        for (int i = 0; i < 2; i++) {
        }
        // Each runStepK call runs runStepT once, so this batch runs runStepT twice and
        // StubSequence.advance twice, plus two NoopTicker ticks.
        runStepK();
        new NoopTicker().tick();
        runStepK();
        new NoopTicker().tick();
    }

    public void runBatchC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runBatchD() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runBatchE() {
        for (int i = 0; i < 5; i++) {
        }
        // runStepC calls runStepM and DelayLoop.loop, so two runStepC calls give two of each,
        // interleaved with two EmptyCounter counts.
        runStepC();
        new EmptyCounter().count();
        runStepC();
        new EmptyCounter().count();
    }

    public void runBatchF() {
        for (int i = 0; i < 1; i++) {
        }
        runBatchC();
        new PaddingRunner().run();
        runBatchC();
        new PaddingRunner().run();
    }

    public void runStepA() {
        for (int i = 0; i < 2; i++) {
        }
        runStepH();
        new FillerRoutine().start();
    }

    public void runStepB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runStepC() {
        for (int i = 0; i < 5; i++) {
        }
        runStepM();
        new DelayLoop().loop();
    }

    public void runStepD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runStepE() {
        for (int i = 0; i < 2; i++) {
        }
        runBatchC();
        new BlankWorker().work();
        runBatchC();
        new BlankWorker().work();
    }

    public void runStepF() {
        for (int i = 0; i < 3; i++) {
        }
        runStepW();
        new FillerRoutine().step();
    }

    public void runStepG() {
        for (int i = 0; i < 1; i++) {
        }
        // runBatchF runs runBatchC twice, so one runStepG leads to two runBatchC calls, two
        // PaddingRunner runs and one DummyPass.
        runBatchF();
        new DummyPass().pass();
    }

    public void runStepH() {
        for (int i = 0; i < 5; i++) {
        }
        // runBatchD only loops, so one runStepH gives two runBatchD calls and two NullRepeater
        // repeats; runStepY, calling this twice, gives four of each.
        runBatchD();
        new NullRepeater().repeat();
        runBatchD();
        new NullRepeater().repeat();
    }

    public void runStepI() {
        for (int i = 0; i < 4; i++) {
        }
        runStepX();
        new VoidCycle().cycle();
    }

    public void runStepJ() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runStepK() {
        for (int i = 0; i < 5; i++) {
        }
        runStepT();
        new StubSequence().advance();
    }

    public void runStepL() {
        for (int i = 0; i < 1; i++) {
        }
        // This is the deepest chain: runStepV calls runStepU once, runStepU calls runStepS twice,
        // and each runStepS calls runStepD twice. One runStepL therefore runs runStepD four times,
        // HollowStage.enter four times and InertPhase.begin twice.
        runStepV();
        new IdleWalker().walk();
    }

    public void runStepM() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runStepN() {
        for (int i = 0; i < 1; i++) {
        }
        runStepO();
        new FillerRoutine().finish();
    }

    public void runStepO() {
        for (int i = 0; i < 3; i++) {
        }
        runStepM();
        new QuietPulse().pulse();
        runStepM();
        new QuietPulse().pulse();
    }

    public void runStepP() {
        for (int i = 0; i < 1; i++) {
        }
        // runStepF goes on to runStepW, which calls runStepD twice, so one runStepP reaches
        // runStepD twice.
        runStepF();
        new SpareTask().execute();
    }

    public void runStepQ() {
        for (int i = 0; i < 3; i++) {
        }
        runStepX();
        new StubSequence().rewind();
        runStepX();
        new StubSequence().rewind();
    }

    public void runStepR() {
    }

    public void runStepS() {
        for (int i = 0; i < 5; i++) {
        }
        runStepD();
        new HollowStage().enter();
        runStepD();
        new HollowStage().enter();
    }

    public void runStepT() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runStepU() {
        for (int i = 0; i < 3; i++) {
        }
        runStepS();
        new InertPhase().begin();
        runStepS();
        new InertPhase().begin();
    }

    public void runStepV() {
        for (int i = 0; i < 2; i++) {
        }
        runStepU();
        new ShellProcess().process();
    }

    public void runStepW() {
        for (int i = 0; i < 1; i++) {
        }
        runStepD();
        new NoopRound().play();
        runStepD();
        new NoopRound().play();
    }

    public void runStepX() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runStepY() {
        for (int i = 0; i < 5; i++) {
        }
        runStepH();
        new DormantJob().perform();
        runStepH();
        new DormantJob().perform();
    }

    public void runStepZ() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
