/*
 * Holds a set of public int settings with preset values that none of the methods here read, plus
 * chained methods that leave this object unchanged. Each method counts through an empty loop,
 * calls another method of this class, then calls one method on a newly created object of another
 * type. The chains fan out: runDataDouble and runDataPair each run a deeper chain twice. The
 * screen calls five of these methods in a row.
 */
package com.fennevo.mobile.baselib.data;

public class VipSqlEntity {
    public int rowLimit = 39;
    public int indexCount = 10;
    public int cacheSize = 83;
    public int queryTimeout = 93;
    public int maxRetries = 62;
    public int tableVersion = 45;
    public int pageSize = 72;
    public int batchCount = 17;
    public int flushInterval = 84;
    public int sortOrder = 59;
    public int bufferLimit = 70;
    public void init() {
    }
    /**
     * Goes through runTextChain, which calls runConfigPair, so each call reaches
     * ModConfigEntity.applyProTeamConfig once before ModTextData and VipContactData.
     */
    public void runContactChain() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runTextChain();
        VipContactData c = new VipContactData();
        c.refreshContactData();
    }
    public void runTextChain() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runConfigPair();
        ModTextData t = new ModTextData();
        t.idleTextThree();
    }
    public void runConfigPair() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        spinThrice();
        ModConfigEntity c = new ModConfigEntity();
        c.applyProTeamConfig();
    }
    public void spinThrice() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
    }
    public void runTeamChain() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runContactChain();
        ProTeamEntity p = new ProTeamEntity();
        p.relayOrderBatch();
    }
    /**
     * Runs runContactChain twice, with a BaseDataData call after each, so one call reaches
     * applyProTeamConfig twice.
     */
    public void runDataPair() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runContactChain();
        BaseDataData b = new BaseDataData();
        b.runToolsChainB();
        runContactChain();
        BaseDataData b2 = new BaseDataData();
        b2.runToolsChainB();
    }
    public void spinTwiceSql() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
    }
    public void runDataChain() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        spinThrice();
        BaseDataData b = new BaseDataData();
        b.runTextChainA();
    }
    public void runExtChain() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runDataChain();
        ExtConfigEntity e = new ExtConfigEntity();
        e.refreshTokenStatus();
    }
    /**
     * Through runDataDouble and its two runTeamChain calls, one call runs runContactChain twice
     * before the final ModConfigEntity call.
     */
    public void runConfigChain() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runDataDouble();
        ModConfigEntity c = new ModConfigEntity();
        c.applyTextModelConfig();
    }
    public void runDataDouble() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runTeamChain();
        BaseDataData b = new BaseDataData();
        b.runTeamChainB();
        runTeamChain();
        BaseDataData b2 = new BaseDataData();
        b2.runTeamChainB();
    }
    public void spinOnceSql() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
    }

    /**
     * The methods from here to the end have empty bodies, so a call returns at once.
     */
    public void loadSqlState() {
    }

    public void updateSqlState() {
    }

    public void flushSqlState() {
    }

    public void sqlWarmupPass() {
    }
}
