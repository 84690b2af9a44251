/*
 * Chains of step methods that each count through an empty loop, run another step of this class or
 * a spin helper, then build a fresh object of another class and call one method on it. Public
 * entry points such as runGroupStep or runCacheDoubleStep fan out through nested chains, so one
 * call can run the same leaf call several times. Each collaborator is constructed anew at the
 * point of use, so within this class no object state carries from one step to the next. Inner
 * steps always finish before the outer step's own call, which fixes the order in which the other
 * classes are reached.
 */
package com.fennevo.mobile.user.data;

public class ModMatchData {

    /**
     * Public mutable ints with fixed starting values; any holder of an instance can overwrite
     * them, and each new instance, such as the one the activity builds per helper call, starts
     * again from these values.
     */
    public int valueOne = 94;
    public int valueTwo = 59;
    public int valueThree = 37;
    public int valueFour = 68;
    public int valueFive = 18;
    public int valueSix = 46;
    public int valueSeven = 46;
    public int valueEight = 85;
    public int valueNine = 29;
    public int valueTen = 77;
    public int valueEleven = 46;

    /**
     * Has no body, so the init call the activity makes before running steps sets nothing up for
     * this class.
     */
    public void init() {
    }

    /**
     * Spin helpers: each loop counts to its bound (3, 4 or 5) with an empty body, so the call
     * returns with no effect beyond the time spent.
     */
    public void spinIdle() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
    }

    public void spinIdleTwo() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
    }

    public void spinIdleThree() {
        for (int i = 0; i < 3; i++) {
            // idle
        }
    }

    public void spinIdleFour() {
        for (int i = 0; i < 5; i++) {
            // idle
        }
    }

    public void spinIdleFive() {
        for (int i = 0; i < 5; i++) {
            // idle
        }
    }

    public void spinIdleSix() {
        for (int i = 0; i < 5; i++) {
            // idle
        }
    }

    public void spinIdleSeven() {
        for (int i = 0; i < 5; i++) {
            // idle
        }
    }

    public void spinIdleEight() {
        for (int i = 0; i < 3; i++) {
            // idle
        }
    }

    /**
     * Runs spinIdleFour first, then runGridThemeSync on a new ExtGridData; the activity calls this
     * first in buildDataAdapterConfig.
     */
    public void runGridSpinStep() {
        for (int i = 0; i < 1; i++) {
            // idle
        }
        spinIdleFour();
        new ExtGridData().runGridThemeSync();
    }

    /**
     * Drives the deepest chain the activity uses: runReportStep calls runLocationStep, which calls
     * runDbSyncStep, which calls runUserDoubleStep, so CoreUserData.runThemeRefresh runs twice,
     * then runLogSync, runLocationBatch and runReportFetch as each level unwinds, and drainQueue
     * runs last.
     */
    public void runGroupStep() {
        for (int i = 0; i < 1; i++) {
            // idle
        }
        runReportStep();
        new AuxGroupData().drainQueue();
    }

    /**
     * Runs the pair runCacheStep then idleDouble twice, so loadVipFontState and idleDouble each
     * run twice, alternating, each time on a new object.
     */
    public void runDbDoubleStep() {
        for (int i = 0; i < 3; i++) {
            // idle
        }
        runCacheStep();
        new ExtDbEntity().idleDouble();
        runCacheStep();
        new ExtDbEntity().idleDouble();
    }

    /**
     * Everything under runLocationStep finishes before runReportFetch is called, so swapping these
     * two lines would change the order in which the outside classes are reached.
     */
    public void runReportStep() {
        for (int i = 0; i < 2; i++) {
            // idle
        }
        runLocationStep();
        new ExtReportData().runReportFetch();
    }

    public void runCacheStep() {
        for (int i = 0; i < 5; i++) {
            // idle
        }
        spinIdleEight();
        new AppCacheData().loadVipFontState();
    }

    public void runLocationStep() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
        runDbSyncStep();
        new ExtLocationData().runLocationBatch();
    }

    public void runDbSyncStep() {
        for (int i = 0; i < 2; i++) {
            // idle
        }
        runUserDoubleStep();
        new ExtDbEntity().runLogSync();
    }

    /**
     * Bottom of the report, location and sync chains; one call makes two runThemeRefresh calls on
     * two separate CoreUserData objects.
     */
    public void runUserDoubleStep() {
        for (int i = 0; i < 2; i++) {
            // idle
        }
        spinIdle();
        new CoreUserData().runThemeRefresh();
        spinIdle();
        new CoreUserData().runThemeRefresh();
    }

    /**
     * Two runReportStep chains, each followed by loadVipTools; with two runThemeRefresh calls per
     * chain, one call here yields four.
     */
    public void runCacheDoubleStep() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
        runReportStep();
        new AppCacheData().loadVipTools();
        runReportStep();
        new AppCacheData().loadVipTools();
    }

    public void runClientStep() {
        for (int i = 0; i < 2; i++) {
            // idle
        }
        runCacheDoubleStep();
        new ModClientEntity().loadProfile();
    }

    /**
     * Each runChartBaseStep runs runChartThemeStep then idleChart, so one call yields
     * syncChartToolsClient, idleChart and logXmTwice twice each, in that order per round.
     */
    public void runThemeRoundTrip() {
        for (int i = 0; i < 3; i++) {
            // idle
        }
        runChartBaseStep();
        new CoreThemeEntity().logXmTwice();
        runChartBaseStep();
        new CoreThemeEntity().logXmTwice();
    }

    public void runChartBaseStep() {
        for (int i = 0; i < 2; i++) {
            // idle
        }
        runChartThemeStep();
        new BaseChartData().idleChart();
    }

    public void runChartThemeStep() {
        for (int i = 0; i < 1; i++) {
            // idle
        }
        spinIdleThree();
        new BaseChartData().syncChartToolsClient();
    }

    public void runModuleStep() {
        for (int i = 0; i < 1; i++) {
            // idle
        }
        runProfileStep();
        new GenModuleData().runLocationEntityBatch();
    }

    /**
     * Runs runMainStep, which itself runs runChartThemeStep, before retryFontFetch; runModuleStep
     * adds runLocationEntityBatch on top of this chain.
     */
    public void runProfileStep() {
        for (int i = 0; i < 1; i++) {
            // idle
        }
        runMainStep();
        new AppProfileData().retryFontFetch();
    }

    public void runMainStep() {
        for (int i = 0; i < 5; i++) {
            // idle
        }
        runChartThemeStep();
        new ExtMainData().refreshLocationMain();
    }

    public void runUtilsSpinStep() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
        runGridSpinStep();
        new AuxUtilsEntity().syncWidgetData();
    }

    public void runGridStep() {
        for (int i = 0; i < 2; i++) {
            // idle
        }
        spinIdleSeven();
        new ExtGridData().runGridCacheTwoSync();
    }

    public void runThemeAuxStep() {
        for (int i = 0; i < 2; i++) {
            // idle
        }
        runMainStep();
        new AuxThemeData().refreshUtils();
    }

    public void runThemeThriceStep() {
        for (int i = 0; i < 3; i++) {
            // idle
        }
        spinIdleEight();
        new AuxThemeData().refreshProfile();
    }

    public void runUserColorStep() {
        for (int i = 0; i < 2; i++) {
            // idle
        }
        runUserDoubleStep();
        new AppColorEntity().dispatchJsonBatch();
    }

    public void runColorStep() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
        spinIdleSix();
        new AppColorEntity().dropCacheEntries();
    }

    public void runUtilsStep() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
        spinIdleFive();
        new AuxUtilsEntity().syncProJson();
    }

    public void runProJsonStep() {
        for (int i = 0; i < 1; i++) {
            // idle
        }
        runLocationStep();
        new ProJsonEntity().matchJsonReport();
    }

    public void runAuxUtilsStep() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
        runCacheQuadStep();
        new AuxUtilsEntity().flushLocationTwice();
    }

    /**
     * Runs runDbSyncStep twice, so four runThemeRefresh and two runLogSync calls have happened
     * before the second loadVipTools.
     */
    public void runCacheQuadStep() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
        runDbSyncStep();
        new AppCacheData().loadVipTools();
        runDbSyncStep();
        new AppCacheData().loadVipTools();
    }

    public void runDbGroupStep() {
        for (int i = 0; i < 3; i++) {
            // idle
        }
        runGroupDoubleStep();
        new ExtDbEntity().runPairedSession();
    }

    /**
     * Each runDbStep runs runVipDoubleStep, which runs runDbSyncStep twice; one call here
     * therefore makes four runDbSyncStep passes and eight runThemeRefresh calls, with renewReports
     * after each half.
     */
    public void runGroupDoubleStep() {
        for (int i = 0; i < 3; i++) {
            // idle
        }
        runDbStep();
        new AuxGroupData().renewReports();
        runDbStep();
        new AuxGroupData().renewReports();
    }

    public void runDbStep() {
        for (int i = 0; i < 1; i++) {
            // idle
        }
        runVipDoubleStep();
        new ExtDbEntity().runQuadSync();
    }

    public void runWidgetStep() {
        for (int i = 0; i < 1; i++) {
            // idle
        }
        runDbStep();
        new ExtWidgetData().runWidgetSync();
    }

    /**
     * Each runAuxUtilsStep runs runCacheQuadStep with its two runDbSyncStep passes, so one call
     * here gives four passes and eight runThemeRefresh calls; runChartStep wraps all of this once
     * more.
     */
    public void runGridDoubleStep() {
        for (int i = 0; i < 3; i++) {
            // idle
        }
        runAuxUtilsStep();
        new ExtGridData().runGridMainSync();
        runAuxUtilsStep();
        new ExtGridData().runGridMainSync();
    }

    public void runChartStep() {
        for (int i = 0; i < 5; i++) {
            // idle
        }
        runGridDoubleStep();
        new BaseChartData().syncChartDbTheme();
    }

    public void runHomeCheckStep() {
        for (int i = 0; i < 5; i++) {
            // idle
        }
        spinIdleTwo();
        new XmHomeData().readCheckpoints();
    }

    /**
     * runHomeCheckStep runs first, so readCheckpoints on one XmHomeData object is called before
     * waitForIdle on a different one.
     */
    public void runHomeStep() {
        for (int i = 0; i < 3; i++) {
            // idle
        }
        runHomeCheckStep();
        new XmHomeData().waitForIdle();
    }

    public void runProSocketStep() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
        runProJsonStep();
        new VipToolsData().runSocketWidgetTwice();
    }

    public void runVipDoubleStep() {
        for (int i = 0; i < 5; i++) {
            // idle
        }
        runDbSyncStep();
        new VipToolsData().runHomeDataSync();
        runDbSyncStep();
        new VipToolsData().runHomeDataSync();
    }

    public void runReportDoubleStep() {
        for (int i = 0; i < 4; i++) {
            // idle
        }
        runProfileStep();
        new ExtReportData().runReportSync();
        runProfileStep();
        new ExtReportData().runReportSync();
    }

    /**
     * This and the methods below it have no body; a call returns at once and changes nothing.
     */
    public void runChartMatchStep() {
    }

    public void runThemeStep() {
    }

    public void runMatchStep() {
    }

    public void runScoreStep() {
    }

    public void runSyncStep() {
    }

    public void prepareMatch() {
    }

    public void checkMatchAuth() {
    }

    public void resolveMatchOrder() {
    }

    public void finishMatch() {
    }

    public void matchContacts() {
    }

    public void matchGroups() {
    }

    public void matchEntries() {
    }
}
