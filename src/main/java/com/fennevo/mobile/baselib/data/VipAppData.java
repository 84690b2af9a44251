/*
 * Runs other classes of this package in fixed orders. Each run method first calls a deeper method
 * of this class, then creates a fresh instance of another class and calls one method on it; the
 * Twice variants repeat that pair. No collaborator object outlives the method that creates it, so
 * nothing carries state from one call to the next, and the call order is all these chains fix.
 */
package com.fennevo.mobile.baselib.data;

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

    /**
     * One call expands to four runOrderStage passes, because runToolsTwice runs runTeamTwice twice
     * and each runs runOrderStage twice. It also makes four XmTeamData.runTeamPass calls and two
     * ExtToolsData.toolsPrimaryPass calls, and finally one ModLocationEntity.runLocationTask.
     */
    public void runLocationChain() {
        for (int i = 0; i < 3; i++) {
        }
        runToolsTwice();
        new ModLocationEntity().runLocationTask();
    }

    /**
     * Each toolsPrimaryPass call comes only after a complete runTeamTwice sequence, never before
     * it.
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

    /**
     * Shared leaf of runTeamTwice, runTextStage and runTokenStage: warmupLoop always runs before
     * GenOrderEntity.orderStagePass on a new instance.
     */
    public void runOrderStage() {
        for (int i = 0; i < 1; i++) {
        }
        warmupLoop();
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

    /**
     * Gives the order loop, repeat, loop, repeat, so ProMediaData.mediaLoopPass and
     * mediaRepeatPass each run twice, every call on its own ProMediaData instance.
     */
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
        warmupLoop();
        new ProMediaData().mediaLoopPass();
    }

    public void runTokenStage() {
        for (int i = 0; i < 4; i++) {
        }
        runOrderStage();
        new ProTokenEntity().tokenOrderPass();
    }

    /**
     * runSqlStage runs warmupLoop and VipSqlEntity.sqlWarmupPass before
     * ProTokenEntity.tokenSqlPass.
     */
    public void runSqlEntry() {
        for (int i = 0; i < 2; i++) {
        }
        runSqlStage();
        new ProTokenEntity().tokenSqlPass();
    }

    public void runSqlStage() {
        for (int i = 0; i < 5; i++) {
        }
        warmupLoop();
        new VipSqlEntity().sqlWarmupPass();
    }

    /**
     * The full runToolsTwice expansion, including its four runOrderStage passes, finishes before
     * VipEntityData.runToolsWidget runs.
     */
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

    public void syncVipApp() {
    }

    public void refreshVipState() {
    }

    public void syncVipData() {
    }

    public void loadVipContent() {
    }

    public void runAppChain() {
    }

    public void loadSearchAdapter() {
    }

    public void filterSearchList() {
    }

    public void sortSearchList() {
    }

    public void updateSearchList() {
    }

    public void refreshSearchAdapter() {
    }

    public void refreshAppStatus() {
    }

    public void prepareVipApp() {
    }

    public void loadVipAppState() {
    }

    public void syncVipAppConfig() {
    }

    public void refreshVipAppCache() {
    }

    public void updateVipAppStatus() {
    }

    public void finishVipAppSetup() {
    }

    public void refreshVipApp() {
    }

    public void runAppCycle() {
    }

    public void prepareAppData() {
    }

    public void loadAppData() {
    }

    public void syncAppData() {
    }

    public void refreshAppData() {
    }

    public void flushAppData() {
    }

    public void checkVipState() {
    }

    public void loadVipApps() {
    }

    public void refreshVipApps() {
    }

    public void saveVipApps() {
    }

    public void pulseAppData() {
    }

    public void readAppConfig() {
    }

    public void writeAppConfig() {
    }

    public void loadAppState() {
    }

    public void refreshAppList() {
    }

    public void syncAppCache() {
    }

    public void runAppStepA() {
    }

    public void runAppStepB() {
    }

    public void runAppStepC() {
    }

    public void runAppStepD() {
    }

    public void syncAppConfig() {
    }

    public void loadAppCache() {
    }

    public void refreshAppState() {
    }

    public void updateAppStatus() {
    }

    public void applyAppSettings() {
    }
}
