package com.app.mobile1;

/**
 * Filler steps that the call chains run; each changes no state.
 */
public class QueryWorker {
    public void query() {
    }

    public void execute() {
    }

    public void cancel() {
    }
}
