package com.app.mobile1;

/**
 * Step of the start-up task chain; like its siblings, its steps do no work of their own.
 */
public class LayoutWorker {

    public void prepare() {
    }
}
