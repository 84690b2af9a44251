package com.app.mobile1;

/**
 * Each step runs a fixed-count loop on a local counter and keeps no state.
 */
public class TokenTask {
    public void execute() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refresh() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void warmUp() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void rebuildTokens() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void closeTokens() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
