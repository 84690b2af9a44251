package com.app.mobile1;

/**
 * Each step runs a counting loop with an empty body; no state is kept between calls.
 */
public class WorkloadRunner2 {

    public void runBatch() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runBatchB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runBatchH() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runBatchL() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runBatchM() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runBatchO() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runNext() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runWorkload() {
        for (int i = 0; i < 4; i++) {}
    }
}
