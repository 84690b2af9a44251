package com.app.mobile1;

/**
 * Each step runs a counting loop with an empty body; no state is kept between calls.
 */
public class WorkloadRunner {

    public void checkpoint() {
        for (int i = 0; i < 1; i++) {}
    }

    public void commitBatch() {
        for (int i = 0; i < 2; i++) {}
    }

    public void finishRound() {
        for (int i = 0; i < 3; i++) {}
    }

    public void flushQueue() {
        for (int i = 0; i < 4; i++) {}
    }

    public void noopWait() {
        for (int i = 0; i < 1; i++) {}
    }

    public void pollSensors() {
        for (int i = 0; i < 2; i++) {}
    }

    public void refreshBatch() {
        for (int i = 0; i < 3; i++) {}
    }

    public void resolveTasks() {
        for (int i = 0; i < 4; i++) {}
    }

    public void scheduleFetch() {
        for (int i = 0; i < 1; i++) {}
    }

    public void signalReady() {
        for (int i = 0; i < 2; i++) {}
    }

    public void syncRecords() {
        for (int i = 0; i < 3; i++) {}
    }

    public void validateInput() {
        for (int i = 0; i < 4; i++) {}
    }
}
