/*
 * Holds a set of public integer settings with fixed starting values, plus public methods that each
 * run a short counted loop, may call one or two methods of this same class, and then call a method
 * on a newly created object of another class in the package. Methods named "Twice" repeat their
 * pair of steps, so calls fan out as the chains nest. No method reads or writes the fields, and
 * each call to another class uses a new instance, so the object keeps no state between calls.
 */
package com.fennevo.mobile.baselib.data;

public class BaseComponentData {
    /**
     * Public and mutable: each instance starts with these values and any caller may overwrite them
     * directly.
     */
    public int retryLimit = 78;
    public int batchSize = 71;
    public int pollIntervalSec = 30;
    public int maxConnections = 41;
    public int threadCount = 10;
    public int bufferKb = 59;
    public int cacheTtl = 91;
    public int queueDepth = 52;
    public int sampleRate = 24;
    public int timeoutMs = 37;

    /**
     * Empty, so nothing here depends on it being called before the other methods.
     */
    public void init() {}

    public void editSetupOnce() {
        for (int i = 0; i < 1; i++) {}
        applyEditConfig();
        new XmEditEntity().syncEditEntity();
    }

    public void fetchWebRequest() {
        for (int i = 0; i < 4; i++) {}
        loadCacheRecord();
        new ExtWebData().reconcileTeams();
    }

    public void textRecordSync() {
        for (int i = 0; i < 4; i++) {}
        queryAuxBase();
        new ModTextData().textTokenExpand();
    }

    /**
     * Each round builds a new ModEditData, so the two runImageTextRounds calls never share an
     * instance. Through refreshTokenState, ProTokenEntity().loadModText also runs twice.
     */
    public void tokenRefreshTwice() {
        for (int i = 0; i < 5; i++) {}
        refreshTokenState();
        new ModEditData().runImageTextRounds();
        refreshTokenState();
        new ModEditData().runImageTextRounds();
    }

    public void refreshTokenState() {
        for (int i = 0; i < 4; i++) {}
        pauseTiny();
        new ProTokenEntity().loadModText();
    }

    public void sqlQueryTwice() {
        for (int i = 0; i < 5; i++) {}
        pauseTiny();
        new VipSqlEntity().spinThrice();
        pauseTiny();
        new VipSqlEntity().spinThrice();
    }

    /**
     * Each flushCommonXml goes through editSetupOnce, applyEditConfig and editConfigTwice, so one
     * call here reaches ModEditData().runDeviceRounds four times.
     */
    public void searchChatTwice() {
        for (int i = 0; i < 5; i++) {}
        flushCommonXml();
        new AppChatEntity().processMediaBatch();
        flushCommonXml();
        new AppChatEntity().processMediaBatch();
    }

    /**
     * Through textRecordSync, queryAuxBase and chatSync, the two rounds run
     * AppChatEntity().spinIdleFive twice and AuxBaseEntity().loadModelRecordChain twice.
     */
    public void textTwice() {
        for (int i = 0; i < 5; i++) {}
        textRecordSync();
        new ProTokenEntity().expandTokenText();
        textRecordSync();
        new ProTokenEntity().expandTokenText();
    }

    public void queryAuxBase() {
        for (int i = 0; i < 3; i++) {}
        chatSync();
        new AuxBaseEntity().loadModelRecordChain();
    }

    public void profileSingle() {
        for (int i = 0; i < 5; i++) {}
        idleThree();
        new ExtProfileData().syncAudioTools();
    }

    public void syncSessionOnce() {
        for (int i = 0; i < 4; i++) {}
        chatSync();
        new CoreSessionData().callVipSqlOnce();
    }

    /**
     * Each applyEditConfig yields two runDeviceRounds and one waitFiveTicks, so this method totals
     * four runDeviceRounds, two waitFiveTicks and two startDetailSync.
     */
    public void refreshSearchTwice() {
        for (int i = 0; i < 3; i++) {}
        applyEditConfig();
        new AppSearchEntity().startDetailSync();
        applyEditConfig();
        new AppSearchEntity().startDetailSync();
    }

    public void syncSessionState() {
        for (int i = 0; i < 1; i++) {}
        chatSync();
        new CoreSessionData().callDeviceChain();
    }

    public void pauseResultOnce() {
        for (int i = 0; i < 5; i++) {}
        pauseMedium();
        new ModResultData().idleResultTwo();
    }

    public void pauseTiny() {
        for (int i = 0; i < 2; i++) {}
    }

    public void pauseMedium() {
        for (int i = 0; i < 2; i++) {}
    }

    public void pauseMini() {
        for (int i = 0; i < 3; i++) {}
    }

    public void loadCacheRecord() {
        for (int i = 0; i < 4; i++) {}
        pauseMedium();
        new XmCacheEntity().refreshProMedia();
    }

    public void skipShort() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void settleShort() {
        for (int i = 0; i < 3; i++) {}
    }

    public void reloadTeamAuxState() {
        for (int i = 0; i < 3; i++) {}
        pauseTiny();
        new AuxSplashData().rebootDeviceState();
    }

    public void configSyncTwice() {
        for (int i = 0; i < 4; i++) {}
        syncSessionState();
        new ModConfigEntity().applyHelpConfig();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 5; i++) {}
    }

    public void chatSync() {
        for (int i = 0; i < 5; i++) {}
        pauseShort();
        new AppChatEntity().spinIdleFive();
    }

    /**
     * editConfigTwice finishes both of its ModEditData rounds before waitFiveTicks runs on a
     * third, separate ModEditData.
     */
    public void applyEditConfig() {
        for (int i = 0; i < 5; i++) {}
        editConfigTwice();
        new ModEditData().waitFiveTicks();
    }

    public void flushCommonXml() {
        for (int i = 0; i < 4; i++) {}
        editSetupOnce();
        new XmCommonData().refreshBaseEntity();
    }

    public void teamRefreshTwice() {
        for (int i = 0; i < 3; i++) {}
        reloadTeamAuxState();
        new XmTeamData().recurseTextData();
        reloadTeamAuxState();
        new XmTeamData().recurseTextData();
    }

    public void editConfigTwice() {
        for (int i = 0; i < 5; i++) {}
        settleShort();
        new ModEditData().runDeviceRounds();
        settleShort();
        new ModEditData().runDeviceRounds();
    }

    public void pauseShort() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * configSyncTwice makes one pass through syncSessionState and applyHelpConfig, so a call here
     * gives two of each plus two runNetworkSyncTwice.
     */
    public void searchNetworkTwice() {
        for (int i = 0; i < 2; i++) {}
        configSyncTwice();
        new AppSearchEntity().runNetworkSyncTwice();
        configSyncTwice();
        new AppSearchEntity().runNetworkSyncTwice();
    }

    public void networkTwice() {
        for (int i = 0; i < 2; i++) {}
        idleThree();
        new ExtNetworkEntity().syncModText();
        idleThree();
        new ExtNetworkEntity().syncModText();
    }

    public void pollTools() {
        for (int i = 0; i < 2; i++) {}
        applyEditConfig();
        new ExtToolsData().loadBaseData();
    }

    /**
     * Worked count: two profileSyncSeq calls each run one searchNetworkTwice, which runs
     * configSyncTwice twice. One call therefore reaches syncSessionState and
     * CoreSessionData().callDeviceChain four times, and applyHelpConfig and runNetworkSyncTwice
     * four times each.
     */
    public void profileSyncTwice() {
        for (int i = 0; i < 1; i++) {}
        profileSyncSeq();
        new ExtProfileData().updateConfigTimestamp();
        profileSyncSeq();
        new ExtProfileData().updateConfigTimestamp();
    }

    public void profileFetch() {
        for (int i = 0; i < 3; i++) {}
        syncSessionState();
        new ExtProfileData().refreshVipModel();
    }

    /**
     * The whole searchNetworkTwice chain completes before syncTokenProfile runs.
     */
    public void profileSyncSeq() {
        for (int i = 0; i < 5; i++) {}
        searchNetworkTwice();
        new ProTokenEntity().syncTokenProfile();
    }

    public void runChartSetup() {
    }

    public void runComponentCycle() {
    }

    public void prepareComponent() {
    }

    public void attachComponent() {
    }
}
