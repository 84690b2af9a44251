/*
 * Holds public integer search settings with fixed starting values. Most methods run an empty
 * counted loop, call a method of this class, then call one method on a newly created object of
 * another class. Several entry points converge on shared chains: startTokenSearch, startDetailSync
 * and runTextSyncTwice build on runConfigSearchTwice and runEditGuideSyncTwice.
 * startComponentSearch, runComponentSyncTwice and runFileSearchTwice build on startInfoSync.
 * Methods named with Twice repeat their local call and outside call as two ordered pairs, which
 * multiplies the calls reaching the lowest level. Each outside object is discarded after its
 * single call.
 */
package com.fennevo.mobile.baselib.data;

public class AppSearchEntity {
    public int searchTimeoutMs = 44;
    public int maxSearchResults = 99;
    public int searchPageSize = 28;
    public int searchCacheSize = 58;
    public int searchRetryLimit = 49;
    public int searchDebounceMs = 77;
    public int searchMinChars = 14;
    public int searchHistorySize = 55;
    public int searchWorkerCount = 64;
    public int searchIndexBatchSize = 74;
    public int searchBackoffMs = 38;
    public int searchQueueCapacity = 92;
    public int searchMaxRetries = 29;
    public int searchHighlightLimit = 79;
    public int searchResultWindow = 95;
    public int searchSuggestionLimit = 66;

    public void init() {
    }

    public void startTeamSearch() {
        for (int i = 0; i < 1; i++) {
        }
        runTeamSyncTwice();
        new XmTeamData().chainImageDataFive();
    }

    /**
     * Runs the whole runComponentSyncTwice chain before textContactSync.
     */
    public void startTextSearch() {
        for (int i = 0; i < 2; i++) {
        }
        runComponentSyncTwice();
        new ModTextData().textContactSync();
    }

    public void startResultSync() {
        for (int i = 0; i < 5; i++) {
        }
        startProfileResultSync();
        new ModResultData().resultTeamSync();
    }

    public void runEditSyncTwice() {
        for (int i = 0; i < 3; i++) {
        }
        busyWaitL();
        new XmEditEntity().applyEdit();
        busyWaitL();
        new XmEditEntity().applyEdit();
    }

    /**
     * Fans out the same way as startDetailSync, except that each token search is followed by
     * textFileSync instead of loadDetail.
     */
    public void runTextSyncTwice() {
        for (int i = 0; i < 2; i++) {
        }
        startTokenSearch();
        new ModTextData().textFileSync();
        startTokenSearch();
        new ModTextData().textFileSync();
    }

    /**
     * Adds waitFourTicks after the full startDetailSync chain, so it runs after all sixteen
     * applyEdit calls.
     */
    public void startEditSync() {
        for (int i = 0; i < 1; i++) {
        }
        startDetailSync();
        new ModEditData().waitFourTicks();
    }

    public void startNetworkSearch() {
        for (int i = 0; i < 5; i++) {
        }
        runNetworkSyncTwice();
        new ExtNetworkEntity().syncModText();
    }

    /**
     * Like startSqlSearch, it first runs runEditGuideSyncTwice; only the final outside call is
     * different.
     */
    public void startTeamSearchSync() {
        for (int i = 0; i < 3; i++) {
        }
        runEditGuideSyncTwice();
        new ProTeamEntity().syncEditBatch();
    }

    public void startGuideSearch() {
        for (int i = 0; i < 1; i++) {
        }
        startProfileResultSync();
        new ExtGuideData().runGuideChain();
    }

    /**
     * Two runEditGuideSyncTwice rounds make eight applyEdit calls, four runChainKappa calls and
     * two applyVipConfig calls. Each applyVipConfig follows its own round.
     */
    public void runConfigSearchTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runEditGuideSyncTwice();
        new ModConfigEntity().applyVipConfig();
        runEditGuideSyncTwice();
        new ModConfigEntity().applyVipConfig();
    }

    /**
     * Calls startTokenSearch twice, which leads to sixteen applyEdit calls in all. Each loadDetail
     * comes after its own token refresh.
     */
    public void startDetailSync() {
        for (int i = 0; i < 3; i++) {
        }
        startTokenSearch();
        new CoreDetailEntity().loadDetail();
        startTokenSearch();
        new CoreDetailEntity().loadDetail();
    }

    public void startInfoSync() {
        for (int i = 0; i < 2; i++) {
        }
        busyWaitK();
        new ExtInfoEntity().syncComponentRounds();
    }

    public void busyWaitI() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleSpinOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * startInfoSync waits with busyWaitK and calls syncComponentRounds, and only then does
     * sqlQueryTwice run.
     */
    public void startComponentSearch() {
        for (int i = 0; i < 5; i++) {
        }
        startInfoSync();
        new BaseComponentData().sqlQueryTwice();
    }

    /**
     * Descends through startNetworkSearch and then runNetworkSyncTwice. Two flushLoginState calls
     * and one syncModText call therefore come before refreshEditVip.
     */
    public void startProfileSearch() {
        for (int i = 0; i < 3; i++) {
        }
        startNetworkSearch();
        new ExtProfileData().refreshEditVip();
    }

    /**
     * Each flushLoginState gets its own new ExtNetworkEntity, so the two calls share no object.
     */
    public void runNetworkSyncTwice() {
        for (int i = 0; i < 4; i++) {
        }
        busyWaitM();
        new ExtNetworkEntity().flushLoginState();
        busyWaitM();
        new ExtNetworkEntity().flushLoginState();
    }

    public void startAppSearchSync() {
        for (int i = 0; i < 4; i++) {
        }
        runTeamSyncTwice();
        new VipAppData().syncVipApp();
    }

    public void runSessionSearchTwice() {
        for (int i = 0; i < 4; i++) {
        }
        startResultTextSync();
        new CoreSessionData().callMediaChain();
        startResultTextSync();
        new CoreSessionData().callMediaChain();
    }

    public void busyWaitK() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runTeamSearchTwice() {
        for (int i = 0; i < 2; i++) {
        }
        startTeamSearch();
        new AuxBaseEntity().loadChatChain();
        startTeamSearch();
        new AuxBaseEntity().loadChatChain();
    }

    public void startAppNetworkSync() {
        for (int i = 0; i < 1; i++) {
        }
        startAppSearchSync();
        new ExtNetworkEntity().refreshModEdits();
    }

    /**
     * Shares the runEditGuideSyncTwice prefix with startSqlSearch and startTeamSearchSync, then
     * ends with loadLoginAux.
     */
    public void startToolsSearch() {
        for (int i = 0; i < 3; i++) {
        }
        runEditGuideSyncTwice();
        new ExtToolsData().loadLoginAux();
    }

    public void startResultTextSync() {
        for (int i = 0; i < 5; i++) {
        }
        startResultSync();
        new ModTextData().idleTextEight();
    }

    /**
     * Two rounds give two syncComponentRounds calls and two sqlQueryTwice calls, and each round
     * ends with refreshCacheEntry.
     */
    public void runComponentSyncTwice() {
        for (int i = 0; i < 1; i++) {
        }
        startComponentSearch();
        new AuxFileEntity().refreshCacheEntry();
        startComponentSearch();
        new AuxFileEntity().refreshCacheEntry();
    }

    public void startNetworkRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        busyWaitM();
        new ExtNetworkEntity().searchAppOrders();
    }

    public void runTeamSyncTwice() {
        for (int i = 0; i < 4; i++) {
        }
        startTeamSearch();
        new GenOrderEntity().runEditFlush();
        startTeamSearch();
        new GenOrderEntity().runEditFlush();
    }

    /**
     * Everything from runConfigSearchTwice finishes before refreshToken, so the token refresh
     * comes after all eight edits.
     */
    public void startTokenSearch() {
        for (int i = 0; i < 1; i++) {
        }
        runConfigSearchTwice();
        new ProTokenEntity().refreshToken();
    }

    public void busyWaitL() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void busyWaitM() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Worked count: runEditSyncTwice makes two applyEdit calls, so two rounds here give four
     * applyEdit calls and two runChainKappa calls. Each applyEdit runs on its own new
     * XmEditEntity.
     */
    public void runEditGuideSyncTwice() {
        for (int i = 0; i < 3; i++) {
        }
        runEditSyncTwice();
        new ExtGuideData().runChainKappa();
        runEditSyncTwice();
        new ExtGuideData().runChainKappa();
    }

    /**
     * Same prefix as runComponentSyncTwice, but each round ends with idleSpin3 instead of
     * refreshCacheEntry.
     */
    public void runFileSearchTwice() {
        for (int i = 0; i < 2; i++) {
        }
        startComponentSearch();
        new AuxFileEntity().idleSpin3();
        startComponentSearch();
        new AuxFileEntity().idleSpin3();
    }

    public void runMediaSyncTwice() {
        for (int i = 0; i < 2; i++) {
        }
        startAppNetworkSync();
        new ProMediaData().runIdleFourThenToken();
        startAppNetworkSync();
        new ProMediaData().runIdleFourThenToken();
    }

    public void startProfileResultSync() {
        for (int i = 0; i < 2; i++) {
        }
        runTeamEditSyncTwice();
        new ExtProfileData().refreshEditSplash();
    }

    /**
     * Also reached from AppLoginData.startSearchSync, which calls it twice. Each call runs four
     * applyEdit calls and two runChainKappa calls before runTeamChain.
     */
    public void startSqlSearch() {
        for (int i = 0; i < 5; i++) {
        }
        runEditGuideSyncTwice();
        new VipSqlEntity().runTeamChain();
    }

    public void runTeamEditSyncTwice() {
        for (int i = 0; i < 3; i++) {
        }
        startTeamSearch();
        new ModEditData().runTeamDataRounds();
        startTeamSearch();
        new ModEditData().runTeamDataRounds();
    }
}
