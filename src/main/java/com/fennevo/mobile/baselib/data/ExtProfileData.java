/*
 * Pairs a group of public integer settings with a network of methods. Each method runs an empty
 * counting loop, calls a helper of this class, then calls a method on a new instance of another
 * class in the package. Calls descend from entry methods such as syncToolsBatch, syncAuxImages and
 * syncImageTokens, through shared middle helpers (refreshTokenModel, refreshAuxFile,
 * refreshTokenLocation), down to wait helpers that only loop. refreshNetworkEntries and
 * syncVipNetwork cross into ExtNetworkEntity, so their cost includes that class's call chains.
 */
package com.fennevo.mobile.baselib.data;

public class ExtProfileData {

    /**
     * These fields are public and start at fixed values. No method in this class reads or writes
     * them, so their effect depends on the classes that access them directly.
     */
    public int loadTimeout = 59;
    public int retryCount = 21;
    public int bitrate = 94;
    public int frameRate = 16;
    public int gainLevel = 37;
    public int historyLimit = 35;
    public int pageLimit = 32;
    public int scoreWeight = 95;
    public int maxTagCount = 23;
    public int cacheTtl = 95;
    public int tokenExpiry = 94;
    public int avatarSize = 8;
    public int thumbWidth = 88;
    public int thumbHeight = 14;

    public void syncAudioTools() {
        for (int i = 0; i < 3; i++) {}
        refreshEditVip();
        new ExtAudioEntity().dispatchNetwork();
    }

    /**
     * This is the leaf under refreshEditSplash. idleWaitShort loops five times, more than
     * waitBrief's three, so its name does not reflect its bound.
     */
    public void refreshSplashEdit() {
        for (int i = 0; i < 2; i++) {}
        idleWaitShort();
        new AuxSplashData().resyncGuideState();
    }

    public void loadGenOrderBatch() {
        for (int i = 0; i < 5; i++) {}
        idleWaitMid();
        new GenOrderEntity().repeatProfileSync();
    }

    /**
     * This method never calls itself. It makes two passes of waitBrief followed by
     * XmCommonData.refreshSplashData, so each refreshTokenModel produces two refreshSplashData
     * calls.
     */
    public void refreshCommonRecursive() {
        for (int i = 0; i < 3; i++) {}
        waitBrief();
        new XmCommonData().refreshSplashData();
        waitBrief();
        new XmCommonData().refreshSplashData();
    }

    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Runs refreshTokenModel twice. refreshTextModel calls this twice, so one refreshTextModel
     * gives 2×2×2 = 8 refreshSplashData calls before its second textSearchSync.
     */
    public void refreshModelText() {
        for (int i = 0; i < 3; i++) {}
        refreshTokenModel();
        new ModModelEntity().modelTeamLoop();
        refreshTokenModel();
        new ModModelEntity().modelTeamLoop();
    }

    public void idleWaitMid() {
        for (int i = 0; i < 4; i++) {}
    }

    public void waitQuickly() {
        for (int i = 0; i < 1; i++) {}
    }

    public void init() {
    }

    public void refreshVipModel() {
        for (int i = 0; i < 4; i++) {}
        refreshModelVip();
        new ModModelEntity().modelEditCommit();
    }

    public void syncImageTokens() {
        for (int i = 0; i < 5; i++) {}
        syncImageOcr();
        new ProTokenEntity().syncImageSearch();
    }

    public void syncImageOcr() {
        for (int i = 0; i < 3; i++) {}
        refreshLoginImage();
        new XmImageData().syncImageMeta();
    }

    /**
     * Runs refreshNetworkEntries before AppLoginData.Mmdi9M. syncImageOcr and syncImageTokens sit
     * above this, so they also pull in the ExtNetworkEntity chain.
     */
    public void refreshLoginImage() {
        for (int i = 0; i < 2; i++) {}
        refreshNetworkEntries();
        new AppLoginData().Mmdi9M();
    }

    public void refreshAuxFile() {
        for (int i = 0; i < 3; i++) {}
        refreshTokenModel();
        new AuxFileEntity().recurseSession();
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void syncEditMods() {
        for (int i = 0; i < 3; i++) {}
        loadGuideEdit();
        new XmEditEntity().runEditSearch();
    }

    public void syncBaseModelTools() {
        for (int i = 0; i < 4; i++) {}
        refreshModelText();
        new BaseDataData().runToolsStep();
    }

    /**
     * Runs refreshAuxFile, then enters ExtNetworkEntity.refreshBaseData on a new instance whose
     * fields hold their starting values. That call descends through refreshBaseRecords and
     * rebuildGenOrders, which gives four AppSearchEntity.busyWaitL calls.
     */
    public void refreshNetworkEntries() {
        for (int i = 0; i < 5; i++) {}
        refreshAuxFile();
        new ExtNetworkEntity().refreshBaseData();
    }

    public void syncTextSearch() {
        for (int i = 0; i < 1; i++) {}
        syncImageCache();
        new ModTextData().idleTextTwo();
    }

    public void loadOrderTools() {
        for (int i = 0; i < 4; i++) {}
        waitModerate();
        new AppOrderEntity().busyWaitH();
    }

    public void waitBrief() {
        for (int i = 0; i < 3; i++) {}
    }

    public void refreshWebProfile() {
        for (int i = 0; i < 2; i++) {}
        refreshEditVip();
        new ExtWebData().scheduleBatch();
    }

    public void syncHelpOrders() {
        for (int i = 0; i < 2; i++) {}
        loadOrderTools();
        new ExtHelpEntity().runHelpChainEpsilon();
        loadOrderTools();
        new ExtHelpEntity().runHelpChainEpsilon();
    }

    public void syncTextKeywords() {
        for (int i = 0; i < 2; i++) {}
        spinOnce();
        new ModTextData().textStatusSync();
    }

    public void waitModerate() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Shared by refreshVipModel and syncVipNetwork. Each call runs the refreshAuxFile chain, and
     * therefore one refreshTokenModel, before refreshVipContacts.
     */
    public void refreshModelVip() {
        for (int i = 0; i < 2; i++) {}
        refreshAuxFile();
        new VipContactData().refreshVipContacts();
    }

    public void refreshTokenLocation() {
        for (int i = 0; i < 5; i++) {}
        syncLocationTokens();
        new ProTokenEntity().runModConfigTwice();
    }

    public void loadGuideEdit() {
        for (int i = 0; i < 1; i++) {}
        refreshGuideData();
        new ModEditData().runGuideRounds();
    }

    /**
     * Runs refreshEditSplash twice. refreshSplashEdit and XmEditEntity.applyEditSearch therefore
     * each run twice, interleaved with two recurseTextData calls.
     */
    public void syncLocationTokens() {
        for (int i = 0; i < 3; i++) {}
        refreshEditSplash();
        new ModLocationEntity().recurseTextData();
        refreshEditSplash();
        new ModLocationEntity().recurseTextData();
    }

    /**
     * The loop runs two times, not one.
     */
    public void spinOnce() {
        for (int i = 0; i < 2; i++) {}
    }

    public void loadLoginOrders() {
        for (int i = 0; i < 1; i++) {}
        loadGenOrderBatch();
        new AppLoginData().refreshText();
    }

    /**
     * Worked count: syncImageCache runs twice and each runs refreshVipModel twice, and
     * refreshVipModel reaches refreshTokenModel once through refreshModelVip and refreshAuxFile.
     * That gives four refreshTokenModel calls and eight XmCommonData.refreshSplashData calls per
     * syncAuxImages.
     */
    public void syncAuxImages() {
        for (int i = 0; i < 1; i++) {}
        syncImageCache();
        new AuxFileEntity().refreshCacheEntry();
        syncImageCache();
        new AuxFileEntity().refreshCacheEntry();
    }

    public void pauseMicro() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void refreshTeamData() {
        for (int i = 0; i < 4; i++) {}
        idleLoopFour();
        new XmTeamData().syncTeamState();
    }

    public void refreshTextModel() {
        for (int i = 0; i < 1; i++) {}
        refreshModelText();
        new ModTextData().textSearchSync();
        refreshModelText();
        new ModTextData().textSearchSync();
    }

    public void refreshBaseSearch() {
        for (int i = 0; i < 1; i++) {}
        refreshTextModel();
        new BaseDataData().runSearchChainB();
    }

    public void refreshTokenModel() {
        for (int i = 0; i < 5; i++) {}
        refreshCommonRecursive();
        new ProTokenEntity().runGenOrderSync();
    }

    public void fetchMediaTokens() {
        for (int i = 0; i < 2; i++) {}
        refreshTokenLocation();
        new ProMediaData().runProMediaSync();
    }

    public void syncImageTags() {
        for (int i = 0; i < 1; i++) {}
        spinOnce();
        new XmImageData().cacheImageEntries();
    }

    public void updateConfigTimestamp() {
        for (int i = 0; i < 1; i++) {}
        refreshNetworkEntries();
        new ModConfigEntity().applyProfileConfig();
    }

    public void syncVipNetwork() {
        for (int i = 0; i < 5; i++) {}
        refreshModelVip();
        new ExtNetworkEntity().searchAppOrders();
    }

    public void searchBaseSelect() {
        for (int i = 0; i < 2; i++) {}
        refreshVipModel();
        new BaseSearchEntity().runNetworkLong();
    }

    /**
     * Runs syncBaseModelTools twice, and each runs refreshModelText, which runs refreshTokenModel
     * twice. The result is four refreshTokenModel calls, with runToolsStep and warmupShort
     * alternating between them.
     */
    public void syncToolsBatch() {
        for (int i = 0; i < 4; i++) {}
        syncBaseModelTools();
        new ExtToolsData().warmupShort();
        syncBaseModelTools();
        new ExtToolsData().warmupShort();
    }

    public void syncImageCache() {
        for (int i = 0; i < 1; i++) {}
        refreshVipModel();
        new XmImageData().loadImageData();
        refreshVipModel();
        new XmImageData().loadImageData();
    }

    public void refreshGuideData() {
        for (int i = 0; i < 1; i++) {}
        refreshEditVip();
        new ExtGuideData().runStepOne();
    }

    public void refreshEditSplash() {
        for (int i = 0; i < 4; i++) {}
        refreshSplashEdit();
        new XmEditEntity().applyEditSearch();
    }

    public void idleWaitShort() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Descends through refreshTokenLocation, syncLocationTokens and two refreshEditSplash calls.
     * syncAudioTools, refreshWebProfile and refreshGuideData all start here, so loadGuideEdit and
     * syncEditMods carry the same chain.
     */
    public void refreshEditVip() {
        for (int i = 0; i < 1; i++) {}
        refreshTokenLocation();
        new ModEditData().runWebRounds();
    }

    public void refreshProfileCache() {
    }

    public void reloadProfile() {
    }

    public void syncProfileEntry() {
    }

    public void initModelData() {
    }

    public void syncTeamEdits() {
    }

    public void loadProfileCache() {
    }

    public void reloadProfileState() {
    }

    public void syncProfile() {
    }

    public void loadProfile() {
    }

    public void syncProfileFields() {
    }

    public void runProfileRound() {
    }

    public void runProfileStep() {
    }
}
