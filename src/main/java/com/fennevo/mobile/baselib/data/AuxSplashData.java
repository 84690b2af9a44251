/*
 * Bundles small routines that other classes call after init. Each routine runs a short local
 * counting loop and then calls other routines here or methods on freshly created sibling objects,
 * so one call can branch into a wide tree. Methods keep no state between calls and share none
 * through fields. Many of the later methods have empty bodies.
 */
package com.fennevo.mobile.baselib.data;

public class AuxSplashData {
    /**
     * The body is empty, so calling init first sets up nothing the other methods rely on.
     */
    public void init() {
    }

    public void spinIdleTwo() {
        int iter = 0;
        // The counter is local and thrown away; spinIdleTwo, spinIdleThree and spinIdleFive all
        // run this same three-pass loop and return nothing.
        while (iter < 3) {
            iter++;
        }
    }

    public void spinIdleThree() {
        int iter = 0;
        while (iter < 3) {
            iter++;
        }
    }

    public void refreshAndSync() {
        int iter = 0;
        while (iter < 3) {
            iter++;
        }
        // cycleChatSetup calls rebootDeviceState twice, and each of those calls applyConfigState
        // twice, so this line yields four applyConfigState calls.
        cycleChatSetup();
        new XmTeamData().chainTextIdle();
    }

    public void syncOrderChain() {
        int iter = 0;
        while (iter < 5) {
            iter++;
        }
        relayAudioChain();
        new GenOrderEntity().runAudioSync();
    }

    public void syncEditChain() {
        int iter = 0;
        while (iter < 2) {
            iter++;
        }
        relayAudioChain();
        new XmEditEntity().syncEditState();
    }

    public void rebuildTeamTwice() {
        int iter = 0;
        while (iter < 1) {
            iter++;
        }
        // Each rebootDeviceState call pauses twice through GenDeviceData, so this method makes
        // four pauseBriefly calls.
        rebootDeviceState();
        new ProTeamEntity().idleFive();
        rebootDeviceState();
        new ProTeamEntity().idleFive();
    }

    public void spinIdleFive() {
        int iter = 0;
        while (iter < 3) {
            iter++;
        }
    }

    public void relayAudioChain() {
        int iter = 0;
        while (iter < 5) {
            iter++;
        }
        // Each notifyChatState call runs tickOnce and then a new AppChatEntity's
        // processNetworkSync; syncOrderChain and syncEditChain both go through this method.
        notifyChatState();
        new ExtAudioEntity().syncTokenState();
        notifyChatState();
        new ExtAudioEntity().syncTokenState();
    }

    public int retryLimitA = 40;

    public int retryLimitB = 70;

    public void pollTeamStatus() {
        int iter = 0;
        while (iter < 4) {
            iter++;
        }
        // refreshDataPipeline also reaches this method, so each refreshDataPipeline call ends with
        // a relayImageOnce on a new ProTeamEntity.
        spinIdleThree();
        new ProTeamEntity().relayImageOnce();
    }

    public void loadImageState() {
        int iter = 0;
        while (iter < 1) {
            iter++;
        }
        spinIdleThree();
        new XmImageData().loadImageData();
    }

    public int pollIntervalA = 48;

    public int pollIntervalB = 10;

    public int batchSizeA = 79;

    public int batchSizeB = 28;

    public int timeoutSecondsA = 65;

    public int offsetA = 0;

    public int limitA = 99;

    public int limitB = 75;

    public int delayA = 49;

    public int delayB = 6;

    public void notifyChatState() {
        int iter = 0;
        while (iter < 1) {
            iter++;
        }
        tickOnce();
        new AppChatEntity().processNetworkSync();
    }

    public void cycleChatSetup() {
        int iter = 0;
        while (iter < 1) {
            iter++;
        }
        rebootDeviceState();
        new AppChatEntity().pauseShort();
        rebootDeviceState();
        new AppChatEntity().pauseShort();
    }

    public void tickOnce() {
        int idx = 0;
        while (idx < 1) {
            idx++;
        }
    }

    public void refreshDataPipeline() {
        int count = 0;
        while (count < 3) {
            count++;
        }
        pollTeamStatus();
        new BaseDataData().runCacheChainC();
    }

    public int maxRetriesA = 70;

    public void resyncGuideState() {
        int loopIdx = 0;
        while (loopIdx < 1) {
            loopIdx++;
        }
        // The two cycleChatSetup calls lead to four rebootDeviceState calls and eight
        // applyConfigState calls in all.
        cycleChatSetup();
        new ExtGuideData().runStepThreeAlt();
        cycleChatSetup();
        new ExtGuideData().runStepThreeAlt();
    }

    public int maxRetriesB = 27;

    public int thresholdA = 51;

    public int thresholdB = 60;

    public int capacityA = 95;

    public void rebootDeviceState() {
        int loopIdx = 0;
        while (loopIdx < 4) {
            loopIdx++;
        }
        // Each call builds new objects, so nothing carries over between the two passes.
        applyConfigState();
        new GenDeviceData().pauseBriefly();
        applyConfigState();
        new GenDeviceData().pauseBriefly();
    }

    public void reviewTeamState() {
        int idx2 = 0;
        while (idx2 < 1) {
            idx2++;
        }
        cycleChatSetup();
        new ProTeamEntity().syncImageBatch();
    }

    public void checkTeamState() {
        int counter = 0;
        while (counter < 1) {
            counter++;
        }
        cycleChatSetup();
        new XmTeamData().processTeamData();
    }

    public void applyConfigState() {
        int cnt = 0;
        while (cnt < 2) {
            cnt++;
        }
        tickOnce();
        // This is the endpoint that most chains here reach, by way of rebootDeviceState.
        new ModConfigEntity().applyOrderConfig();
    }

    public void runComponentSetup() {
        int pass = 0;
        while (pass < 1) {
            pass++;
        }
        // Running the pipeline twice means two pollTeamStatus calls and two new BaseDataData
        // instances.
        refreshDataPipeline();
        new BaseComponentData().reloadTeamAuxState();
        refreshDataPipeline();
        new BaseComponentData().reloadTeamAuxState();
    }

    /**
     * This method and every method after it have empty bodies, so calling them has no effect.
     */
    public void syncSplashState() {
    }

    public void refreshSplashCache() {
    }

    public void validateSplashConfig() {
    }

    public void loadSplashImages() {
    }

    public void resetSplashTimer() {
    }

    public void updateSplashLayout() {
    }

    public void prepareSplashData() {
    }

    public void checkSplashExpiry() {
    }

    public void clearSplashQueue() {
    }

    public void applySplashTheme() {
    }

    public void fetchSplashList() {
    }

    public void countSplashViews() {
    }

    public void cacheSplashResult() {
    }

    public void flushSplashLog() {
    }

    public void buildSplashModel() {
    }

    public void prepareSplash() {
    }

    public void refreshSplashState() {
    }

    public void finishSplashCycle() {
    }

    public void loadSplashConfig() {
    }

    public void syncSplashCache() {
    }

    public void updateSplashTheme() {
    }

    public void bindSplashView() {
    }

    public void cacheSplashImage() {
    }

    public void applySplashLayout() {
    }

    public void checkSplashReady() {
    }

    public void trackSplashShown() {
    }

    public void scheduleSplashTask() {
    }

    public void validateSplashData() {
    }
}
