package com.fennevo.mobile.user.entity;

/**
 * Helper of the user.entity classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class CoreMainData {

    public void init() {
    }

    public void pauseFour() {
    }

    public void pauseOne() {
    }

    public void pauseTwo() {
    }

    public void stallFive() {
    }

    public void syncApiImage() {
    }

    public void syncApiMain() {
    }

    public void syncAuxCommonMain() {
    }

    public void syncComponentData() {
    }

    public void syncComponentDeep() {
    }

    public void syncComponentMain() {
    }

    public void syncContactMain() {
    }

    public void syncDeviceDeep() {
    }

    public void syncExtMessageMain() {
    }

    public void syncExtensionMain() {
    }

    public void syncFontMain() {
    }

    public void syncImageChainMain() {
    }

    public void syncImageMain() {
    }

    public void syncImageMainB() {
    }

    public void syncListChain() {
    }

    public void syncListMain() {
    }

    public void syncLoginMain() {
    }

    public void syncLoginResult() {
    }

    public void syncModuleMain() {
    }

    public void syncOrderLayoutMain() {
    }

    public void syncOrderMain() {
    }

    public void syncPluginMain() {
    }

    public void syncProCoreMain() {
    }

    public void syncResultChain() {
    }

    public void syncResultMain() {
    }

    public void syncSettingMain() {
    }

    public void syncSqlMain() {
    }

    public void syncVipImageDeep() {
    }

    public void syncVipImageMain() {
    }

    public void syncVipImageResult() {
    }

    public void syncVipPluginMain() {
    }

    public void syncVipPluginWindow() {
    }
}
