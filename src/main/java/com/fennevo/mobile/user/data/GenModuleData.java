package com.fennevo.mobile.user.data;

/**
 * The delayFactor fields are public and mutable, and no method in this class reads them.
 */
public class GenModuleData {
    public int delayFactorA = 72;
    public int delayFactorB = 6;
    public int delayFactorC = 64;
    public int delayFactorD = 87;
    public int delayFactorE = 72;
    public int delayFactorF = 73;
    public int delayFactorG = 9;
    public int delayFactorH = 60;
    public int delayFactorI = 66;
    public int delayFactorJ = 80;
    public int delayFactorK = 5;
    public int delayFactorL = 45;
    public int delayFactorM = 85;
    public int delayFactorN = 24;

    public void init() {
    }

    // Calls runGenBaseStep, which calls back into this method
    public void runGenBaseChain() {
        for (int i = 0; i < 1; i++) {
        }
        runGenBaseStep();
        new GenBaseEntity().refreshExtUtils();
        runGenBaseStep();
        new GenBaseEntity().refreshExtUtils();
    }

    public void spinTwoTimes() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runGenBaseStep() {
        for (int i = 0; i < 1; i++) {
        }
        runGenBaseChain();
        new ExtLocationEntity().refreshThemeRecords();
    }

    public void spinThreeTimesB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinThreeTimesC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinThreeTimesD() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinThreeTimesIdle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Each call runs runProJsonStep twice. Each of those runs the full grid chain, so one call
     * gives 2 × 2 = 4 syncDb calls.
     */
    public void runProHelpStep() {
        for (int i = 0; i < 1; i++) {
        }
        runProJsonStep();
        new ProHelpData().pollUserCore();
        runProJsonStep();
        new ProHelpData().pollUserCore();
    }

    /**
     * This goes through runExtUtilsChainC into runExtGridChain, which calls runExtGridStep twice.
     * That is 2 syncDb calls per step.
     */
    public void runProJsonStep() {
        for (int i = 0; i < 3; i++) {
        }
        runExtUtilsChainC();
        new ProJsonEntity().locationJsonPing();
    }

    public void spinThreeTimesE() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runExtUtilsChainC() {
        for (int i = 0; i < 1; i++) {
        }
        runExtGridChain();
        new ExtUtilsEntity().syncUtilsGrid();
    }

    public void spinTwoTimesC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each runExtGridStep creates a new AuxGroupData, so the two syncDb calls here share no
     * instance.
     */
    public void runExtGridChain() {
        for (int i = 0; i < 5; i++) {
        }
        runExtGridStep();
        new ExtGridData().runGridLogSync();
        runExtGridStep();
        new ExtGridData().runGridLogSync();
    }

    public void runExtGridStep() {
        for (int i = 0; i < 4; i++) {
        }
        spinTwoTimesD();
        new AuxGroupData().syncDb();
    }

    public void spinTwoTimesD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runExtWidgetStep() {
        for (int i = 0; i < 5; i++) {
        }
        runExtMatchChain();
        new ExtWidgetData().refreshWidgetUtils();
    }

    public void runExtMatchChain() {
        for (int i = 0; i < 2; i++) {
        }
        runExtUtilsChainB();
        new ExtMatchData().refreshColorMatches();
    }

    public void runExtUtilsMatchStep() {
        for (int i = 0; i < 1; i++) {
        }
        runExtMatchChain();
        new ExtUtilsEntity().refreshUtilsMatch();
    }

    /**
     * runAppSessionChain calls purgeJsonEntries twice and runs twice here, giving 4
     * purgeJsonEntries calls on separate AppSessionData objects.
     */
    public void runExtUtilsChainB() {
        for (int i = 0; i < 1; i++) {
        }
        runAppSessionChain();
        new ExtUtilsEntity().syncUtilsSession();
        runAppSessionChain();
        new ExtUtilsEntity().syncUtilsSession();
    }

    public void runAppSessionChain() {
        for (int i = 0; i < 3; i++) {
        }
        spinThreeTimesE();
        new AppSessionData().purgeJsonEntries();
        spinThreeTimesE();
        new AppSessionData().purgeJsonEntries();
    }

    public void spinTwoTimesE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runProJsonChain() {
        for (int i = 0; i < 4; i++) {
        }
        runExtWidgetBatch();
        new ProJsonEntity().homeJsonModule();
    }

    public void runExtWidgetBatch() {
        for (int i = 0; i < 5; i++) {
        }
        spinThreeTimesF();
        new ExtWidgetData().refreshWidgetStyle();
        spinThreeTimesF();
        new ExtWidgetData().refreshWidgetStyle();
    }

    public void spinThreeTimesF() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinTwoTimesF() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * runProHelpStep runs twice, giving 4 runProJsonStep calls and 8 syncDb calls in total.
     */
    public void runAppProfileBatch() {
        for (int i = 0; i < 4; i++) {
        }
        runProHelpStep();
        new AppProfileData().flushReportLog();
        runProHelpStep();
        new AppProfileData().flushReportLog();
    }

    public void runXmLogStep() {
        for (int i = 0; i < 2; i++) {
        }
        runGenBaseChain();
        new XmLogEntity().uploadLogs();
    }

    public void spinTwoTimesB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runAppProfileStep() {
        for (int i = 0; i < 2; i++) {
        }
        runAppCacheBatch();
        new AppProfileData().fetchGridData();
    }

    public void runAppCacheBatch() {
        for (int i = 0; i < 1; i++) {
        }
        spinThreeTimesB();
        new AppCacheData().loadGenBase();
        spinThreeTimesB();
        new AppCacheData().loadGenBase();
    }

    /**
     * runLocationChainC runs twice, and each run calls runModMatchChainC once, which calls
     * runProJsonStep twice. That gives 4 runProJsonStep calls per batch.
     */
    public void runModMatchBatch() {
        for (int i = 0; i < 1; i++) {
        }
        runLocationChainC();
        new ModMatchData().spinIdleFive();
        runLocationChainC();
        new ModMatchData().spinIdleFive();
    }

    public void runLocationChainC() {
        for (int i = 0; i < 2; i++) {
        }
        runModMatchChainC();
        new ExtLocationEntity().reloadThemeSession();
    }

    public void runModMatchChainC() {
        for (int i = 0; i < 5; i++) {
        }
        runProJsonStep();
        new ModMatchData().runChartStep();
        runProJsonStep();
        new ModMatchData().runChartStep();
    }

    public void runModMatchStep() {
        for (int i = 0; i < 1; i++) {
        }
        runModMatchBatch();
        new ModMatchData().runReportStep();
    }

    /**
     * The batch runs twice, giving 8 runProJsonStep calls and 4 spinIdleFive calls.
     */
    public void runModMatchChainB() {
        for (int i = 0; i < 3; i++) {
        }
        runModMatchBatch();
        new AppProfileData().spinWaitProfile();
        runModMatchBatch();
        new AppProfileData().spinWaitProfile();
    }

    /**
     * runLocationChainB runs twice. Each run calls runAppCacheBatch twice, and each batch calls
     * loadGenBase twice, giving 2 × 2 × 2 = 8 loadGenBase calls.
     */
    public void runExtUtilsChainD() {
        for (int i = 0; i < 2; i++) {
        }
        runLocationChainB();
        new ExtUtilsEntity().syncUtilsLocation();
        runLocationChainB();
        new ExtUtilsEntity().syncUtilsLocation();
    }

    public void runExtUtilsStepD() {
        for (int i = 0; i < 2; i++) {
        }
        runLocationChainC();
        new ExtUtilsEntity().syncUtilsMatch();
    }

    public void runModClientStep() {
        for (int i = 0; i < 2; i++) {
        }
        runExtUtilsStepD();
        new ModClientEntity().loopGroupTwice();
    }

    public void runLocationChainB() {
        for (int i = 0; i < 5; i++) {
        }
        runAppCacheBatch();
        new ExtLocationEntity().idleB();
        runAppCacheBatch();
        new ExtLocationEntity().idleB();
    }

    public void runLocationEntityBatch() {
        for (int i = 0; i < 1; i++) {
        }
        spinTwoTimesB();
        new ExtLocationEntity().applyGroupRecords();
        spinTwoTimesB();
        new ExtLocationEntity().applyGroupRecords();
    }

    public void runLocationChainD() {
        for (int i = 0; i < 4; i++) {
        }
        spinThreeTimesC();
        new ExtLocationEntity().restoreSession();
        spinThreeTimesC();
        new ExtLocationEntity().restoreSession();
    }

    public void runLocationStep() {
        for (int i = 0; i < 3; i++) {
        }
        spinThreeTimesC();
        new ExtLocationEntity().pushClientRecords();
    }

    public void runBaseAppChain() {
        for (int i = 0; i < 3; i++) {
        }
        runGenBaseChain();
        new BaseAppData().syncMainExt();
    }

    public void runExtDbStep() {
        for (int i = 0; i < 4; i++) {
        }
        spinThreeTimesF();
        new ExtDbEntity().runSocketSync();
    }

    /**
     * runExtWidgetStep runs twice, and each one reaches runExtUtilsChainB, giving 2 × 4 = 8
     * purgeJsonEntries calls.
     */
    public void runAuxUtilsChain() {
        for (int i = 0; i < 1; i++) {
        }
        runExtWidgetStep();
        new AuxUtilsEntity().syncProJson();
        runExtWidgetStep();
        new AuxUtilsEntity().syncProJson();
    }

    public void runAuxGroupStep() {
        for (int i = 0; i < 4; i++) {
        }
        spinTwoTimesC();
        new AuxGroupData().clearAppData();
    }

    /**
     * runProJsonChain runs twice, and each run calls refreshWidgetStyle twice, giving 4 calls on
     * separate ExtWidgetData objects.
     */
    public void runReportChainA() {
        for (int i = 0; i < 1; i++) {
        }
        runProJsonChain();
        new ExtReportData().syncReportFile();
        runProJsonChain();
        new ExtReportData().syncReportFile();
    }

    public void runExtUtilsChainA() {
    }

    public void spinThreeTimes() {
    }
}
