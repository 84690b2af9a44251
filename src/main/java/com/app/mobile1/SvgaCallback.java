package com.app.mobile1;

/**
 * Events of an SVGA play. Every method does nothing unless overridden, so a listener overrides
 * only the events it needs.
 */
public class SvgaCallback {

    public void onStep(int frame, double percentage) {
    }

    public void onPause() {
    }

    public void onFinished() {
    }
}
