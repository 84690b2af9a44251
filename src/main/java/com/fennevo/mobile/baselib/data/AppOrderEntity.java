/*
 * Keeps public integer order settings with fixed starting values. Most methods run an empty
 * counted loop, then a local helper, then one method on a newly created object of another class.
 * Helpers nest: runGuideSyncTwice goes through runTokenSyncTwice and refreshEditData.
 * startConfigSync and runSessionSyncTwice go through startLocationSync, which waits with
 * busyWaitH. No object outlives the call that creates it, so nothing is shared between calls.
 */
package com.fennevo.mobile.baselib.data;

public class AppOrderEntity {
    public int orderRetryLimit = 29;
    public int orderTimeoutSeconds = 92;
    public int orderBatchSize = 26;
    public int orderQueueCapacity = 98;
    public int orderPollIntervalMs = 93;
    public int orderPriorityLevels = 3;
    public int orderCacheSize = 16;
    public int orderMaxItems = 54;
    public int orderRetryBackoffMs = 21;
    public int orderWindowSize = 85;
    public int orderThreadCount = 69;
    public int orderReadBufferKb = 34;
    public int reserveSize = 38;

    public void init() {
    }

    /**
     * Worked count: two runTokenSyncTwice rounds, each with two refreshEditData calls and two
     * refreshToken calls, give four waitFiveTicks calls, four refreshToken calls and two
     * runStepFourAlt calls, interleaved in that order.
     */
    public void runGuideSyncTwice() {
        for (int i = 0; i < 3; i++) {
        }
        runTokenSyncTwice();
        new ExtGuideData().runStepFourAlt();
        runTokenSyncTwice();
        new ExtGuideData().runStepFourAlt();
    }

    public void startLocationSync() {
        for (int i = 0; i < 2; i++) {
        }
        busyWaitH();
        new ModLocationEntity().recurseAuxBase();
    }

    public void idleSpinFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Each refreshToken runs on its own new ProTokenEntity, right after a refreshEditData.
     */
    public void runTokenSyncTwice() {
        for (int i = 0; i < 2; i++) {
        }
        refreshEditData();
        new ProTokenEntity().refreshToken();
        refreshEditData();
        new ProTokenEntity().refreshToken();
    }

    public void startConfigSync() {
        for (int i = 0; i < 4; i++) {
        }
        startLocationSync();
        new ModConfigEntity().applyVipAppConfig();
    }

    public void startTeamRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        busyWaitH();
        new ProTeamEntity().syncWidgetBatch();
    }

    public void busyWaitH() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Both rounds call startLocationSync first, so recurseAuxBase runs before each callMediaChain.
     */
    public void runSessionSyncTwice() {
        for (int i = 0; i < 5; i++) {
        }
        startLocationSync();
        new CoreSessionData().callMediaChain();
        startLocationSync();
        new CoreSessionData().callMediaChain();
    }

    public void startGuideRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        refreshEditData();
        new ExtGuideData().runChainXi();
    }

    public void refreshEditData() {
        for (int i = 0; i < 1; i++) {
        }
        busyWaitH();
        new ModEditData().waitFiveTicks();
    }

    /**
     * Runs startTeamRefresh, meaning busyWaitH and then syncWidgetBatch, before loadLoginAux.
     */
    public void startToolsSync() {
        for (int i = 0; i < 4; i++) {
        }
        startTeamRefresh();
        new ExtToolsData().loadLoginAux();
    }

    public void runOrderSyncTwice() {
        for (int i = 0; i < 3; i++) {
        }
        busyWaitH();
        new GenOrderEntity().repeatChatSync();
        busyWaitH();
        new GenOrderEntity().repeatChatSync();
    }

    public void startOrderSync() {
    }
}
