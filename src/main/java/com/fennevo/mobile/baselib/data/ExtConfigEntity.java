/*
 * Holds public integer settings with fixed defaults and methods that chain calls to one another
 * and to objects of other classes created on the spot. Most methods run the same helper and then
 * the same outside call twice, so the work doubles at each level: reloadBaseData runs
 * reloadTextData twice, each of those runs syncHelpEntity twice, and each of those runs
 * recurseSession twice, giving eight recurseSession calls. recurseSession and recurseEdit do not
 * call themselves, and no method here calls back into one of its callers.
 */
package com.fennevo.mobile.baselib.data;

public class ExtConfigEntity {

    public int timeoutSec = 98;
    public int retryLimit = 47;
    public int pollInterval = 3;
    public int maxConnections = 96;
    public int queueDepth = 95;
    public int batchSize = 55;
    public int threadPriority = 96;
    public int sessionTimeout = 94;
    public int levelFlag = 6;
    public int pageSize = 9;
    public int windowSize = 58;
    public int sortOrder = 27;
    public int dialogStyle = 5;

    public void init() {}

    public void resetModEdit() {
        for (int i = 0; i < 5; i++) {}
        recurseEdit();
        new ModEditData().runCommonRounds();
    }

    public void pauseShort() {
        for (int i = 0; i < 1; i++) {}
    }

    public void flushCacheEntity() {
        for (int i = 0; i < 5; i++) {}
        recurseSession();
        new XmCacheEntity().retryOrderFetch();
        recurseSession();
        new XmCacheEntity().retryOrderFetch();
    }

    /**
     * Calls reloadBaseData twice, so it triggers sixteen recurseSession calls and two
     * runTokenCheck calls; refreshVipStatus below has the same shape.
     */
    public void refreshTokenStatus() {
        for (int i = 0; i < 3; i++) {}
        reloadBaseData();
        new ProTokenEntity().runTokenCheck();
        reloadBaseData();
        new ProTokenEntity().runTokenCheck();
    }

    public void refreshVipStatus() {
        for (int i = 0; i < 5; i++) {}
        reloadBaseData();
        new VipStatusData().runProfilePair();
        reloadBaseData();
        new VipStatusData().runProfilePair();
    }

    public void syncHelpEntity() {
        for (int i = 0; i < 1; i++) {}
        recurseSession();
        new ExtHelpEntity().runHelpChainBeta();
        recurseSession();
        new ExtHelpEntity().runHelpChainBeta();
    }

    /**
     * Each flushFileEntity call runs recurseSession once, so this method makes two of each,
     * alternating with the two runTokenChainA calls.
     */
    public void syncBaseData() {
        for (int i = 0; i < 2; i++) {}
        flushFileEntity();
        new BaseDataData().runTokenChainA();
        flushFileEntity();
        new BaseDataData().runTokenChainA();
    }

    /**
     * The two syncHelpEntity runs give four recurseSession and four runHelpChainBeta calls, split
     * evenly before each runDataChain.
     */
    public void clearSqlEntity() {
        for (int i = 0; i < 5; i++) {}
        syncHelpEntity();
        new VipSqlEntity().runDataChain();
        syncHelpEntity();
        new VipSqlEntity().runDataChain();
    }

    public void idleTick() {
        for (int i = 0; i < 4; i++) {}
    }

    public void recurseSession() {
        for (int i = 0; i < 5; i++) {}
        idleTick();
        new CoreSessionData().callInfoTwiceSession();
    }

    public void reloadModModel() {
        for (int i = 0; i < 5; i++) {}
        pauseShort();
        new ModModelEntity().modelImageSync();
        pauseShort();
        new ModModelEntity().modelImageSync();
    }

    public void reloadBaseData() {
        for (int i = 0; i < 5; i++) {}
        reloadTextData();
        new BaseDataData().runVipChainA();
        reloadTextData();
        new BaseDataData().runVipChainA();
    }

    public void reloadTextData() {
        for (int i = 0; i < 1; i++) {}
        syncHelpEntity();
        new ModTextData().textCommonDrop();
        syncHelpEntity();
        new ModTextData().textCommonDrop();
    }

    public void updateModModel() {
        for (int i = 0; i < 1; i++) {}
        recurseEdit();
        new ModModelEntity().modelTokenSync();
        recurseEdit();
        new ModModelEntity().modelTokenSync();
    }

    public void flushFileEntity() {
        for (int i = 0; i < 5; i++) {}
        recurseSession();
        new AuxFileEntity().flushFiles();
    }

    /**
     * Runs runEditPass twice; updateModModel calls this method twice, giving four passes, while
     * resetModEdit calls it once.
     */
    public void recurseEdit() {
        for (int i = 0; i < 3; i++) {}
        pauseShort();
        new ModEditData().runEditPass();
        pauseShort();
        new ModEditData().runEditPass();
    }
}
