package com.app.mobile1;

/**
 * A step of the idle call chains: each method returns without work.
 */
public class HistoryWorker {

    public void save() {
    }

    public void trim() {
    }
}
