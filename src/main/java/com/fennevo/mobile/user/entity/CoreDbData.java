package com.fennevo.mobile.user.entity;

/**
 * Helper of the user.entity classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class CoreDbData {

    public void init() {
    }

    public void idleOnce() {
    }

    public void loadChartEntities() {
    }

    public void loadVipModule() {
    }

    public void spinFive() {
    }

    public void syncAuxCommon() {
    }

    public void syncChartData() {
    }

    public void syncCoreLayout() {
    }

    public void syncExtChat() {
    }

    public void syncExtMessages() {
    }

    public void syncGenInfo() {
    }

    public void syncLayoutData() {
    }

    public void syncModLogin() {
    }

    public void syncOrderData() {
    }

    public void syncProDeviceInfo() {
    }

    public void syncProDevices() {
    }

    public void syncVipModuleStatus() {
    }
}
