/*
 * Chains void, argument-free calls among its own methods and out to helper objects, each built
 * with new at the point of use and not kept in a field. Most methods run a counting loop with an
 * empty body. Those that go further then call one of this class's methods and one method on a new
 * helper, and several repeat that pair. Work fans out along these chains: refreshUserCore is
 * reached twice by each syncLocalState and eight times by chartHome. Among the class's own methods
 * the calls form no cycle, bottoming out in methods such as noopVip, idleThree, idleFour, idleFive
 * and waitTick.
 */
package com.fennevo.mobile.user.data;

public class AppCacheData {
    /**
     * Twelve public ints, each instance starting from these fixed values; callers can read and
     * overwrite them directly since no accessors guard them.
     */
    public int cacheSizeMb = 51;
    public int retryLimit = 90;
    public int pageSize = 86;
    public int batchCount = 11;
    public int maxThreads = 2;
    public int timeoutSec = 62;
    public int queueDepth = 39;
    public int pollIntervalSec = 12;
    public int bufferKb = 31;
    public int levelCount = 8;
    public int sessionLimit = 75;
    public int priorityCap = 99;

    public void idleTick() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Reached from reloadLogState, syncMainData and syncExtUtils, this runs loadVipFontState
     * first, which itself calls refreshUserCore twice via refreshModMatchAll, before
     * GenModuleData.runExtUtilsChainA on a new instance.
     */
    public void syncLocalState() {
        for (int i = 0; i < 4; i++) {}
        loadVipFontState();
        new GenModuleData().runExtUtilsChainA();
    }

    public void refreshGenModule() {
        for (int i = 0; i < 2; i++) {}
        idleFour();
        new GenModuleData().runBaseAppChain();
    }

    /**
     * Makes two rounds of flushChart followed by flushReportRecords; since flushChart calls
     * loadProSocket twice and each of those calls refreshUserCore once, one flushLocation reaches
     * refreshUserCore four times.
     */
    public void flushLocation() {
        for (int i = 0; i < 5; i++) {}
        flushChart();
        new ExtLocationEntity().flushReportRecords();
        flushChart();
        new ExtLocationEntity().flushReportRecords();
    }

    public void reloadLogState() {
        for (int i = 0; i < 4; i++) {}
        syncLocalState();
        new XmLogEntity().filterEntries();
    }

    public void resetBaseApp() {
        for (int i = 0; i < 4; i++) {}
        recurseModMatch();
        new BaseAppData().syncWidgetTwice();
    }

    public void dispatchProSocket() {
        for (int i = 0; i < 2; i++) {}
        idleThree();
        new ProSocketEntity().syncToolsData();
    }

    public void loadVipFont() {
        for (int i = 0; i < 3; i++) {}
        loadGenBase();
        new VipFontEntity().repeatHelpSteps();
    }

    public void pollWidget() {
        for (int i = 0; i < 1; i++) {}
        reloadVipFonts();
        new ExtWidgetData().refreshWidgetData();
    }

    public void updateModule() {
        for (int i = 0; i < 4; i++) {}
        reloadVipFonts();
        new GenModuleData().runExtWidgetStep();
    }

    /**
     * Runs syncExtMatch, which calls loadAuxTheme twice, before runJsonSync, so one call yields
     * two ExtMatchData.syncMatchState, two VipToolsData.runThemeSync, two AuxThemeData.syncReports
     * and one CoreUserData.runJsonSync, in that interleaved order.
     */
    public void refreshUserCore() {
        for (int i = 0; i < 1; i++) {}
        syncExtMatch();
        new CoreUserData().runJsonSync();
    }

    public void syncAuxMatch() {
        for (int i = 0; i < 4; i++) {}
        updateModule();
        new AuxUtilsEntity().syncUtilsState();
    }

    public void flushChart() {
        for (int i = 0; i < 3; i++) {}
        loadProSocket();
        new BaseChartData().syncChartLocationIc();
        loadProSocket();
        new BaseChartData().syncChartLocationIc();
    }

    public void noopVip() {
        for (int i = 0; i < 3; i++) {}
    }

    public void recurseModMatch() {
        for (int i = 0; i < 5; i++) {}
        idleFive();
        new ModMatchData().runModuleStep();
    }

    public void reloadAuxGroup() {
        for (int i = 0; i < 5; i++) {}
        idleFour();
        new AuxGroupData().refreshCharts();
        idleFour();
        new AuxGroupData().refreshCharts();
    }

    public void syncModMatch() {
        for (int i = 0; i < 3; i++) {}
        syncMainData();
        new ModMatchData().spinIdleTwo();
        syncMainData();
        new ModMatchData().spinIdleTwo();
    }

    /**
     * Calls flushLocation twice, each followed by yieldBriefly on a fresh XmHomeData, so one
     * refreshHome reaches refreshUserCore eight times; chartHome, which calls it once, inherits
     * that count.
     */
    public void refreshHome() {
        for (int i = 0; i < 2; i++) {}
        flushLocation();
        new XmHomeData().yieldBriefly();
        flushLocation();
        new XmHomeData().yieldBriefly();
    }

    public void recurseAux() {
        for (int i = 0; i < 4; i++) {}
        idleFour();
        new AuxUtilsEntity().syncCoreUserTwice();
    }

    public void syncMainData() {
        for (int i = 0; i < 3; i++) {}
        syncLocalState();
        new ExtMainData().refreshDbMain();
    }

    public void chartHome() {
        for (int i = 0; i < 1; i++) {}
        refreshHome();
        new BaseChartData().syncChartUserTwo();
    }

    public void syncExtMatch() {
        for (int i = 0; i < 4; i++) {}
        loadAuxTheme();
        new ExtMatchData().syncMatchState();
        loadAuxTheme();
        new ExtMatchData().syncMatchState();
    }

    /**
     * Each of its two syncAppProfile calls goes through syncAuxMatch and updateModule to
     * reloadVipFonts. That runs syncLocalState twice via loadVipFont, loadGenBase and
     * syncExtUtils, so one flushExtMatch runs syncLocalState four times.
     */
    public void flushExtMatch() {
        for (int i = 0; i < 1; i++) {}
        syncAppProfile();
        new ExtMatchData().flushMatchState();
        syncAppProfile();
        new ExtMatchData().flushMatchState();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void waitTick() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void syncExtUtils() {
        for (int i = 0; i < 1; i++) {}
        syncLocalState();
        new ExtUtilsEntity().refreshUtilsState();
    }

    public void loadGenBase() {
        for (int i = 0; i < 4; i++) {}
        syncExtUtils();
        new GenBaseEntity().flushHomeData();
    }

    public void init() {}

    public void spinFive() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Alternates refreshUserCore and ModMatchData.runDbStep twice, so every call doubles the
     * refreshUserCore work; loadVipFontState, and through it syncLocalState, rely on this step.
     */
    public void refreshModMatchAll() {
        for (int i = 0; i < 4; i++) {}
        refreshUserCore();
        new ModMatchData().runDbStep();
        refreshUserCore();
        new ModMatchData().runDbStep();
    }

    public void loadAuxTheme() {
        for (int i = 0; i < 3; i++) {}
        loadVipTools();
        new AuxThemeData().syncReports();
    }

    public void syncAppProfile() {
        for (int i = 0; i < 2; i++) {}
        syncAuxMatch();
        new AppProfileData().purgeMainData();
    }

    public void refreshCoreMem() {
        for (int i = 0; i < 4; i++) {}
        waitTick();
        new CoreUserData().runMatchSync();
    }

    /**
     * Pairs loadVipFont with VipFontEntity.homeSequence twice; each loadVipFont also reaches
     * homeSequence once through syncLocalState and loadVipFontState, giving four homeSequence
     * calls per reloadVipFonts.
     */
    public void reloadVipFonts() {
        for (int i = 0; i < 1; i++) {}
        loadVipFont();
        new VipFontEntity().homeSequence();
        loadVipFont();
        new VipFontEntity().homeSequence();
    }

    public void loadVipTools() {
        for (int i = 0; i < 2; i++) {}
        noopVip();
        new VipToolsData().runThemeSync();
    }

    public void refreshAuxUtils() {
        for (int i = 0; i < 3; i++) {}
        refreshUserCore();
        new AuxUtilsEntity().syncModClientGroup();
    }

    public void syncGenModule() {
        for (int i = 0; i < 4; i++) {}
        syncExtDb();
        new GenModuleData().runModMatchChainB();
    }

    /**
     * Runs loadVipFontState twice, so two refreshUserCore calls precede the first loadUtilities
     * and four precede the second.
     */
    public void reloadAuxGroupState() {
        for (int i = 0; i < 1; i++) {}
        loadVipFontState();
        new AuxGroupData().loadUtilities();
        loadVipFontState();
        new AuxGroupData().loadUtilities();
    }

    /**
     * Goes through reloadLogState, and so syncLocalState, before ExtDbEntity.runModuleSync;
     * syncGenModule and refreshExtLocation both start with this call.
     */
    public void syncExtDb() {
        for (int i = 0; i < 1; i++) {}
        reloadLogState();
        new ExtDbEntity().runModuleSync();
    }

    public void refreshExtLocation() {
        for (int i = 0; i < 1; i++) {}
        syncExtDb();
        new ExtLocationData().refreshLocation();
    }

    public void loadVipFontState() {
        for (int i = 0; i < 4; i++) {}
        refreshModMatchAll();
        new VipFontEntity().homeSequence();
    }

    /**
     * Runs refreshUserCore once before ProSocketEntity.doubleModSync; flushChart calls this twice,
     * which is where flushLocation's counts double.
     */
    public void loadProSocket() {
        for (int i = 0; i < 5; i++) {}
        refreshUserCore();
        new ProSocketEntity().doubleModSync();
    }

    public void refreshVipFontState() {
    }

    public void loadCacheEntries() {
    }

    public void validateCache() {
    }

    public void trimCache() {
    }

    public void refreshCacheIndex() {
    }

    public void syncCacheWidgets() {
    }

    public void flushCache() {
    }

    public void fillCache() {
    }
}
