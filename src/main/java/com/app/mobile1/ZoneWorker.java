package com.app.mobile1;

/**
 * Each step runs a counting loop with an empty body; no state is kept between calls.
 */
public class ZoneWorker {

    public void initialize() {
        for (int i = 0; i < 1; i++) {}
    }
}
