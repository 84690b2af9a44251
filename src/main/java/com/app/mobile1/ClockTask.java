package com.app.mobile1;

/**
 * A step of the call chains that AvatarTask runs; it has no work of its own.
 */
public class ClockTask {

    public void step() {
    }
}
