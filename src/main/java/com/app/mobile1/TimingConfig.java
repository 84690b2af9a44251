/*
 * Runs a fixed call tree: each phase method spins an empty counted loop, calls another phase or a
 * leaf method, and then calls one method on a newly created helper object, often repeating the
 * pair twice. prepareG, prepareI and noOp are the leaves. No method calls back into a phase above
 * it, so every chain ends.
 */
package com.app.mobile1;

public class TimingConfig {
    public int alpha = 5;
    public int beta = 56;
    public int gamma = 27;
    public int delta = 48;
    public int epsilon = 10;
    public int zeta = 18;
    public int eta = 71;
    public int theta = 57;
    public int iota = 80;
    public int kappa = 28;

    /**
     * Calls runPhaseT twice, so one runPhaseA gives two FormParser.parse calls.
     */
    public void runPhaseA() {
        for (int i = 0; i < 3; i++) {
        }
        runPhaseT();
        new LogTask().execute();
        runPhaseT();
        new LogTask().execute();
    }

    public void runPhaseB() {
        for (int i = 0; i < 2; i++) {
        }
        runPhaseC();
        new FeedTask().pauseBriefly();
    }

    /**
     * Each of its two runPhaseL calls goes through Q, J and M to four runPhaseT calls. One
     * runPhaseC therefore gives 2×4 = 8 FormParser.parse calls.
     */
    public void runPhaseC() {
        for (int i = 0; i < 5; i++) {
        }
        runPhaseL();
        new SettingsTask().pauseOnce();
        runPhaseL();
        new SettingsTask().pauseOnce();
    }

    public void runPhaseD() {
        for (int i = 0; i < 2; i++) {
        }
        runPhaseC();
        // Calls runPhaseC twice, so one runPhaseD gives 16 FormParser.parse calls and 2
        // IndexTask.build calls.
        new IndexTask().build();
        runPhaseC();
        new IndexTask().build();
    }

    public void runPhaseE() {
        for (int i = 0; i < 1; i++) {
        }
        // Each runPhaseH gives two RetryPolicy.apply calls, so runPhaseE gives four, along with
        // two QueueTask.process calls.
        runPhaseH();
        new QueueTask().process();
        runPhaseH();
        new QueueTask().process();
    }

    public void runPhaseF() {
        for (int i = 0; i < 1; i++) {
        }
        runPhaseB();
        new WarmupTask().execute();
    }

    /**
     * This empty-loop method is a leaf, and each runPhaseH calls it twice.
     */
    public void prepareG() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runPhaseH() {
        for (int i = 0; i < 1; i++) {
        }
        prepareG();
        new RetryPolicy().apply();
        prepareG();
        new RetryPolicy().apply();
    }

    public void prepareI() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runPhaseJ() {
        for (int i = 0; i < 1; i++) {
        }
        runPhaseM();
        new IndexTask().check();
    }

    public void runPhaseK() {
        for (int i = 0; i < 4; i++) {
        }
        runPhaseR();
        new TimingHelper().idleTwo();
    }

    public void runPhaseL() {
        for (int i = 0; i < 5; i++) {
        }
        runPhaseQ();
        new HeartbeatTask().send();
    }

    /**
     * Two runPhaseA calls give four runPhaseT calls, so runPhaseM gives 4 parse calls and 2
     * IndexTask.refresh calls.
     */
    public void runPhaseM() {
        for (int i = 0; i < 1; i++) {
        }
        runPhaseA();
        new IndexTask().refresh();
        runPhaseA();
        new IndexTask().refresh();
    }

    public void runPhaseN() {
        for (int i = 0; i < 4; i++) {
        }
        noOp();
        new IndexTask().load();
    }

    public void noOp() {
    }

    public void runPhaseP() {
        for (int i = 0; i < 3; i++) {
        }
        runPhaseC();
        new QueueTask().flush();
    }

    public void runPhaseQ() {
        for (int i = 0; i < 4; i++) {
        }
        // runPhaseJ runs the whole runPhaseM chain before ScheduleStubs.execute is called.
        runPhaseJ();
        new ScheduleStubs().execute();
    }

    public void runPhaseR() {
        for (int i = 0; i < 2; i++) {
        }
        runPhaseL();
        new RosterTask().execute();
    }

    public void runPhaseS() {
        for (int i = 0; i < 5; i++) {
        }
        runPhaseH();
        new AlarmScheduler().schedule();
    }

    public void runPhaseT() {
        for (int i = 0; i < 5; i++) {
        }
        prepareI();
        new FormParser().parse();
    }
}
