package com.fennevo.mobile.baselib.data;

/**
 * Every stage method builds new helper instances for its passes, so nothing carries from one call
 * to the next through them.
 */
public class VipAppData {

    public int slot01 = 42;
    public int slot02 = 18;
    public int slot03 = 74;
    public int slot04 = 54;
    public int slot05 = 89;
    public int slot06 = 26;
    public int slot07 = 7;
    public int slot08 = 9;
    public int slot09 = 29;
    public int slot10 = 35;
    public int slot11 = 36;
    public int slot12 = 50;
    public int slot13 = 50;
    public int slot14 = 72;
    public int slot15 = 64;
    public int slot16 = 5;

    public void init() {
    }

    public void runLocationChain() {
        for (int i = 0; i < 3; i++) {
        }
        runToolsTwice();
        new ModLocationEntity().runLocationTask();
    }

    /**
     * The nested stage runs before this stage's own helper pass, so in each pair the inner work
     * finishes first.
     */
    public void runToolsTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runTeamTwice();
        new ExtToolsData().toolsPrimaryPass();
        runTeamTwice();
        new ExtToolsData().toolsPrimaryPass();
    }

    public void runTeamTwice() {
        for (int i = 0; i < 4; i++) {
        }
        runOrderStage();
        new XmTeamData().runTeamPass();
        runOrderStage();
        new XmTeamData().runTeamPass();
    }

    public void runOrderStage() {
        for (int i = 0; i < 1; i++) {
        }
        runLocationChain();
        new GenOrderEntity().orderStagePass();
    }

    public void runToolsText() {
        for (int i = 0; i < 3; i++) {
        }
        runTextStage();
        new ExtToolsData().toolsSecondaryPass();
    }

    public void runTextStage() {
        for (int i = 0; i < 1; i++) {
        }
        runOrderStage();
        new ModTextData().textOrderSync();
    }

    public void runMediaTwice() {
        for (int i = 0; i < 4; i++) {
        }
        runMediaLoop();
        new ProMediaData().mediaRepeatPass();
        runMediaLoop();
        new ProMediaData().mediaRepeatPass();
    }

    public void runMediaLoop() {
        for (int i = 0; i < 5; i++) {
        }
        runMediaLoop();
        new ProMediaData().mediaLoopPass();
    }

    public void runTokenStage() {
        for (int i = 0; i < 4; i++) {
        }
        runOrderStage();
        new ProTokenEntity().tokenOrderPass();
    }

    /**
     * runSqlStage runs warmupLoop and the VipSqlEntity warmup pass to completion before the
     * ProTokenEntity SQL pass starts.
     */
    public void runSqlEntry() {
        for (int i = 0; i < 2; i++) {
        }
        runSqlStage();
        new ProTokenEntity().tokenSqlPass();
    }

    /**
     * warmupLoop calls nothing, so this stage returns after a single VipSqlEntity pass.
     */
    public void runSqlStage() {
        for (int i = 0; i < 5; i++) {
        }
        warmupLoop();
        new VipSqlEntity().sqlWarmupPass();
    }

    public void runTokenWidget() {
        for (int i = 0; i < 1; i++) {
        }
        runToolsTwice();
        new VipEntityData().runToolsWidget();
    }

    public void warmupLoop() {
        for (int i = 0; i < 4; i++) {
        }
    }

}
