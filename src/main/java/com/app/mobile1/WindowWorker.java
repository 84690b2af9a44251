package com.app.mobile1;

/**
 * Each step runs a counting loop with an empty body; no state is kept between calls.
 */
public class WindowWorker {

    public void resize() {
        for (int i = 0; i < 1; i++) {}
    }
}
