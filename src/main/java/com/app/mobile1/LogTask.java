package com.app.mobile1;

/**
 * Step of the start-up task chain; like its siblings, its steps do no work of their own.
 */
public class LogTask {

    public void runPrimary() {
    }

    public void runSecondary() {
    }

    public void compactLogs() {
    }

    public void execute() {
    }

    public void step() {
    }

    public void writeLog() {
    }
}
