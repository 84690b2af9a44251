/*
 * A container of public int settings with fixed defaults, plus a network of methods. Each method
 * calls another method of this class, then calls one method on a newly created instance of a
 * sibling class. No state is shared between calls: every step makes its own objects, so a method's
 * effect is just the ordered list of sibling calls its chain reaches. Chains run innermost first.
 * For example, refreshModelRecord reaches refreshModelEntity and warmupModelIdle before its own
 * ModModelEntity call. "Twice" and "Pair" methods repeat a whole sub-chain, which multiplies the
 * calls further down.
 */
package com.fennevo.mobile.baselib.data;

public class ExtToolsData {
    /**
     * The fields are public and mutable, and init() does not reset them. A value changed by a
     * caller therefore stays on that instance.
     */
    public int timeoutMs = 60;
    public int retryCount = 17;
    public int pageLimit = 15;
    public int batchSize = 64;
    public int maxDepth = 13;
    public int cacheCapacity = 91;
    public int queueLimit = 18;
    public int threadCount = 40;
    public int sampleRate = 32;
    public int windowSize = 42;
    public int bufferSize = 67;
    public int maxRows = 47;
    public int delayMs = 74;
    public int historyLimit = 97;
    public int pollIntervalMs = 90;
    public int maxItems = 33;
    public int hashSeed = 91;
    public int levelCount = 18;

    public void init() {
    }

    /**
     * First runs the full refreshModelRecord chain (ExtModelEntity.runOrderRounds, then
     * ModModelEntity.modelLoginSync), and only then ExtNetworkEntity.pauseBriefly.
     */
    public void pollNetworkEntity() {
        for (int cycle = 0; cycle < 3; cycle++) {
        }
        refreshModelRecord();
        ExtNetworkEntity entity = new ExtNetworkEntity();
        entity.pauseBriefly();
    }

    /**
     * Two identical rounds, each rerunning the whole refreshModelRecord chain and then
     * refreshTokenStatus on a separate ExtConfigEntity. That makes two runOrderRounds, two
     * modelLoginSync and two refreshTokenStatus calls in total.
     */
    public void refreshRecordTokenTwice() {
        for (int cycle = 0; cycle < 5; cycle++) {
        }
        refreshModelRecord();
        ExtConfigEntity entity = new ExtConfigEntity();
        entity.refreshTokenStatus();
        refreshModelRecord();
        ExtConfigEntity another = new ExtConfigEntity();
        another.refreshTokenStatus();
    }

    /**
     * Order of sibling calls: ExtModelEntity.runOrderRounds (through refreshModelEntity), then
     * ModModelEntity.modelLoginSync. Many methods here build on this chain.
     */
    public void refreshModelRecord() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
        refreshModelEntity();
        ModModelEntity entity = new ModModelEntity();
        entity.modelLoginSync();
    }

    public void warmupModelIdle() {
        for (int cycle = 0; cycle < 1; cycle++) {
        }
    }

    public void refreshModelEntity() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
        warmupModelIdle();
        ExtModelEntity entity = new ExtModelEntity();
        entity.runOrderRounds();
    }

    /**
     * Each round goes loadLoginAux, then syncAuxFile, then refreshModelEntity. So one round calls
     * ExtModelEntity.runOrderRounds, AuxFileEntity.chatTwice, AppLoginData.startDeviceSync and
     * AppSearchEntity.startDetailSync, and the method makes four calls per round, eight in total.
     */
    public void refreshSearchTwice() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
        loadLoginAux();
        AppSearchEntity entity = new AppSearchEntity();
        entity.startDetailSync();
        loadLoginAux();
        AppSearchEntity another = new AppSearchEntity();
        another.startDetailSync();
    }

    public void loadLoginAux() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
        syncAuxFile();
        AppLoginData entity = new AppLoginData();
        entity.startDeviceSync();
    }

    public void syncAuxFile() {
        for (int cycle = 0; cycle < 3; cycle++) {
        }
        refreshModelEntity();
        AuxFileEntity entity = new AuxFileEntity();
        entity.chatTwice();
    }

    /**
     * The deepest chain in the class. Sibling calls run in this order:
     * ExtModelEntity.runOrderRounds, BaseDataData.runFileChainB, ModModelEntity.idleModelOne,
     * BaseComponentData.runComponentCycle, ModUserEntity.recurseUserConfig, and finally
     * BaseDataData.runCacheChainD.
     */
    public void loadBaseCascade() {
        for (int cycle = 0; cycle < 1; cycle++) {
        }
        loadUserModel();
        BaseDataData entity = new BaseDataData();
        entity.runCacheChainD();
    }

    public void loadUserModel() {
        for (int cycle = 0; cycle < 3; cycle++) {
        }
        loadComponentCascade();
        ModUserEntity entity = new ModUserEntity();
        entity.recurseUserConfig();
    }

    public void loadComponentCascade() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
        refreshUserCascade();
        BaseComponentData entity = new BaseComponentData();
        entity.runComponentCycle();
    }

    /**
     * Runs loadBaseData first, so ExtModelEntity.runOrderRounds and BaseDataData.runFileChainB
     * both come before ModModelEntity.idleModelOne.
     */
    public void refreshUserCascade() {
        for (int cycle = 0; cycle < 5; cycle++) {
        }
        loadBaseData();
        ModModelEntity entity = new ModModelEntity();
        entity.idleModelOne();
    }

    public void loadBaseData() {
        for (int cycle = 0; cycle < 5; cycle++) {
        }
        refreshModelEntity();
        BaseDataData entity = new BaseDataData();
        entity.runFileChainB();
    }

    /**
     * Reuses loadBaseData, so the VIP setup step always runs after runOrderRounds and
     * runFileChainB.
     */
    public void loadVipData() {
        for (int cycle = 0; cycle < 5; cycle++) {
        }
        loadBaseData();
        VipAppData entity = new VipAppData();
        entity.finishVipAppSetup();
    }

    public void syncVipStatus() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
        refreshModelEntity();
        VipStatusData entity = new VipStatusData();
        entity.runToolsChain();
    }

    /**
     * Goes through syncAuxAndChat, then refreshUserCascade, then loadBaseData. The sibling calls
     * are runOrderRounds, runFileChainB, idleModelOne, AuxFileEntity.fetchSearchResult, then
     * XmCacheEntity.syncExtConfig.
     */
    public void refreshCacheEntity() {
        for (int cycle = 0; cycle < 5; cycle++) {
        }
        syncAuxAndChat();
        XmCacheEntity entity = new XmCacheEntity();
        entity.syncExtConfig();
    }

    public void syncAuxAndChat() {
        for (int cycle = 0; cycle < 1; cycle++) {
        }
        refreshUserCascade();
        AuxFileEntity entity = new AuxFileEntity();
        entity.fetchSearchResult();
    }

    /**
     * Both rounds rerun the whole refreshUserCascade chain before a fresh
     * ExtModelEntity.syncModelState, so that chain runs twice.
     */
    public void refreshExtModelTwice() {
        for (int cycle = 0; cycle < 1; cycle++) {
        }
        refreshUserCascade();
        ExtModelEntity entity = new ExtModelEntity();
        entity.syncModelState();
        refreshUserCascade();
        ExtModelEntity another = new ExtModelEntity();
        another.syncModelState();
    }

    public void syncModelAux() {
        for (int cycle = 0; cycle < 3; cycle++) {
        }
        syncAuxAndChat();
        ModModelEntity entity = new ModModelEntity();
        entity.refreshModelState();
    }

    /**
     * The calls fan out: refreshTeamPair runs twice, and each run calls refreshTeamOnce twice. One
     * call therefore makes 4 refreshTeamState, 4 syncTeamState and 2 loadImageData calls.
     */
    public void refreshTokenTwice() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
        refreshTeamPair();
        ProTokenEntity entity = new ProTokenEntity();
        entity.loadImageData();
        refreshTeamPair();
        ProTokenEntity another = new ProTokenEntity();
        another.loadImageData();
    }

    public void refreshTeamPair() {
        for (int cycle = 0; cycle < 3; cycle++) {
        }
        refreshTeamOnce();
        ProTeamEntity entity = new ProTeamEntity();
        entity.syncTeamState();
        refreshTeamOnce();
        ProTeamEntity another = new ProTeamEntity();
        another.syncTeamState();
    }

    public void refreshTeamOnce() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
        warmupTeamIdle();
        ProTeamEntity entity = new ProTeamEntity();
        entity.refreshTeamState();
    }

    public void warmupTeamIdle() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
    }

    /**
     * refreshTeamTwice runs twice, with two tickSearchStatus calls each. The total is 4
     * tickSearchStatus and 2 modelModelSync calls.
     */
    public void refreshModelCascade() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
        refreshTeamTwice();
        ModModelEntity entity = new ModModelEntity();
        entity.modelModelSync();
        refreshTeamTwice();
        ModModelEntity another = new ModModelEntity();
        another.modelModelSync();
    }

    public void refreshTeamTwice() {
        for (int cycle = 0; cycle < 3; cycle++) {
        }
        warmupTeamIdle();
        ProTeamEntity entity = new ProTeamEntity();
        entity.tickSearchStatus();
        warmupTeamIdle();
        ProTeamEntity another = new ProTeamEntity();
        another.tickSearchStatus();
    }

    public void warmupEditIdle() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
    }

    public void refreshXmEdit() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
        warmupEditIdle();
        XmEditEntity entity = new XmEditEntity();
        entity.refreshEditState();
    }

    public void refreshEditDataTwice() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
        warmupEditIdle();
        ModEditData entity = new ModEditData();
        entity.runOrderTeamRound();
        warmupEditIdle();
        ModEditData another = new ModEditData();
        another.runOrderTeamRound();
    }

    /**
     * Runs the two-round token chain from refreshRecordTokenTwice in full before
     * VipStatusData.runVipPair.
     */
    public void syncVipCascade() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
        refreshRecordTokenTwice();
        VipStatusData entity = new VipStatusData();
        entity.runVipPair();
    }

    public void refreshEditTwice() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
        refreshXmEdit();
        ExtConfigEntity entity = new ExtConfigEntity();
        entity.recurseEdit();
        refreshXmEdit();
        ExtConfigEntity another = new ExtConfigEntity();
        another.recurseEdit();
    }

    public void syncNetworkChain() {
        for (int cycle = 0; cycle < 3; cycle++) {
        }
        warmupLong();
        ExtNetworkEntity entity = new ExtNetworkEntity();
        entity.flushLoginState();
    }

    /**
     * Each round reruns syncAuxAndChat and its refreshUserCascade chain before
     * AppChatEntity.processNetworkSync, so one call walks that chain twice.
     */
    public void refreshChatPair() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
        syncAuxAndChat();
        AppChatEntity entity = new AppChatEntity();
        entity.processNetworkSync();
        syncAuxAndChat();
        AppChatEntity another = new AppChatEntity();
        another.processNetworkSync();
    }

    public void refreshChatTwice() {
        for (int cycle = 0; cycle < 3; cycle++) {
        }
        warmupChatIdle();
        AppChatEntity entity = new AppChatEntity();
        entity.syncChatState();
        warmupChatIdle();
        AppChatEntity another = new AppChatEntity();
        another.syncChatState();
    }

    public void warmupChatIdle() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
    }

    public void refreshModelChat() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
        warmupChatIdle();
        ExtModelEntity entity = new ExtModelEntity();
        entity.runCacheRounds();
    }

    /**
     * refreshChatPair runs twice, so this reaches syncAuxAndChat four times and processNetworkSync
     * four times, with spinUserFour twice.
     */
    public void refreshUserTwice() {
        for (int cycle = 0; cycle < 3; cycle++) {
        }
        refreshChatPair();
        ModUserEntity entity = new ModUserEntity();
        entity.spinUserFour();
        refreshChatPair();
        ModUserEntity another = new ModUserEntity();
        another.spinUserFour();
    }

    public void warmupShort() {
        for (int cycle = 0; cycle < 1; cycle++) {
        }
    }

    public void warmupLong() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
    }

    /**
     * The chain goes refreshTokenCascade, then loadModelModule twice, then refreshCacheEntity each
     * time. The full cache chain runs twice, with two runGenOrderSync calls, before
     * BaseComponentData.refreshSearchTwice.
     */
    public void loadBaseComponent() {
        for (int cycle = 0; cycle < 4; cycle++) {
        }
        refreshTokenCascade();
        BaseComponentData entity = new BaseComponentData();
        entity.refreshSearchTwice();
    }

    public void refreshTokenCascade() {
        for (int cycle = 0; cycle < 1; cycle++) {
        }
        loadModelModule();
        ProTokenEntity entity = new ProTokenEntity();
        entity.runGenOrderSync();
        loadModelModule();
        ProTokenEntity another = new ProTokenEntity();
        another.runGenOrderSync();
    }

    public void loadProfileOnce() {
        for (int cycle = 0; cycle < 5; cycle++) {
        }
        warmupTeamIdle();
        ExtProfileData entity = new ExtProfileData();
        entity.refreshModelVip();
    }

    /**
     * Each round reruns the refreshModelRecord chain, then reloadProfileState on a separate
     * ExtProfileData.
     */
    public void refreshProfileTwice() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
        refreshModelRecord();
        ExtProfileData entity = new ExtProfileData();
        entity.reloadProfileState();
        refreshModelRecord();
        ExtProfileData another = new ExtProfileData();
        another.reloadProfileState();
    }

    public void syncWebData() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
        syncAuxAndChat();
        ExtWebData entity = new ExtWebData();
        entity.idleFive();
    }

    public void warmupSearchIdle() {
        for (int cycle = 0; cycle < 2; cycle++) {
        }
    }

    public void loadMediaData() {
        for (int cycle = 0; cycle < 5; cycle++) {
        }
        refreshModelEntity();
        ProMediaData entity = new ProMediaData();
        entity.runIdleFiveThenResult();
    }

    public void searchBaseEntity() {
        for (int cycle = 0; cycle < 3; cycle++) {
        }
        refreshModelRecord();
        BaseSearchEntity entity = new BaseSearchEntity();
        entity.idleFiveTimes();
    }

    /**
     * Runs the whole refreshCacheEntity chain, ending in XmCacheEntity.syncExtConfig, before
     * ModModelEntity.spinModelSecond.
     */
    public void loadModelModule() {
        for (int cycle = 0; cycle < 5; cycle++) {
        }
        refreshCacheEntity();
        ModModelEntity entity = new ModModelEntity();
        entity.spinModelSecond();
    }

    public void loadSensorState() {
    }

    public void loadProfileTwice() {
    }

    public void toolsPrimaryPass() {
    }

    public void toolsSecondaryPass() {
    }

    public void refreshModelTwice() {
    }
}
