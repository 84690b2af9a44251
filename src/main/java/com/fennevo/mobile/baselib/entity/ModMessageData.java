/*
 * Chains no-argument routines without returning values or touching fields. Each refresh or sync
 * method counts through an empty loop and calls another method of this class, once or twice. After
 * each such call it constructs a new entity from the same package and invokes one method on it.
 * Because methods ending in Twice repeat that pair, call counts multiply down the chains. The idle
 * methods at the bottom are the leaves and contain only a loop.
 */
package com.fennevo.mobile.baselib.entity;

public class ModMessageData {

    public int queueDepth = 39;
    public int batchSize = 42;
    public int ttlSeconds = 80;
    public int maxRetries = 24;
    public int bufferKb = 72;
    public int threadLimit = 89;
    public int pollIntervalMs = 79;
    public int timeoutSec = 78;
    public int levelCount = 6;
    public int windowWidth = 60;
    public int rowHeight = 17;
    public int tickRate = 58;
    public int colorIndex = 12;
    public int fadeSteps = 22;
    public int portOffset = 8;
    public int lineLimit = 37;

    /**
     * Empty body, so calling it leaves the field defaults above unchanged.
     */
    public void init() {
    }

    /**
     * Alternates spinIdleFour with drainVipBuffer, so the buffer call happens twice, each time on
     * its own new ExtStyleData instance.
     */
    public void refreshStyleCacheTwice() {
        for (int idx = 0; idx < 5; idx++) {  }
        spinIdleFour();
            new ExtStyleData().drainVipBuffer();
        spinIdleFour();
            new ExtStyleData().drainVipBuffer();
    }

    /**
     * Goes through refreshPlayerProfileTwice, which fans out to eight GenMessageData.runStylePass
     * calls (2 refreshProfileTools x 2 refreshPlayerState x 2 passes), before applyFilters runs
     * once.
     */
    public void refreshConfigSnapshot() {
        for (int idx = 0; idx < 5; idx++) {  }
        refreshPlayerProfileTwice();
            new GenConfigData().applyFilters();
    }

    /**
     * Reaches VipCoreEntity.flushFilterData through refreshBrowserStyle, refreshBrowserSession and
     * refreshCoreProfile. ExtBrowserData.idleTickG and then refreshBrowserCache run on the way
     * back out, and dispatchToolsUpdate runs last.
     */
    public void refreshToolsProfile() {
        for (int idx = 0; idx < 5; idx++) {  }
        refreshBrowserStyle();
            new VipToolsEntity().dispatchToolsUpdate();
    }

    public void refreshFilterRulesTwice() {
        for (int idx = 0; idx < 3; idx++) {  }
        refreshFilterRules();
            new AppFontData().chainTheme();
    }

    /**
     * Runs refreshThemeEntries first, which runs the whole refreshToolsProfile chain and then
     * ExtThemeData.cleanDetailEntries, and only afterwards calls cameraToolsSync.
     */
    public void refreshBrowserVerify() {
        for (int idx = 0; idx < 4; idx++) {  }
        refreshThemeEntries();
            new ExtBrowserData().cameraToolsSync();
    }

    public void refreshStyleCacheOnce() {
        for (int idx = 0; idx < 5; idx++) {  }
        refreshBrowserStyle();
            new ExtStyleData().closeAuthSession();
    }

    public void refreshBrowserCore() {
        for (int idx = 0; idx < 4; idx++) {  }
        refreshCoreProfile();
            new ExtBrowserData().appStoreSync();
    }

    public void syncUserAccountTwice() {
        for (int idx = 0; idx < 3; idx++) {  }
        pauseIdleTwo();
            new AuxSocketData().chainMessageStep();
        pauseIdleTwo();
            new AuxSocketData().chainMessageStep();
    }

    /**
     * Each syncPlayerStateTwice runs refreshVideoRecord twice. One call here therefore gives four
     * mapVideoUpdate calls, four refreshMessageState calls and two flushAuxSql calls, interleaved
     * in nesting order.
     */
    public void refreshMessageRecordTwice() {
        for (int idx = 0; idx < 5; idx++) {  }
        syncPlayerStateTwice();
            new AppMessageEntity().flushAuxSql();
        syncPlayerStateTwice();
            new AppMessageEntity().flushAuxSql();
    }

    /**
     * Shared by refreshHelperState and refreshPlayerStateTwice. Each call makes two
     * GenMessageData.runStylePass calls before BaseUserData.syncVideoChain.
     */
    public void refreshPlayerState() {
        for (int idx = 0; idx < 5; idx++) {  }
        refreshMessageBatchTwice();
            new BaseUserData().syncVideoChain();
    }

    /**
     * The chain runs refreshToolsRecordTwice, then refreshFontSettingsTwice, then
     * refreshPlayerStateTwice, and each step runs the next one twice. One call here therefore
     * reaches refreshPlayerState 16 times (2 x 2 x 2 x 2).
     */
    public void syncVideoRecordTwice() {
        for (int idx = 0; idx < 4; idx++) {  }
        refreshToolsRecordTwice();
            new BaseVideoEntity().idleTickG();
        refreshToolsRecordTwice();
            new BaseVideoEntity().idleTickG();
    }

    public void syncSocketSessionTwice() {
        for (int idx = 0; idx < 5; idx++) {  }
        refreshMapRecordRecursive();
            new AuxSocketData().chainStatusSync();
        refreshMapRecordRecursive();
            new AuxSocketData().chainStatusSync();
    }

    /**
     * Calls refreshPlayerProfileTwice twice, and each of those makes eight runStylePass calls. One
     * call here thus gives sixteen runStylePass calls and two spinIdle calls.
     */
    public void refreshColorPaletteTwice() {
        for (int idx = 0; idx < 3; idx++) {  }
        refreshPlayerProfileTwice();
            new GenColorEntity().spinIdle();
        refreshPlayerProfileTwice();
            new GenColorEntity().spinIdle();
    }

    public void refreshBrowserStyle() {
        for (int idx = 0; idx < 2; idx++) {  }
        refreshBrowserSession();
            new ExtBrowserData().refreshBrowserCache();
    }

    public void refreshCameraRecord() {
        for (int idx = 0; idx < 4; idx++) {  }
        refreshBrowserVerify();
            new BaseCameraEntity().syncVideoCamera();
    }

    /**
     * Calls refreshProfileTools twice, and each of those makes two refreshPlayerState calls via
     * refreshPlayerStateTwice. That gives four refreshPlayerState calls in all, split around the
     * first syncMessages.
     */
    public void refreshPlayerProfileTwice() {
        for (int idx = 0; idx < 2; idx++) {  }
        refreshProfileTools();
            new VipPlayerData().syncMessages();
        refreshProfileTools();
            new VipPlayerData().syncMessages();
    }

    public void refreshProfileTools() {
        for (int idx = 0; idx < 5; idx++) {  }
        refreshPlayerStateTwice();
            new ProToolsEntity().runMessagePass();
    }

    /**
     * Leaf of the browser chains: refreshBrowserCore and refreshBrowserSession both start here,
     * with a single idle pass before flushFilterData.
     */
    public void refreshCoreProfile() {
        for (int idx = 0; idx < 4; idx++) {  }
        pauseIdleOne();
            new VipCoreEntity().flushFilterData();
    }

    /**
     * Each refreshFilterRulesTwice reaches refreshProfileTools through refreshFilterRules. Each
     * half therefore makes two refreshPlayerState calls before its retryCameraLink.
     */
    public void refreshAuthTokenTwice() {
        for (int idx = 0; idx < 4; idx++) {  }
        refreshFilterRulesTwice();
            new ExtAuthData().retryCameraLink();
        refreshFilterRulesTwice();
            new ExtAuthData().retryCameraLink();
    }

    public void refreshMessageBatchTwice() {
        for (int idx = 0; idx < 2; idx++) {  }
        spinIdleFive();
            new GenMessageData().runStylePass();
        spinIdleFive();
            new GenMessageData().runStylePass();
    }

    public void refreshFontSettingsTwice() {
        for (int idx = 0; idx < 2; idx++) {  }
        refreshPlayerStateTwice();
            new AppFontData().chainCamera();
        refreshPlayerStateTwice();
            new AppFontData().chainCamera();
    }

    /**
     * Runs the full refreshBrowserVerify chain, via refreshToolsProfileOnce, before
     * syncMessageEntityTools. refreshToolsProfileTail wraps this and adds one more
     * dispatchToolsBatch.
     */
    public void refreshToolsConfig() {
        for (int idx = 0; idx < 2; idx++) {  }
        refreshToolsProfileOnce();
            new XmToolsData().syncMessageEntityTools();
    }

    public void refreshHelperState() {
        for (int idx = 0; idx < 4; idx++) {  }
        refreshPlayerState();
            new CoreHelperData().relayVictor();
    }

    public void refreshBrowserSession() {
        for (int idx = 0; idx < 2; idx++) {  }
        refreshCoreProfile();
            new ExtBrowserData().idleTickG();
    }

    public void refreshLoginSession() {
        for (int idx = 0; idx < 2; idx++) {  }
        refreshConfigSnapshot();
            new ProLoginEntity().publishMessages();
    }

    /**
     * Runs refreshConfigSnapshot twice at eight runStylePass calls each. One call here makes
     * sixteen runStylePass calls and two runRecurseJump calls.
     */
    public void refreshDetailRecord() {
        for (int idx = 0; idx < 1; idx++) {  }
        refreshConfigSnapshot();
            new AuxDetailEntity().runRecurseJump();
        refreshConfigSnapshot();
            new AuxDetailEntity().runRecurseJump();
    }

    public void refreshToolsProfileOnce() {
        for (int idx = 0; idx < 5; idx++) {  }
        refreshBrowserVerify();
            new VipToolsEntity().dispatchToolsMedia();
    }

    /**
     * Each refreshToolsProfileOnce walks the refreshBrowserVerify chain. The flushFilterData leaf
     * therefore runs twice, once before each warmUpShort.
     */
    public void refreshUserAccountTwice() {
        for (int idx = 0; idx < 2; idx++) {  }
        refreshToolsProfileOnce();
            new BaseUserData().warmUpShort();
        refreshToolsProfileOnce();
            new BaseUserData().warmUpShort();
    }

    public void refreshToolsRecordTwice() {
        for (int idx = 0; idx < 3; idx++) {  }
        refreshFontSettingsTwice();
            new VipToolsEntity().dispatchToolsBatch();
        refreshFontSettingsTwice();
            new VipToolsEntity().dispatchToolsBatch();
    }

    // Runs an idle step as its nested step
    public void refreshMapRecordRecursive() {
        for (int idx = 0; idx < 1; idx++) {  }
        pauseIdleOne();
            new ModMapEntity().idlePaddingA();
    }

    public void refreshMessageRecord() {
        for (int idx = 0; idx < 3; idx++) {  }
        pauseIdleFour();
            new AppMessageEntity().reloadFontState();
    }

    /**
     * Middle layer of most fan-outs in this class: two refreshPlayerState calls, each followed by
     * a fresh AppPlayerData.idleRound.
     */
    public void refreshPlayerStateTwice() {
        for (int idx = 0; idx < 2; idx++) {  }
        refreshPlayerState();
            new AppPlayerData().idleRound();
        refreshPlayerState();
            new AppPlayerData().idleRound();
    }

    public void refreshToolsProfileTail() {
        for (int idx = 0; idx < 2; idx++) {  }
        refreshToolsConfig();
            new VipToolsEntity().dispatchToolsBatch();
    }

    public void refreshCameraProfileTwice() {
        for (int idx = 0; idx < 5; idx++) {  }
        pauseIdleOne();
            new XmCameraEntity().userRelay();
        pauseIdleOne();
            new XmCameraEntity().userRelay();
    }

    /**
     * Each refreshVideoRecord ends in BaseVideoEntity.mapVideoUpdate. The two halves therefore
     * alternate mapVideoUpdate with refreshMessageState.
     */
    public void syncPlayerStateTwice() {
        for (int idx = 0; idx < 3; idx++) {  }
        refreshVideoRecord();
            new AppPlayerData().refreshMessageState();
        refreshVideoRecord();
            new AppPlayerData().refreshMessageState();
    }

    public void refreshFilterRules() {
        for (int idx = 0; idx < 5; idx++) {  }
        refreshProfileTools();
            new XmFilterData().runVipCoreQaPass();
    }

    public void refreshThemeEntries() {
        for (int idx = 0; idx < 4; idx++) {  }
        refreshToolsProfile();
            new ExtThemeData().cleanDetailEntries();
    }

    public void refreshVideoRecord() {
        for (int idx = 0; idx < 3; idx++) {  }
        pauseIdleTwo();
            new BaseVideoEntity().mapVideoUpdate();
    }

    public void refreshFontSettings() {
        for (int idx = 0; idx < 2; idx++) {  }
        pauseIdleFour();
            new AppFontData().chainPlayer();
    }

    /**
     * The idle methods from here down only count an empty loop to their bound and change no state.
     */
    public void spinIdleFour() {
        for (int idx = 0; idx < 4; idx++) {  }
    }

    public void spinIdleFive() {
        for (int idx = 0; idx < 5; idx++) {  }
    }

    public void pauseIdleTwo() {
        for (int idx = 0; idx < 2; idx++) {  }
    }

    public void pauseIdleTwoB() {
        for (int idx = 0; idx < 2; idx++) {  }
    }

    public void pauseIdleTwoC() {
        for (int idx = 0; idx < 2; idx++) {  }
    }

    public void pauseIdleFour() {
        for (int idx = 0; idx < 4; idx++) {  }
    }

    public void pauseIdleLong() {
        for (int idx = 0; idx < 5; idx++) {  }
    }

    public void pauseIdleOne() {
        for (int idx = 0; idx < 1; idx++) {  }
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void pollMessages() {
    }

    public void syncMessageQueue() {
    }
}
