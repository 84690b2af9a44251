package com.app.mobile1;

/**
 * A step of the call chains that the privacy screen runs; it has no work of its own.
 */
public class RosterTask {

    public void execute() {
    }

    public void runRosterTask() {
    }

    public void step() {
    }

    public void update() {
    }
}
