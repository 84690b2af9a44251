package com.app.mobile1;

/**
 * Satisfies SimpleAction with a run() that does nothing.
 */
public class NoOpListener3 implements SimpleAction {
    @Override
    public void run() {
        // NoOp
    }
}
