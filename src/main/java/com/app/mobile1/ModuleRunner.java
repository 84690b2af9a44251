package com.app.mobile1;

/**
 * A step of the chain calls; it has no work of its own.
 */
public class ModuleRunner {

    public void runModule() {
    }
}
