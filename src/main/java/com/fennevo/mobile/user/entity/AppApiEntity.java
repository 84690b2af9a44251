package com.fennevo.mobile.user.entity;

/**
 * Helper of the user.entity classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class AppApiEntity {

    public void init() {
    }

    public void loopFiveTimes() {
    }

    public void loopFiveTimesB() {
    }

    public void loopFiveTimesC() {
    }

    public void loopOnce() {
    }

    public void loopThreeTimes() {
    }

    public void loopThreeTimesB() {
    }

    public void loopThreeTimesC() {
    }

    public void loopTwice() {
    }

    public void recurseComponent() {
    }

    public void recurseLogin() {
    }

    public void runApiStep() {
    }

    public void runChainA() {
    }

    public void runChainB() {
    }

    public void runChartPair() {
    }

    public void runChatPair() {
    }

    public void runCommonChain() {
    }

    public void runContactPair() {
    }

    public void runCoreChain() {
    }

    public void runCoreOnce() {
    }

    public void runDbLogin() {
    }

    public void runDevicePair() {
    }

    public void runDevicePairB() {
    }

    public void runExtensionChain() {
    }

    public void runImageChainB() {
    }

    public void runImageLocation() {
    }

    public void runImagePair() {
    }

    public void runLayoutPair() {
    }

    public void runListChain() {
    }

    public void runListPair() {
    }

    public void runLocationAux() {
    }

    public void runLocationPair() {
    }

    public void runLocationSplash() {
    }

    public void runMainPair() {
    }

    public void runMessageChain() {
    }

    public void runOrderChain() {
    }

    public void runPluginChain() {
    }

    public void runResultPair() {
    }

    public void runSettingChain() {
    }

    public void runSplashEntityChain() {
    }

    public void runSplashPair() {
    }

    public void runWebChain() {
    }

    public void runWebList() {
    }
}
