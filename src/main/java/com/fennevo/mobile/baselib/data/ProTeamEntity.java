/*
 * Holds a set of public int settings and a web of methods; most of them run a short counting loop
 * and then call other methods of this class and of sibling classes, each sibling on a freshly
 * created instance. Inside this class the calls form chains that end without looping back. For
 * example, relayVipStatus leads to relayEdit, relayChatOnce, relayResultBatch and relayHeartbeat,
 * which stops at idleBeat and an ExtProfileData call. Many methods make their pair of calls twice,
 * so the number of calls multiplies down a chain. The activity calls init and then a few entry
 * points such as syncTokenBatch, tickSearchStatus and syncToolBatch.
 */
package com.fennevo.mobile.baselib.data;

public class ProTeamEntity {
    /**
     * Each new instance starts with these literal values, and because they are public, callers can
     * overwrite them per instance.
     */
    public int retryCount = 81;
    public int pageSize = 63;
    public int timeoutSec = 84;
    public int batchSize = 98;
    public int maxItems = 39;
    public int cacheDays = 26;
    public int pollMs = 90;
    public int sessionLimit = 26;
    public int queueDepth = 64;
    public int spanLimit = 85;
    public int threadCount = 36;

    /**
     * The activity calls this right after construction, before any other method.
     */
    public void init() {
    }

    /**
     * Worked count: each relayVipStatus call reaches the chain's end once, so this method creates
     * two each of XmEditEntity, VipStatusData, ModResultData, AppChatEntity and ExtProfileData,
     * plus two ProTokenEntity instances.
     */
    public void syncTokenBatch() {
        for (int i = 0; i < 2; i++) {
        }
        relayVipStatus();
        new ProTokenEntity().syncModModel();
        relayVipStatus();
        new ProTokenEntity().syncModModel();
    }

    public void relayResultBatch() {
        for (int i = 0; i < 2; i++) {
        }
        relayHeartbeat();
        new ModResultData().resultGuideSync();
    }

    /**
     * This is the end of the relay chain in this class: it calls only idleBeat and one
     * ExtProfileData method, never another relay method.
     */
    public void relayHeartbeat() {
        for (int i = 0; i < 5; i++) {
        }
        idleBeat();
        new ExtProfileData().refreshTokenLocation();
    }

    /**
     * Each of the two syncLocationOnce calls runs refreshComponentBatch, and that runs
     * relayVipStatus twice, so one call here reaches relayVipStatus four times.
     */
    public void syncNetworkBatch() {
        for (int i = 0; i < 1; i++) {
        }
        syncLocationOnce();
        new ExtNetworkEntity().refreshChatHistory();
        syncLocationOnce();
        new ExtNetworkEntity().refreshChatHistory();
    }

    public void syncToolsRelay() {
        for (int i = 0; i < 3; i++) {
        }
        relayChatOnce();
        new ExtToolsData().refreshXmEdit();
    }

    /**
     * The two syncWidgetBatch calls reach idleBeat four times in total, and the method creates
     * four AuxWidgetEntity and two ExtToolsData instances.
     */
    public void syncToolBatch() {
        for (int i = 0; i < 2; i++) {
        }
        syncWidgetBatch();
        new ExtToolsData().refreshModelChat();
        syncWidgetBatch();
        new ExtToolsData().refreshModelChat();
    }

    public void idleTriple() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Called once by the activity's loadSessionDbStatus and twice on each syncAudioBatch call.
     */
    public void tickSearchStatus() {
        for (int i = 0; i < 3; i++) {
        }
        relayVipStatus();
        new BaseSearchEntity().runEditOnce();
    }

    /**
     * Starts the longest chain in this class: relayEdit, relayChatOnce, relayResultBatch,
     * relayHeartbeat, with one new sibling object created at each step.
     */
    public void relayVipStatus() {
        for (int i = 0; i < 2; i++) {
        }
        relayEdit();
        new VipStatusData().runConfigFlow();
    }

    public void relayEdit() {
        for (int i = 0; i < 5; i++) {
        }
        relayChatOnce();
        new XmEditEntity().runEditCycle();
    }

    /**
     * This calls relayResultBatch, so it must never be called from relayResultBatch or
     * relayHeartbeat, or the calls would recurse without end.
     */
    public void relayChatOnce() {
        for (int i = 0; i < 1; i++) {
        }
        relayResultBatch();
        new AppChatEntity().spinIdleFour();
    }

    public void relayAppChat() {
        for (int i = 0; i < 3; i++) {
        }
        syncImageBatch();
        new AppChatEntity().processCommonBatch();
    }

    /**
     * Fan-out: two syncLocationBatch calls, each with two syncMediaBatch calls, each with two
     * syncDeviceBatch calls, each with two relayMediaOnce calls, give 16 relayMediaOnce calls and
     * 8 GenDeviceData instances.
     */
    public void syncImageBatch() {
        for (int i = 0; i < 4; i++) {
        }
        syncLocationBatch();
        new XmImageData().runImageCycle();
        syncLocationBatch();
        new XmImageData().runImageCycle();
    }

    public void syncLocationBatch() {
        for (int i = 0; i < 4; i++) {
        }
        syncMediaBatch();
        new ModLocationEntity().chatOrderSync();
        syncMediaBatch();
        new ModLocationEntity().chatOrderSync();
    }

    public void syncMediaBatch() {
        for (int i = 0; i < 1; i++) {
        }
        syncDeviceBatch();
        new ProMediaData().runIdleTwoThenDevice();
        syncDeviceBatch();
        new ProMediaData().runIdleTwoThenDevice();
    }

    /**
     * Each call reaches idleThree twice and creates two ProMediaData and two GenDeviceData
     * instances.
     */
    public void syncDeviceBatch() {
        for (int i = 0; i < 1; i++) {
        }
        relayMediaOnce();
        new GenDeviceData().runTeamCycle();
        relayMediaOnce();
        new GenDeviceData().runTeamCycle();
    }

    public void relayMediaOnce() {
        for (int i = 0; i < 3; i++) {
        }
        idleThree();
        new ProMediaData().runIdleFourThenModel();
    }

    public void relayInfoChain() {
        for (int i = 0; i < 2; i++) {
        }
        relayAppChat();
        new ExtInfoEntity().idleWait();
    }

    public void relayOrderBatch() {
        for (int i = 0; i < 5; i++) {
        }
        relayHeartbeat();
        new AppOrderEntity().busyWaitH();
    }

    public void syncWidgetBatch() {
        for (int i = 0; i < 1; i++) {
        }
        idleBeat();
        new AuxWidgetEntity().measureChildren();
        idleBeat();
        new AuxWidgetEntity().measureChildren();
    }

    public void idleBeat() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Runs syncTokenBatch twice, so it reaches relayVipStatus four times and creates four
     * ProTokenEntity instances.
     */
    public void syncEditBatch() {
        for (int i = 0; i < 2; i++) {
        }
        syncTokenBatch();
        new ModEditData().runBaseDataRound();
        syncTokenBatch();
        new ModEditData().runBaseDataRound();
    }

    public void retryChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleBeat();
        new ModModelEntity().modelGuideSync();
    }

    public void runModelRounds() {
        for (int i = 0; i < 5; i++) {
        }
        idleThree();
        new ModEditData().runSqlRounds();
    }

    public void pollToolsOnce() {
        for (int i = 0; i < 4; i++) {
        }
        idleQuad();
        new ExtToolsData().refreshChatPair();
    }

    public void bindVipCache() {
        for (int i = 0; i < 1; i++) {
        }
        relayCacheSync();
        new VipEntityData().runGuideFileChain();
    }

    /**
     * Through syncWidgetBatch, each call reaches idleBeat twice before the XmCacheEntity call.
     */
    public void relayCacheSync() {
        for (int i = 0; i < 2; i++) {
        }
        syncWidgetBatch();
        new XmCacheEntity().idleLong();
    }

    public void syncModelBatch() {
        for (int i = 0; i < 1; i++) {
        }
        relayVipStatus();
        new ExtModelEntity().runCacheRounds();
        relayVipStatus();
        new ExtModelEntity().runCacheRounds();
    }

    public void idleQuad() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void chainSplashData() {
        for (int i = 0; i < 5; i++) {
        }
        relayEdit();
        new AuxSplashData().cycleChatSetup();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runIdleEditRounds() {
        for (int i = 0; i < 1; i++) {
        }
        idleQuad();
        new ModEditData().runDeviceRounds();
    }

    public void flushSqlBatch() {
        for (int i = 0; i < 1; i++) {
        }
        idlePair();
        new VipSqlEntity().runConfigChain();
        idlePair();
        new VipSqlEntity().runConfigChain();
    }

    public void idlePair() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each tickSearchStatus call reaches relayVipStatus once, so this method runs the full relay
     * chain twice.
     */
    public void syncAudioBatch() {
        for (int i = 0; i < 4; i++) {
        }
        tickSearchStatus();
        new ExtAudioEntity().applyVipContact();
        tickSearchStatus();
        new ExtAudioEntity().applyVipContact();
    }

    public void relayChatTwice() {
        for (int i = 0; i < 5; i++) {
        }
        relayResultBatch();
        new AppChatEntity().processSyncBatch();
    }

    public void idleDouble() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pollWebBatch() {
        for (int i = 0; i < 1; i++) {
        }
        retryChain();
        new ExtWebData().loadSettings();
    }

    /**
     * Each relayChatTwice call runs relayResultBatch, so one call here reaches relayHeartbeat
     * twice and creates two ExtProfileData instances through that path, plus two more directly.
     */
    public void relayProfileBatch() {
        for (int i = 0; i < 4; i++) {
        }
        relayChatTwice();
        new ExtProfileData().runProfileRound();
        relayChatTwice();
        new ExtProfileData().runProfileRound();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void relayImageOnce() {
        for (int i = 0; i < 3; i++) {
        }
        idleTrio();
        new XmImageData().runImageStep();
    }

    public void refreshComponentBatch() {
        for (int i = 0; i < 2; i++) {
        }
        relayVipStatus();
        new BaseComponentData().syncSessionState();
        relayVipStatus();
        new BaseComponentData().syncSessionState();
    }

    public void idleTrio() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncEditOnce() {
        for (int i = 0; i < 1; i++) {
        }
        syncLocationBatch();
        new XmEditEntity().runEditStep();
        syncLocationBatch();
        new XmEditEntity().runEditStep();
    }

    public void syncCommonBatch() {
        for (int i = 0; i < 2; i++) {
        }
        syncLocationBatch();
        new XmCommonData().refreshOrderDetail();
        syncLocationBatch();
        new XmCommonData().refreshOrderDetail();
    }

    public void syncGuideBatch() {
        for (int i = 0; i < 5; i++) {
        }
        syncToolsRelay();
        new ExtGuideData().runStepFour();
        syncToolsRelay();
        new ExtGuideData().runStepFour();
    }

    public void syncLocationOnce() {
        for (int i = 0; i < 2; i++) {
        }
        refreshComponentBatch();
        new ModLocationEntity().recurseExtConfig();
    }

    public void spinThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadTeamGrid() {
    }

    public void syncTeamGrid() {
    }

    public void refreshTeamGrid() {
    }

    public void syncTeamState() {
    }

    public void flushTeamGrid() {
    }

    public void applyTeamGrid() {
    }

    public void refreshTeamState() {
    }

    public void relayStyleOnce() {
    }

    public void refreshTeamEntry() {
    }

    public void syncProfileBatch() {
    }

    public void runTeamBatch() {
    }

    public void runTeamStep() {
    }
}
