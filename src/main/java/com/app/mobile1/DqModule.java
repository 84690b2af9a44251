package com.app.mobile1;

/**
 * A step of the call chains; it has no work of its own.
 */
public class DqModule {

    public void apply() {
    }

    public void execute() {
    }

    public void runStep() {
    }

    public void runModule() {
    }
}
