/*
 * Builds splash-screen steps from nested local helpers and calls on new collaborator instances.
 * loadDeviceSplash is the innermost step, and loadLoginSplash, loadInfoSplash, refreshServerSplash
 * and refreshChatSplash each wrap the step before. A call higher in that stack therefore repeats
 * everything beneath it.
 */
package com.fennevo.mobile.user.entity;

public class ExtSplashData {

    public int splashDelay = 6;
    public int fadeDuration = 58;
    public int holdDuration = 55;
    public int skipDelay = 76;
    public int frameCount = 2;
    public int logoWidth = 87;
    public int logoHeight = 88;
    public int imageQuality = 96;
    public int loadAttempts = 6;
    public int bannerHeight = 73;
    public int timeoutLimit = 97;
    public int cacheLimit = 94;
    public int startIndex = 0;
    public int fadeSteps = 90;
    public int displayMs = 40;

    public void syncSplashImages() {
        for (int i = 0; i < 3; i++) {}
        loadLoginSplash();
        new AuxImageEntity().updateDeviceBase();
    }

    /**
     * loadDeviceSplash finishes its idleTickFive call before loginModuleTwice runs.
     * syncSplashImages and loadInfoSplash both build on this.
     */
    public void loadLoginSplash() {
        for (int i = 0; i < 5; i++) {}
        loadDeviceSplash();
        new ModLoginData().loginModuleTwice();
    }

    public void refreshServerSplash() {
        for (int i = 0; i < 3; i++) {}
        loadInfoSplash();
        new AppServerEntity().chainCoreData();
        loadInfoSplash();
        new AppServerEntity().chainCoreData();
    }

    /**
     * idleTickK returns at once, so this is one idleTickFive call on a new ProDeviceData.
     */
    public void loadDeviceSplash() {
        for (int i = 0; i < 4; i++) {}
        idleTickK();
        new ProDeviceData().idleTickFive();
    }

    public void syncSplashBatch() {
        for (int i = 0; i < 5; i++) {}
        refreshChatSplash();
        new AppApiEntity().runListPair();
    }

    public void idleTickJ() {
        for (int i = 0; i < 1; i++) {}
        return;
    }

    public void init() {
        return;
    }

    public void idleTickK() {
        for (int i = 0; i < 1; i++) {}
        return;
    }

    public void syncVipImageSplash() {
        for (int i = 0; i < 4; i++) {}
        loadDeviceSplash();
        new VipImageEntity().runComponentRefreshTwice();
    }

    /**
     * Worked count: two refreshServerSplash calls, each with two loadInfoSplash calls, give four
     * loadLoginSplash and four loadDeviceSplash passes. They also give four chainCoreData calls
     * and two ExtChatEntity.syncBase calls. syncSplashBatch runs this once before runListPair.
     */
    public void refreshChatSplash() {
        for (int i = 0; i < 4; i++) {}
        refreshServerSplash();
        new ExtChatEntity().syncBase();
        refreshServerSplash();
        new ExtChatEntity().syncBase();
    }

    public void loadInfoSplash() {
        for (int i = 0; i < 4; i++) {}
        loadLoginSplash();
        new GenInfoData().reloadVipVideos();
    }

    public void refreshSplashState() {
    }

    public void refreshSplashCache() {
    }

    public void prepareSplash() {
    }
}
