/*
 * Holds a set of public integer settings with fixed defaults, plus a web of apply methods that
 * call one another and then hand off to freshly built objects of other classes. Every apply method
 * follows the same pattern: an empty counted loop, one or two nested apply or spinDelay calls,
 * then a new helper object and one call on it. As a result, nested work always finishes before the
 * method's own helper call. The helpers are never stored and no field is read, so calls share no
 * state through this object.
 */
package com.fennevo.mobile.baselib.data;

public class ModConfigEntity {
    /**
     * Plain mutable ints with no validation; zero or negative values can be assigned directly.
     */
    public int retryLimit = 82;
    public int pageSize = 44;
    public int batchCount = 13;
    public int cacheDays = 12;
    public int connectTimeoutSec = 94;
    public int readTimeoutSec = 28;
    public int writeTimeoutSec = 74;
    public int threadPoolSize = 3;
    public int maxCacheEntries = 97;
    public int refreshIntervalSec = 21;
    public int heartbeatIntervalSec = 95;

    public int imageQuality = 93;
    public int thumbnailSize = 28;
    public int logLevel = 54;
    public int pollRetryCount = 4;
    public int bufferSizeKb = 67;
    public int backoffSeconds = 33;

    public void applyNetworkConfig() {
        // The loop body is empty, so the loop touches no field or argument.
        for (int i = 0; i < 1; i++) {}
        // applyVipAppConfig runs first and itself runs applyEditConfigTwice, so ExtNetworkEntity
        // is created only after that whole chain returns.
        applyVipAppConfig();
        ExtNetworkEntity entity = new ExtNetworkEntity();
        entity.syncCoreEntries();
    }

    public void spinDelayFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void applyLoginConfig() {
        for (int i = 0; i < 3; i++) {}
        applyAuxConfig();
        AppLoginData data = new AppLoginData();
        data.spinWait();
    }

    /**
     * The calls fan out. Each call here runs applyModelConfig twice, and each of those runs
     * applyTextModelConfig twice. That gives 4 applyTextModelConfig runs, 8 textCacheSync calls, 4
     * runFileCheck calls and 2 runCommonRounds calls.
     */
    public void applyEditConfigTwice() {
        for (int i = 0; i < 5; i++) {}
        applyModelConfig();
        ModEditData data1 = new ModEditData();
        data1.runCommonRounds();
        applyModelConfig();
        ModEditData data2 = new ModEditData();
        data2.runCommonRounds();
    }

    public void applyOrderPrep() {
        for (int i = 0; i < 2; i++) {}
        applyProfileConfig();
        GenOrderEntity entity = new GenOrderEntity();
        entity.runTeamChatSync();
    }

    public void applyModelConfig() {
        for (int i = 0; i < 3; i++) {}
        applyTextModelConfig();
        ExtModelEntity model1 = new ExtModelEntity();
        model1.runFileCheck();
        applyTextModelConfig();
        ExtModelEntity model2 = new ExtModelEntity();
        model2.runFileCheck();
    }

    /**
     * Two applyEditConfigTwice calls double those counts to 16 textCacheSync, 8 runFileCheck and 4
     * runCommonRounds. The 2 idleTextTwo calls each follow one applyEditConfigTwice.
     */
    public void applyTextConfig() {
        for (int i = 0; i < 2; i++) {}
        applyEditConfigTwice();
        ModTextData data1 = new ModTextData();
        data1.idleTextTwo();
        applyEditConfigTwice();
        ModTextData data2 = new ModTextData();
        data2.idleTextTwo();
    }

    public void applyAuxFileConfig() {
        for (int i = 0; i < 2; i++) {}
        applyProTeamConfig();
        AuxFileEntity entity = new AuxFileEntity();
        entity.spinFive();
    }

    public void applyTextModelConfig() {
        for (int i = 0; i < 1; i++) {}
        spinDelayThree();
        ModTextData data1 = new ModTextData();
        data1.textCacheSync();
        spinDelayThree();
        ModTextData data2 = new ModTextData();
        data2.textCacheSync();
    }

    /**
     * Calls only spinDelayThree and one AppChatEntity method; within this class the method does
     * not call itself.
     */
    public void recurseChatConfig() {
        for (int i = 0; i < 4; i++) {}
        spinDelayThree();
        AppChatEntity entity = new AppChatEntity();
        entity.processSyncBatch();
    }

    public void init() {
    }

    public void spinDelayThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void applyVipConfig() {
        for (int i = 0; i < 1; i++) {}
        applyTextModelConfig();
        VipEntityData data1 = new VipEntityData();
        data1.runGuideTeamChain();
        applyTextModelConfig();
        VipEntityData data2 = new VipEntityData();
        data2.runGuideTeamChain();
    }

    /**
     * Runs the full applyTextConfig tree before syncModelBatch, and applyAuxFileConfig adds one
     * more layer over it.
     */
    public void applyProTeamConfig() {
        for (int i = 0; i < 1; i++) {}
        applyTextConfig();
        ProTeamEntity entity = new ProTeamEntity();
        entity.syncModelBatch();
    }

    /**
     * Each of the two applyLoginConfig calls reaches applyAuxConfig, which runs
     * applyEditConfigTwice twice. One call here therefore makes 4 applyEditConfigTwice runs and 32
     * textCacheSync calls, and applyOrderPrep inherits all of it.
     */
    public void applyProfileConfig() {
        for (int i = 0; i < 2; i++) {}
        applyLoginConfig();
        ExtProfileData data1 = new ExtProfileData();
        data1.syncLocationTokens();
        applyLoginConfig();
        ExtProfileData data2 = new ExtProfileData();
        data2.syncLocationTokens();
    }

    /**
     * Each applyVipConfig runs applyTextModelConfig twice. In total this makes 4
     * applyTextModelConfig runs, 8 textCacheSync, 4 runGuideTeamChain and 2 runProfileLong calls.
     */
    public void applySearchVipConfig() {
        for (int i = 0; i < 1; i++) {}
        applyVipConfig();
        BaseSearchEntity entity1 = new BaseSearchEntity();
        entity1.runProfileLong();
        applyVipConfig();
        BaseSearchEntity entity2 = new BaseSearchEntity();
        entity2.runProfileLong();
    }

    public void applyAuxConfig() {
        for (int i = 0; i < 1; i++) {}
        applyEditConfigTwice();
        AuxFileEntity file1 = new AuxFileEntity();
        file1.flushTeamQueue();
        applyEditConfigTwice();
        AuxFileEntity file2 = new AuxFileEntity();
        file2.flushTeamQueue();
    }

    public void applyVipAppConfig() {
        for (int i = 0; i < 3; i++) {}
        applyEditConfigTwice();
        VipAppData data = new VipAppData();
        data.syncVipApp();
    }

    public void applySearchModelConfig() {
        for (int i = 0; i < 3; i++) {}
        applyTextModelConfig();
        BaseSearchEntity entity1 = new BaseSearchEntity();
        entity1.runCacheCycle();
        applyTextModelConfig();
        BaseSearchEntity entity2 = new BaseSearchEntity();
        entity2.runCacheCycle();
    }

    public void applyHelpConfig() {
        for (int i = 0; i < 5; i++) {}
        spinDelayFive();
        ExtHelpEntity help1 = new ExtHelpEntity();
        help1.runHelpChainEpsilon();
        spinDelayFive();
        ExtHelpEntity help2 = new ExtHelpEntity();
        help2.runHelpChainEpsilon();
    }

    public void applyOrderConfig() {
        for (int i = 0; i < 1; i++) {}
        applyVipAppConfig();
        GenOrderEntity entity = new GenOrderEntity();
        entity.runSplashSync();
    }

    public void refreshConfig() {
    }

    public void applyConfig() {
    }

    public void readConfig() {
    }

    public void parseConfig() {
    }

    public void validateConfig() {
    }

    public void mergeConfig() {
    }

    public void commitConfig() {
    }
}
