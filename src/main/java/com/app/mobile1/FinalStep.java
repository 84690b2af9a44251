package com.app.mobile1;

/**
 * A step of the call chains; it has no work of its own.
 */
public class FinalStep {

    public void execute() {
    }
}
