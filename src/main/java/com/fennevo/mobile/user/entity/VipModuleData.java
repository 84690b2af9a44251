/*
 * Builds a tree of synchronous call chains. Most run methods count through a short loop, call one
 * or two other methods of this class, then create a new object of another class and call one
 * method on it, often repeating that pair twice. The pause and spin methods are the leaves.
 * Because many chains call their inner chain twice, one call near the top multiplies into many
 * calls at the bottom. Every collaborator object is created at the call site and not kept, so
 * calls share no state through this class.
 */
package com.fennevo.mobile.user.entity;

public class VipModuleData {
    public int firstValue = 3;
    public int secondValue = 17;
    public int thirdValue = 40;
    public int fourthValue = 95;
    public int fifthValue = 65;
    public int sixthValue = 89;
    public int seventhValue = 77;
    public int eighthValue = 53;
    public int ninthValue = 34;
    public int tenthValue = 24;
    public int eleventhValue = 88;
    public int twelfthValue = 18;

    /**
     * Has nothing to set up, and no method here depends on it having run before the others.
     */
    public void init() {
    }

    /**
     * Runs the video chain and an AppLocationEntity refresh twice, in that order. Each
     * runVideoSync goes through runServerPairSync, which reaches invokeSettingOnce 4 times, so one
     * call here makes 2 × 4 = 8 invokeSettingOnce calls besides the 2 refreshes.
     */
    public void runLocationVideoSync() {
        int i = 0; 
        while (i < 5) {
            i++; 
        }
        runVideoSync();
        new AppLocationEntity().invokeLocationRefresh();
        runVideoSync();
        new AppLocationEntity().invokeLocationRefresh();
    }

    /**
     * Alternates the five-count pause with a new ModLoginData check for two rounds; runMainSync
     * reaches both checks through here before its CoreMainData step.
     */
    public void runLoginSync() {
        int i = 0; 
        while (i < 1) {
            i++; 
        }
        pauseFive();
        new ModLoginData().loginMessageCheck();
        pauseFive();
        new ModLoginData().loginMessageCheck();
    }

    /**
     * The splash-image chain runs before the ModOrderData contact sync. Because runResultSync
     * calls this, every runCommonSync call ends up here as well.
     */
    public void runOrderSync() {
        int i = 0; 
        while (i < 2) {
            i++; 
        }
        runSplashImageSync();
        new ModOrderData().syncCoreContactTwice();
    }

    public void runChartSync() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        runCoreLoopSync();
        new ModChartEntity().refreshAllCharts();
    }

    /**
     * runLocationHomeSync calls runServerSync twice, and each of those runs the splash-image
     * chain. One home sync therefore makes 2 runLocationStage and 2 invokeMainChain calls before
     * AuxHomeEntity loads.
     */
    public void runHomeSync() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        runLocationHomeSync();
        new AuxHomeEntity().loadBaseResults();
    }

    public void runSplashSync() {
        int i = 0; 
        while (i < 1) {
            i++; 
        }
        runVideoSplashSync();
        new VipSplashData().flushStage();
    }

    public void runCommonSync() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        runResultSync();
        new AuxCommonData().chainDeviceKvh();
    }

    /**
     * A leaf: it counts to five and returns without touching any field or calling anything.
     */
    public void spinFiveTimes() {
        int i = 0; 
        while (i < 5) {
            i++; 
        }
        return;
    }

    public void runApiSync() {
        int i = 0; 
        while (i < 4) {
            i++; 
        }
        pauseTwice();
        new AppApiEntity().runLocationAux();
    }

    public void runAboutSync() {
        int i = 0; 
        while (i < 2) {
            i++; 
        }
        runDbSync();
        new GenInfoData().refreshProDevice();
    }

    public void runServerLocationSync() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        pauseThreeTimes();
        new AppLocationEntity().invokeSettingOnce();
        pauseThreeTimes();
        new AppLocationEntity().invokeSettingOnce();
    }

    public void runServerSync() {
        int i = 0; 
        while (i < 1) {
            i++; 
        }
        runSplashImageSync();
        new AppServerEntity().chainChatEntity();
    }

    /**
     * Each runHomeDeviceSync runs runHomeSync, which makes 2 runLocationStage calls. Two rounds
     * here give 4 runLocationStage calls and 2 runChartPair calls.
     */
    public void runApiLocationSync() {
        int i = 0; 
        while (i < 1) {
            i++; 
        }
        runHomeDeviceSync();
        new AppApiEntity().runChartPair();
        runHomeDeviceSync();
        new AppApiEntity().runChartPair();
    }

    /**
     * Worked fan-out: runSettingMessageSync → 2 runLayoutLocationSync → 4 runLayoutSync → 8
     * runImageHomeSync → 16 runCommonSync. Two rounds here reach runCommonSync 32 times, and each
     * of those walks runResultSync and runOrderSync down to the splash-image chain.
     */
    public void runMessageSync() {
        int i = 0; 
        while (i < 2) {
            i++; 
        }
        runSettingMessageSync();
        new ExtMessageEntity().sendSplashMessage();
        runSettingMessageSync();
        new ExtMessageEntity().sendSplashMessage();
    }

    public void runLocationHomeSync() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        runServerSync();
        new AppLocationEntity().invokeMainChain();
        runServerSync();
        new AppLocationEntity().invokeMainChain();
    }

    public void pauseThreeTimes() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        return;
    }

    /**
     * Shares the runServerPairSync prefix with runVideoSync. The CoreDbData step runs only after
     * both server-location rounds return.
     */
    public void runDbSync() {
        int i = 0; 
        while (i < 5) {
            i++; 
        }
        runServerPairSync();
        new CoreDbData().syncVipModuleStatus();
    }

    public void runVideoSync() {
        int i = 0; 
        while (i < 2) {
            i++; 
        }
        runServerPairSync();
        new VipVideoEntity().syncVideoEntity();
    }

    public void runResultSync() {
        int i = 0; 
        while (i < 5) {
            i++; 
        }
        runOrderSync();
        new BaseResultData().runModuleCheck();
    }

    /**
     * Two rounds, each running the splash-image chain before AppApiEntity.runChainB. Both
     * runDeviceSync and runLoginApiSync start with this method.
     */
    public void runApiImageSync() {
        int i = 0; 
        while (i < 4) {
            i++; 
        }
        runSplashImageSync();
        new AppApiEntity().runChainB();
        runSplashImageSync();
        new AppApiEntity().runChainB();
    }

    public void runDeviceSync() {
        int i = 0; 
        while (i < 4) {
            i++; 
        }
        runApiImageSync();
        new ProDeviceData().bindCoreMain();
    }

    /**
     * Each runCoreSync walks runVideoLocationSync → runVideoSync → runServerPairSync, which makes
     * 4 invokeSettingOnce calls. The two rounds here make 8 of them.
     */
    public void runImageMainSync() {
        int i = 0; 
        while (i < 2) {
            i++; 
        }
        runCoreSync();
        new VipImageEntity().runComponentRefreshTwice();
        runCoreSync();
        new VipImageEntity().runComponentRefreshTwice();
    }

    public void runSettingSync() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        pauseFive();
        new AuxSettingData().retryImage();
        pauseFive();
        new AuxSettingData().retryImage();
    }

    /**
     * Leaf pause used between the repeated collaborator calls in runLoginSync and runSettingSync,
     * and before the ProCoreData step in runCoreLoopSync.
     */
    public void pauseFive() {
        int i = 0; 
        while (i < 5) {
            i++; 
        }
        return;
    }

    public void spinFiveRounds() {
        int i = 0; 
        while (i < 5) {
            i++; 
        }
        return;
    }

    public void runImageSync() {
        int i = 0; 
        while (i < 1) {
            i++; 
        }
        pauseFourTimes();
        new VipImageEntity().spinTwoSyncChat();
        pauseFourTimes();
        new VipImageEntity().spinTwoSyncChat();
    }

    public void runSplashImageSync() {
        int i = 0; 
        while (i < 4) {
            i++; 
        }
        pauseFourTimes();
        new VipSplashData().runLocationStage();
    }

    public void runMainSync() {
        int i = 0; 
        while (i < 5) {
            i++; 
        }
        runLoginSync();
        new CoreMainData().pauseTwo();
    }

    /**
     * Leaf pause that both runImageSync and runSplashImageSync call before their collaborator
     * step.
     */
    public void pauseFourTimes() {
        int i = 0; 
        while (i < 4) {
            i++; 
        }
        return;
    }

    public void runLayoutSync() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        runImageHomeSync();
        new CoreLayoutData().idleTwoTimes();
        runImageHomeSync();
        new CoreLayoutData().idleTwoTimes();
    }

    public void pauseTwice() {
        int i = 0; 
        while (i < 2) {
            i++; 
        }
        return;
    }

    public void runChartMainSync() {
        int i = 0; 
        while (i < 2) {
            i++; 
        }
        runFontSync();
        new ModChartEntity().splashCheck();
    }

    public void runVideoSplashSync() {
        int i = 0; 
        while (i < 5) {
            i++; 
        }
        runImageHomeSync();
        new VipVideoEntity().refreshVideoEntity();
    }

    public void runHomeDeviceSync() {
        int i = 0; 
        while (i < 1) {
            i++; 
        }
        runHomeSync();
        new BaseDeviceData().sendVideoInfo();
    }

    public void runCoreSync() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        runVideoLocationSync();
        new ProCoreData().syncAuxImage();
    }

    public void runChartCoreSync() {
        int i = 0; 
        while (i < 2) {
            i++; 
        }
        runChartMainSync();
        new ProCoreData().scheduleLocationUpdate();
    }

    /**
     * Each runLayoutLocationSync runs runLayoutSync twice. With two rounds here, that is 4
     * runLayoutSync, 8 runImageHomeSync and 16 runCommonSync calls per call of this method.
     */
    public void runSettingMessageSync() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        runLayoutLocationSync();
        new AuxSettingData().waitLoop();
        runLayoutLocationSync();
        new AuxSettingData().waitLoop();
    }

    public void runLayoutLocationSync() {
        int i = 0; 
        while (i < 4) {
            i++; 
        }
        runLayoutSync();
        new AppLocationEntity().invokeVipSplash();
        runLayoutSync();
        new AppLocationEntity().invokeVipSplash();
    }

    public void runChartLoginSync() {
        int i = 0; 
        while (i < 3) {
            i++; 
        }
        runImageHomeSync();
        new ModChartEntity().videoCheck();
        runImageHomeSync();
        new ModChartEntity().videoCheck();
    }

    public void runLoginApiSync() {
        int i = 0; 
        while (i < 5) {
            i++; 
        }
        runApiImageSync();
        new ModLoginData().loginSqlTwice();
    }

    public void runComponentSync() {
        int i = 0; 
        while (i < 4) {
            i++; 
        }
        runSettingMessageSync();
        new ExtComponentData().refreshModulesApi();
        runSettingMessageSync();
        new ExtComponentData().refreshModulesApi();
    }

    /**
     * Shared by runDbSync and runVideoSync. It runs two rounds of runServerLocationSync plus a
     * server sync, and each round makes 2 invokeSettingOnce calls, so 4 in total.
     */
    public void runServerPairSync() {
        int i = 0; 
        while (i < 2) {
            i++; 
        }
        runServerLocationSync();
        new AppServerEntity().syncServerEntity();
        runServerLocationSync();
        new AppServerEntity().syncServerEntity();
    }

    public void runCoreLoopSync() {
        int i = 0; 
        while (i < 4) {
            i++; 
        }
        pauseFive();
        new ProCoreData().bindDeviceMain();
    }

    /**
     * Where the layout, video-splash and chart-login chains meet. Each call runs runCommonSync
     * twice, so it makes 2 runResultSync calls.
     */
    public void runImageHomeSync() {
        int i = 0; 
        while (i < 1) {
            i++; 
        }
        runCommonSync();
        new VipImageEntity().spinThreeComponentYj();
        runCommonSync();
        new VipImageEntity().spinThreeComponentYj();
    }

    /**
     * Part of the chain runChartCoreSync → runChartMainSync → runFontSync → runAboutSync →
     * runDbSync → runServerPairSync. Each outer step runs only after every inner step has
     * returned.
     */
    public void runFontSync() {
        int i = 0; 
        while (i < 4) {
            i++; 
        }
        runAboutSync();
        new CoreFontEntity().syncAppServer();
    }

    public void runMainImageSync() {
        int i = 0; 
        while (i < 1) {
            i++; 
        }
        runImageMainSync();
        new CoreMainData().syncLoginMain();
    }

    /**
     * Runs the full video chain, including the server-pair prefix, before VipVideoEntity loads.
     * runCoreSync relies on this order.
     */
    public void runVideoLocationSync() {
        int i = 0; 
        while (i < 5) {
            i++; 
        }
        runVideoSync();
        new VipVideoEntity().loadVideoEntity();
    }

    public void runLocationSync() {
    }

    public void loadModuleList() {
    }

    public void syncModuleState() {
    }

    public void refreshModuleCache() {
    }

    public void refreshModuleState() {
    }

    public void runDetailSync() {
    }
}
