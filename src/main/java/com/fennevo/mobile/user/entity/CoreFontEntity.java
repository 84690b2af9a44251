package com.fennevo.mobile.user.entity;

/**
 * Helper of the user.entity classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class CoreFontEntity {

    public void init() {
    }

    public void applyFont() {
    }

    public void cacheFont() {
    }

    public void idleFive() {
    }

    public void idleFour() {
    }

    public void idleOne() {
    }

    public void idleThree() {
    }

    public void loadFont() {
    }

    public void parseFont() {
    }

    public void pauseThree() {
    }

    public void releaseFont() {
    }

    public void syncAppApiState() {
    }

    public void syncAppServer() {
    }

    public void syncCoreContact() {
    }

    public void syncCoreSqlFont() {
    }

    public void syncFontLocal() {
    }

    public void syncModChartState() {
    }

    public void syncProDeviceFont() {
    }

    public void syncVipVideoFont() {
    }

    public void waitThree() {
    }
}
