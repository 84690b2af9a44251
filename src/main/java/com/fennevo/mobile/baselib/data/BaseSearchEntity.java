/*
 * Holds a set of public integer settings with hex defaults, plus driver methods that chain work
 * across other objects. Most composite methods first call a helper on this instance, then create a
 * new collaborator such as ModEditData, ExtNetworkEntity or XmCacheEntity and call one method on
 * it. Some do this pair once and others do it twice. Helpers nest, so one top-level call fans out:
 * runTextCycle reaches XmCacheEntity.spinIdleA four times through runFileShort and runCacheCycle.
 * Collaborators are created per call and never stored, so the only state an instance keeps between
 * calls is these fields.
 */
package com.fennevo.mobile.baselib.data;

public class BaseSearchEntity {

    /**
     * Every instance starts with these defaults. The fields are public and non-final, so callers
     * can change them on any one instance without affecting others.
     */
    public int retryLimit = 0x18;
    public int batchSize = 0x03;
    public int maxDepth = 0x04;
    public int initialOffset = 0x00;
    public int pageSize = 0x15;
    public int timeoutSeconds = 0x28;
    public int refreshInterval = 0x29;
    public int minScore = 0x0F;
    public int maxResults = 0x31;
    public int priorityLevel = 0x43;
    public int cacheCapacity = 0x56;
    public int thresholdHigh = 0x41;
    public int thresholdLow = 0x42;
    public int delayMillis = 0x2D;
    public int bufferSize = 0x3E;
    public int retryDelay = 0x07;
    public int queueLimit = 0x60;

    public void runEditOnce() {
        for (int i = 0x00; i < 0x01; i++) {

        }
        idleOnceB();
        new ModEditData().runDeviceConfigRound();
    }

    /**
     * Runs runNetworkLong first, which calls ExtNetworkEntity.syncCoreEntries twice, and only then
     * calls ModResultData.resultGuideSync once.
     */
    public void runResultOnce() {
        for (int i = 0x00; i < 0x01; i++) {

        }
        runNetworkLong();
        new ModResultData().resultGuideSync();
    }

    public void runNetworkShort() {
        for (int i = 0x00; i < 0x05; i++) {

        }
        idleFourTimes();
        new ExtNetworkEntity().idleWaitLongest();
    }

    /**
     * Two idle-then-runTeamRounds pairs, each on its own ModEditData instance, so nothing this
     * side carries over between the two rounds.
     */
    public void runEditCycle() {
        for (int i = 0x00; i < 0x05; i++) {

        }
        idleFourTimes();
        new ModEditData().runTeamRounds();
        idleFourTimes();
        new ModEditData().runTeamRounds();
    }

    public void runProTeamCycle() {
        for (int i = 0x00; i < 0x03; i++) {

        }
        idleFiveTimesB();
        new ProTeamEntity().idleBeat();
        idleFiveTimesB();
        new ProTeamEntity().idleBeat();
    }

    public void idleThreeTimes() {
        for (int i = 0x00; i < 0x03; i++) {

        }
    }

    public void recurseTwice() {
        for (int i = 0x00; i < 0x02; i++) {

        }
        idleThreeTimes();
        new XmTeamData().runTeamRound();
        idleThreeTimes();
        new XmTeamData().runTeamRound();
    }

    /**
     * Each runCacheCycle here calls XmCacheEntity.spinIdleA twice, so one call reaches spinIdleA
     * four times and ExtProfileData.idleWaitMid twice, interleaved in that order.
     */
    public void runProfileCycle() {
        for (int i = 0x00; i < 0x04; i++) {

        }
        runCacheCycle();
        new ExtProfileData().idleWaitMid();
        runCacheCycle();
        new ExtProfileData().idleWaitMid();
    }

    public void runTextCycle() {
        for (int i = 0x00; i < 0x04; i++) {

        }
        runFileShort();
        new ModTextData().textResultSync();
        runFileShort();
        new ModTextData().textResultSync();
    }

    public void runTextOnce() {
        for (int i = 0x00; i < 0x01; i++) {

        }
        runTextShort();
        new ModTextData().recurseTextCommon();
        runTextShort();
        new ModTextData().recurseTextCommon();
    }

    public void runCacheCycle() {
        for (int i = 0x00; i < 0x05; i++) {

        }
        pollFourTimes();
        new XmCacheEntity().spinIdleA();
        pollFourTimes();
        new XmCacheEntity().spinIdleA();
    }

    /**
     * Runs the ExtNetworkEntity.idleWaitLongest chain inside runNetworkShort before
     * ExtToolsData.refreshChatTwice. Reordering the two calls would change which collaborator runs
     * first.
     */
    public void runSyncOnce() {
        for (int i = 0x00; i < 0x04; i++) {

        }
        runNetworkShort();
        new ExtToolsData().refreshChatTwice();
    }

    /**
     * Each runEditOnce calls ModEditData.runDeviceConfigRound, so this alternates a device-config
     * round and an XmTeamData.runTeamRound, twice each.
     */
    public void runTeamCycle() {
        for (int i = 0x00; i < 0x03; i++) {

        }
        runEditOnce();
        new XmTeamData().runTeamRound();
        runEditOnce();
        new XmTeamData().runTeamRound();
    }

    public void runCacheShort() {
        for (int i = 0x00; i < 0x01; i++) {

        }
        // This is the deepest chain here: runProfileLong runs runNetworkShort twice. One call
        // therefore creates two ExtNetworkEntity and two ExtProfileData objects before the final
        // XmCacheEntity.idleMedium.
        runProfileLong();
        new XmCacheEntity().idleMedium();
    }

    public void runAudioCycle() {
        for (int i = 0x00; i < 0x02; i++) {

        }
        idleFiveTimes();
        new ExtAudioEntity().refreshAudioAndModel();
        idleFiveTimes();
        new ExtAudioEntity().refreshAudioAndModel();
    }

    /**
     * Shared by runTextCycle and runNetworkCycle. Any change here doubles in each of them, since
     * both call it twice.
     */
    public void runFileShort() {
        for (int i = 0x00; i < 0x01; i++) {

        }
        runCacheCycle();
        new AuxFileEntity().spinFive();
    }

    public void runTextShort() {
        for (int i = 0x00; i < 0x01; i++) {

        }
        idleFiveTimes();
        new ModTextData().textEditApply();
    }

    public void runNetworkCycle() {
        for (int i = 0x00; i < 0x03; i++) {

        }
        runFileShort();
        new ExtNetworkEntity().resetModelConfig();
        runFileShort();
        new ExtNetworkEntity().resetModelConfig();
    }

    public void runProfileLong() {
        for (int i = 0x00; i < 0x05; i++) {

        }
        runNetworkShort();
        new ExtProfileData().fetchMediaTokens();
        runNetworkShort();
        new ExtProfileData().fetchMediaTokens();
    }

    public void pollFourTimes() {
        for (int i = 0x00; i < 0x04; i++) {

        }
    }

    /**
     * Each runEditCycle calls runTeamRounds twice, so one call makes four runTeamRounds calls and
     * two rebuildDetailTwice calls.
     */
    public void runDetailCycle() {
        for (int i = 0x00; i < 0x02; i++) {

        }
        runEditCycle();
        new AuxFileEntity().rebuildDetailTwice();
        runEditCycle();
        new AuxFileEntity().rebuildDetailTwice();
    }

    public void idleOnceB() {
        for (int i = 0x00; i < 0x01; i++) {

        }
    }

    public void idleOnce() {
        for (int i = 0x00; i < 0x01; i++) {

        }
    }

    public void idleFiveTimes() {
        for (int i = 0x00; i < 0x05; i++) {

        }
    }

    public void idleFourTimes() {
        for (int i = 0x00; i < 0x04; i++) {

        }
    }

    public void runNetworkLong() {
        for (int i = 0x00; i < 0x03; i++) {

        }
        idleFiveTimesB();
        new ExtNetworkEntity().syncCoreEntries();
        idleFiveTimesB();
        new ExtNetworkEntity().syncCoreEntries();
    }

    /**
     * Alternates runEditOnce and VipSqlEntity.runContactChain. Each chain call gets a new
     * VipSqlEntity, so the two calls share no instance state.
     */
    public void runVipCycle() {
        for (int i = 0x00; i < 0x05; i++) {

        }
        runEditOnce();
        new VipSqlEntity().runContactChain();
        runEditOnce();
        new VipSqlEntity().runContactChain();
    }

    public void runIdleTwoTimes() {
        for (int i = 0x00; i < 0x04; i++) {

        }
    }

    public void idleFiveTimesB() {
        for (int i = 0x00; i < 0x05; i++) {

        }
    }

    /**
     * Same shape as runDetailCycle, with ExtHelpEntity.runHelpChainDelta after each runEditCycle,
     * giving four runTeamRounds calls per call.
     */
    public void runHelpCycle() {
        for (int i = 0x00; i < 0x01; i++) {

        }
        runEditCycle();
        new ExtHelpEntity().runHelpChainDelta();
        runEditCycle();
        new ExtHelpEntity().runHelpChainDelta();
    }

    public void init() {
    }

    public void runOrderCycle() {
    }

    public void runSearchCycle() {
    }

    public void runResultCycle() {
    }

    public void idleSearchStep() {
    }

    public void refreshSearchCache() {
    }

    public void runSearchPass() {
    }

    public void runSearchRound() {
    }

    public void refreshSearchIndex() {
    }

    public void runSearchStep() {
    }
}
