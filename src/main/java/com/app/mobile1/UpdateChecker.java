package com.app.mobile1;

/**
 * Each step runs a fixed-count loop on a local counter and keeps no state.
 */
public class UpdateChecker {
    public void check() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void verify() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refresh() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void recheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void start() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkForUpdate() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkForUpdates() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runPrimary() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSecondary() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runCheck() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runFollowUp() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
