package com.app.mobile1;

/**
 * Each step runs a fixed-count loop on a local counter and keeps no state.
 */
public class IndexTask {
    public void execute() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void build() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void check() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refresh() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void load() {
        for (int i = 0; i < 6; i++) {
        }
    }
}
