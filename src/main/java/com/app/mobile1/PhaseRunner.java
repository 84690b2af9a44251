package com.app.mobile1;

/**
 * Filler steps that the call chains run; each changes no state.
 */
public class PhaseRunner {
    public void runPhase() {
    }

    public void runPhaseTask() {
    }

    public void runStageA() {
    }

    public void runStageC() {
    }

    public void runStageF() {
    }

    public void runStageJ() {
    }

    public void runStageL() {
    }

    public void runStageP() {
    }

    public void runTaskI() {
    }

    public void runTaskJ() {
    }

    public void runTaskN() {
    }

    public void runTaskU() {
    }

    public void runTaskX() {
    }

    public void runTaskZ() {
    }
}
