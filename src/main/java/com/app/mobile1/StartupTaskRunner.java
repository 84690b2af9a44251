package com.app.mobile1;

/**
 * Runs the work that waits for the main screen. No part of the app queues any, so runAll has
 * nothing to run.
 */
public class StartupTaskRunner {

    private static final StartupTaskRunner INSTANCE = new StartupTaskRunner();

    public static StartupTaskRunner getInstance() {
        return INSTANCE;
    }

    public void runAll() {
    }
}
