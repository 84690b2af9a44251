/*
 * Chains stage methods that call one another and then call a method on a fresh instance of another
 * entity class. Every loop here ends in a semicolon, so its body is empty and the following calls
 * run once. Many paths meet in runExtSplashStage, which runs runImageStage, and so
 * recurseChartStage, before loading the splash info. runDeviceStage and runComponentStage both
 * pass through it, and runLayoutStage, runChatSync and runProStageTwice reach it through
 * runComponentStage.
 */
package com.fennevo.mobile.user.entity;

/**
 * VIP启动页数据
 * VIP Splash Data
 */
public class VipSplashData {

    public int splashSlot01 = 45;
    public int splashSlot02 = 58;
    public int splashSlot03 = 39;
    public int splashSlot04 = 27;
    public int splashSlot05 = 59;
    public int splashSlot06 = 71;
    public int splashSlot07 = 36;
    public int splashSlot08 = 1;
    public int splashSlot09 = 1;
    public int splashSlot10 = 16;
    public int splashSlot11 = 63;
    public int splashSlot12 = 33;
    public int splashSlot13 = 55;
    public int splashSlot14 = 39;
    public int splashSlot15 = 73;
    public int splashSlot16 = 74;

    public void runMessageStage() { for (int i = 0; i < 4; i++);
        runLocationStage(); new ExtMessageEntity().syncImageChain(); }

    /**
     * waitStage only runs its empty loop, so this stage amounts to one syncExtComponent call.
     */
    public void runCoreStage() { for (int i = 0; i < 2; i++);
        waitStage(); new ProCoreData().syncExtComponent(); }

    public void idleStage() { for (int i = 0; i < 5; i++); }

    public void runDeviceStage() { for (int i = 0; i < 2; i++);
        runExtSplashStage(); new BaseDeviceData().syncVipRights(); }

    public void runLayoutStage() { for (int i = 0; i < 2; i++);
        runComponentStage(); new CoreLayoutData().syncLocationLayout(); }

    public void runProStageTwice() { for (int i = 0; i < 1; i++);
        runComponentStage(); new ProCoreData().drainXmExtension();
        runComponentStage(); new ProCoreData().drainXmExtension(); }

    public void pauseStage() { for (int i = 0; i < 4; i++); }

    /**
     * Two passes through runComponentStage, each reaching recurseChartStage. One call therefore
     * makes four loopThreeTimes calls and two saveDevice calls.
     */
    public void runChatSync() { for (int i = 0; i < 5; i++);
        runComponentStage(); new ExtChatEntity().saveDevice();
        runComponentStage(); new ExtChatEntity().saveDevice(); }

    /**
     * Each runProStageTwice makes two component passes, so one call makes four passes in all. That
     * gives eight loopThreeTimes calls, four drainXmExtension calls and two runVideoStage calls.
     */
    public void runVideoStageTwice() { for (int i = 0; i < 1; i++);
        runProStageTwice(); new VipVideoEntity().runVideoStage();
        runProStageTwice(); new VipVideoEntity().runVideoStage(); }

    public void runDbStage() { for (int i = 0; i < 3; i++);
        holdStage(); new CoreDbData().syncOrderData(); }

    public void waitStage() { for (int i = 0; i < 2; i++); }

    public void holdStage() { for (int i = 0; i < 2; i++); }

    public void init() { }

    public void runLayoutSync() { for (int i = 0; i < 4; i++);
        tickStage(); new CoreLayoutData().syncMessageChain(); }

    /**
     * Used by runMessageStage and runSplashPairTwice, so the log call always comes before their
     * own call.
     */
    public void runLocationStage() { for (int i = 0; i < 1; i++);
        holdStage(); new AppLocationEntity().runLogOnce(); }

    public void tickStage() { for (int i = 0; i < 1; i++); }

    // Holds between the two chart loops.
    public void recurseChartStage() { for (int i = 0; i < 3; i++);
        holdStage(); new ModChartEntity().loopThreeTimes();
        holdStage(); new ModChartEntity().loopThreeTimes(); }

    public void runVideoLoopStage() { for (int i = 0; i < 2; i++);
        holdStage(); new VipVideoEntity().idleVideoLoop(); }

    /**
     * Pauses before each of the two loopThreeTimesC calls, each made on a separate AppApiEntity.
     */
    public void runApiLoad() { for (int i = 0; i < 2; i++);
        pauseStage(); new AppApiEntity().loopThreeTimesC();
        pauseStage(); new AppApiEntity().loopThreeTimesC(); }

    public void runSplashPairTwice() { for (int i = 0; i < 3; i++);
        runLocationStage(); new AppApiEntity().runSplashPair();
        runLocationStage(); new AppApiEntity().runSplashPair(); }

    public void runComponentStage() { for (int i = 0; i < 3; i++);
        runExtSplashStage(); new ExtComponentData().idleTickE(); }

    /**
     * Runs both chart loops first, then the VIP module sync. runExtSplashStage relies on this
     * before loading the splash info.
     */
    public void runImageStage() { for (int i = 0; i < 2; i++);
        recurseChartStage(); new VipImageEntity().spinThreeSyncVipModule(); }

    public void runExtSplashStage() { for (int i = 0; i < 4; i++);
        runImageStage(); new ExtSplashData().loadInfoSplash(); }

    public void runSplashSync() {
    }

    public void runVideoSync() {
    }

    public void runImageSync() {
    }

    public void runLayoutRefresh() {
    }

    public void runDeviceInfoStage() {
    }

    public void settleStage() {
    }

    public void flushStage() {
    }

    public void runCoreSync() {
    }

    public void runApiRefresh() {
    }
}
