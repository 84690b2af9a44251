/*
 * Holds a set of public integer settings with fixed starting values, plus a web of public methods.
 * Most of these methods run a short counted loop with an empty body, then call a helper in this
 * class, then create a new object of another class and call one method on it. Control fans out
 * from entry points such as startTeamSync, startContactSync and refreshText, descending through
 * local helpers before reaching the outside calls. In every method that has both, the helper runs
 * before the outside call. Each outside object is created for one call and then dropped, so no
 * state carries from one call to the next. init and the login-named methods have empty bodies.
 */
package com.fennevo.mobile.baselib.data;

public class AppLoginData {
    /**
     * These fields are public and mutable, and every new instance starts again from these values.
     */
    public int loginRetryLimit = 85;
    public int loginTimeoutSeconds = 95;
    public int sessionTokenLength = 40;
    public int maxLoginAttempts = 6;
    public int pollIntervalMs = 11;
    public int cacheSizeLimit = 33;
    public int pageBatchSize = 17;
    public int retryBackoffMs = 31;
    public int connectTimeoutMs = 91;
    public int maxRedirects = 7;
    public int heartbeatIntervalSec = 42;
    public int reserveCount = 73;
    public int threadPoolSize = 19;
    public int readBufferKb = 62;
    public int writeBufferKb = 40;
    public int syncWindowSize = 68;

    public void init() {
    }

    /**
     * Runs syncVipStatus first, which makes two flushToolsState calls and two runCacheChain calls.
     * Only after that does pauseBriefly run on a fresh GenDeviceData, so the device step always
     * comes last.
     */
    public void startDeviceSync() {
        for (int i = 0; i < 2; i++) {
        }
        syncVipStatus();
        new GenDeviceData().pauseBriefly();
    }

    public void startWidgetSync() {
        for (int i = 0; i < 1; i++) {
        }
        spinWait();
        new AuxWidgetEntity().recalcSize();
    }

    public void startModelSync() {
        for (int i = 0; i < 5; i++) {
        }
        busyWaitD();
        new ModModelEntity().modelComponentLoop();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshConfig() {
        for (int i = 0; i < 1; i++) {
        }
        noopTick();
        new ExtConfigEntity().flushFileEntity();
    }

    public void refreshText() {
        for (int i = 0; i < 3; i++) {
        }
        startProfileDataSync();
        new ModTextData().textTokenExpand();
    }

    /**
     * Repeats the pair startCommonSync then runCacheChain twice. Each round uses a new
     * VipStatusData, so the second call cannot see the first object's state.
     */
    public void syncVipStatus() {
        for (int i = 0; i < 5; i++) {
        }
        startCommonSync();
        new VipStatusData().runCacheChain();
        startCommonSync();
        new VipStatusData().runCacheChain();
    }

    public void spinWait() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * The chain runs startProfileChatSync, then startChatSync with its two processTeamSyncBatch
     * calls, then pauseMicro. Only then does refreshTokenState run.
     */
    public void startComponentSync() {
        for (int i = 0; i < 4; i++) {
        }
        startProfileChatSync();
        new BaseComponentData().refreshTokenState();
    }

    public void startNoopProfileSync() {
        for (int i = 0; i < 4; i++) {
        }
        noopTick();
        new ExtProfileData().refreshProfileCache();
    }

    public void startProfileRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        startNoopProfileSync();
        new ExtProfileData().reloadProfile();
    }

    public void waitBriefly() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void startMediaSync() {
        for (int i = 0; i < 1; i++) {
        }
        startNetworkSync();
        new ProMediaData().runIdleOne();
    }

    public void startNetworkSync() {
        for (int i = 0; i < 1; i++) {
        }
        busyWaitC();
        new ExtNetworkEntity().refreshCommonData();
    }

    public void noopTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Shared by both rounds of syncVipStatus. Each call runs the local pauseBriefly before
     * flushToolsState on a new XmCommonData.
     */
    public void startCommonSync() {
        for (int i = 0; i < 5; i++) {
        }
        pauseBriefly();
        new XmCommonData().flushToolsState();
    }

    public void busyWaitA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void busyWaitB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Reached from refreshText, and it runs the whole startContactPairSync chain before
     * syncProfileEntry. One refreshText call therefore leads to four idleSpin calls, two
     * refreshContactState calls, one syncProfileEntry call and finally one textTokenExpand call.
     */
    public void startProfileDataSync() {
        for (int i = 0; i < 1; i++) {
        }
        startContactPairSync();
        new ExtProfileData().syncProfileEntry();
    }

    public void busyWaitC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runCommonTwice() {
        for (int i = 0; i < 1; i++) {
        }
        noopTick();
        new XmCommonData().flushProMedia();
        noopTick();
        new XmCommonData().flushProMedia();
    }

    public void runCommonPairSync() {
        for (int i = 0; i < 1; i++) {
        }
        busyWaitC();
        new XmCommonData().idleSpin();
        busyWaitC();
        new XmCommonData().idleSpin();
    }

    public void startBaseDataRefresh() {
        for (int i = 0; i < 2; i++) {
        }
        refreshConfig();
        new BaseDataData().runTeamChainB();
    }

    public void startChatSync() {
        for (int i = 0; i < 3; i++) {
        }
        busyWaitA();
        new AppChatEntity().processTeamSyncBatch();
        busyWaitA();
        new AppChatEntity().processTeamSyncBatch();
    }

    public void startSearchSync() {
        for (int i = 0; i < 3; i++) {
        }
        waitBriefly();
        new AppSearchEntity().startSqlSearch();
        waitBriefly();
        new AppSearchEntity().startSqlSearch();
    }

    /**
     * Runs startChatSync first, so processTeamSyncBatch runs twice before syncContactList runs
     * once.
     */
    public void startContactSync() {
        for (int i = 0; i < 2; i++) {
        }
        startChatSync();
        new VipContactData().syncContactList();
    }

    public void busyWaitD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void startComponentRefresh() {
        for (int i = 0; i < 2; i++) {
        }
        busyWaitC();
        new BaseComponentData().teamRefreshTwice();
    }

    /**
     * Each round runs startNetworkSync (busyWaitC, then refreshCommonData) before pushModelUpdate,
     * so a network refresh comes before each of the two pushes.
     */
    public void runFileSyncTwice() {
        for (int i = 0; i < 4; i++) {
        }
        startNetworkSync();
        new AuxFileEntity().pushModelUpdate();
        startNetworkSync();
        new AuxFileEntity().pushModelUpdate();
    }

    public void startProfileChatSync() {
        for (int i = 0; i < 4; i++) {
        }
        startChatSync();
        new ExtProfileData().pauseMicro();
    }

    /**
     * Descends through startDeviceSync, so all the VIP, common and device steps finish before
     * syncMediaBatch runs.
     */
    public void startTeamSync() {
        for (int i = 0; i < 2; i++) {
        }
        startDeviceSync();
        new ProTeamEntity().syncMediaBatch();
    }

    public void busyWaitE() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void startBaseDataSync() {
        for (int i = 0; i < 3; i++) {
        }
        busyWaitF();
        new BaseDataData().runAppChainA();
    }

    /**
     * Worked count for one call: two rounds of runCommonPairSync, each with two idleSpin calls,
     * give four idleSpin calls interleaved with two refreshContactState calls.
     */
    public void startContactPairSync() {
        for (int i = 0; i < 5; i++) {
        }
        runCommonPairSync();
        new VipContactData().refreshContactState();
        runCommonPairSync();
        new VipContactData().refreshContactState();
    }

    public void busyWaitF() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareLoginPay() {
    }

    public void Mmdi9M() {
    }

    public void startLoginSync() {
    }

    public void prepareLogin() {
    }

    public void checkLoginState() {
    }

    public void refreshLoginToken() {
    }

    public void clearLoginCache() {
    }

    public void loadLoginProfile() {
    }

    public void validateLoginInput() {
    }

    public void updateLoginSession() {
    }

    public void finishLogin() {
    }

    public void runLoginStep() {
    }
}
