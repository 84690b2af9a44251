/*
 * Chains stage methods that call one another and then call one method on a fresh instance of
 * another entity class, so nothing carries over from one call to the next. Every loop in this
 * class ends in a semicolon. Its body is therefore empty, and the statements after it run once
 * rather than once per pass. holdStage, pauseStage and idleStage only run such a loop. The larger
 * stages compose them: runApiStage reaches recurseChatStage through runCommonStage.
 */
package com.fennevo.mobile.user.entity;

/**
 * VIP插件实体
 * VIP Plugin Entity
 */
public class VipPluginEntity {

    public int pluginSlot01 = 49;
    public int pluginSlot02 = 50;
    public int pluginSlot03 = 60;
    public int pluginSlot04 = 69;
    public int pluginSlot05 = 28;
    public int pluginSlot06 = 99;
    public int pluginSlot07 = 1;
    public int pluginSlot08 = 2;
    public int pluginSlot09 = 41;
    public int pluginSlot10 = 35;
    public int pluginSlot11 = 91;
    public int pluginSlot12 = 43;
    public int pluginSlot13 = 93;
    public int pluginSlot14 = 25;
    public int pluginSlot15 = 19;
    public int pluginSlot16 = 11;
    public int pluginSlot17 = 56;
    public int pluginSlot18 = 77;

    /**
     * Pauses, then loads the image cache on a new VipImageEntity. runSplashStageTwice runs this
     * stage before each of its two splash refreshes.
     */
    public void runImageStage() { for (int i = 0; i < 1; i++);
        pauseStage(); new VipImageEntity().loadImageCache(); }

    /**
     * Each half runs runApiStage, which reaches recurseChatStage through runCommonStage. One call
     * therefore makes four syncChatHistory calls and two playVideoPair calls, in that interleaved
     * order.
     */
    public void runVideoStageTwice() { for (int i = 0; i < 1; i++);
        runApiStage(); new VipVideoEntity().playVideoPair();
        runApiStage(); new VipVideoEntity().playVideoPair(); }

    /**
     * holdStage only spins its empty loop, so the device sync is the only effect here.
     * runSettingStageTwice and runLayoutStage both build on this stage.
     */
    public void runDeviceStage() { for (int i = 0; i < 1; i++);
        holdStage(); new ProDeviceData().syncDeviceInfo(); }

    /**
     * The device and setting syncs alternate: syncDeviceInfo, syncSettingPair, syncDeviceInfo,
     * syncSettingPair.
     */
    public void runSettingStageTwice() { for (int i = 0; i < 4; i++);
        runDeviceStage(); new AuxSettingData().syncSettingPair();
        runDeviceStage(); new AuxSettingData().syncSettingPair(); }

    /**
     * Runs both chat history syncs of recurseChatStage before loading common data, so the chat
     * sync always comes first.
     */
    public void runCommonStage() { for (int i = 0; i < 4; i++);
        recurseChatStage(); new AuxCommonData().loadCommonData(); }

    public void refreshCommonStage() { for (int i = 0; i < 4; i++);
        pauseStage(); new AuxCommonData().refreshCommonState(); }

    // Idles before each chat history sync.
    public void recurseChatStage() { for (int i = 0; i < 4; i++);
        idleStage(); new ExtChatEntity().syncChatHistory();
        idleStage(); new ExtChatEntity().syncChatHistory(); }

    /**
     * Used by runVideoStageTwice. Each call yields two chat syncs, then one common data load, then
     * runLayoutPair.
     */
    public void runApiStage() { for (int i = 0; i < 2; i++);
        runCommonStage(); new AppApiEntity().runLayoutPair(); }

    public void init() { }

    /**
     * The device sync comes before the splash state sync. refreshImageStage runs this whole chain
     * before it refreshes the image list.
     */
    public void runLayoutStage() { for (int i = 0; i < 5; i++);
        runDeviceStage(); new CoreLayoutData().syncSplashState(); }

    public void refreshImageStage() { for (int i = 0; i < 2; i++);
        runLayoutStage(); new VipImageEntity().refreshImageList(); }

    public void holdStage() { for (int i = 0; i < 4; i++); }

    /**
     * runCommonStage precedes each relayCoreMain, so one call makes four syncChatHistory calls and
     * two loadCommonData calls.
     */
    public void runExtensionStageTwice() { for (int i = 0; i < 5; i++);
        runCommonStage(); new XmExtensionEntity().relayCoreMain();
        runCommonStage(); new XmExtensionEntity().relayCoreMain(); }

    public void runSplashStageTwice() { for (int i = 0; i < 2; i++);
        runImageStage(); new ModSplashEntity().refreshSplashState();
        runImageStage(); new ModSplashEntity().refreshSplashState(); }

    public void runCoreStageTwice() { for (int i = 0; i < 5; i++);
        pauseStage(); new AppApiEntity().runCoreOnce();
        pauseStage(); new AppApiEntity().runCoreOnce(); }

    public void pauseStage() { for (int i = 0; i < 4; i++); }

    public void idleStage() { for (int i = 0; i < 3; i++); }

    public void runLayoutImageStage() {
    }

    public void runSplashStage() {
    }

    public void runApiSyncStage() {
    }

    public void runChatStage() {
    }

    public void runSettingStage() {
    }

    public void syncPluginState() {
    }

    public void runCommonRefresh() {
    }

    public void waitStage() {
    }
}
