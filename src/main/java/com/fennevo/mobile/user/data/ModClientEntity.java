/*
 * Holds nineteen public int settings with fixed starting values, plus a set of methods that only
 * call one another and methods of other classes. Most public methods run a counted loop with an
 * empty body, then call one helper of this class and one method on a newly constructed object of
 * another class; the "Twice" variants repeat that pair. No method reads or writes the fields or
 * keeps any other state, so a call's only effect is the chain of calls it starts. Within this
 * class no method calls back into one of its callers. Local chains stop at idleStepOne through
 * idleStepSix, which call nothing. Because calls nest, call counts multiply along a chain.
 */
package com.fennevo.mobile.user.data;

public class ModClientEntity {
    public int settingNumber1 = 40;
    public int settingNumber2 = 35;
    public int settingNumber3 = 81;
    public int settingNumber4 = 73;
    public int settingNumber5 = 21;
    public int settingNumber6 = 14;
    public int settingNumber7 = 71;
    public int settingNumber8 = 66;
    public int settingNumber9 = 16;
    public int settingNumber10 = 91;
    public int settingNumber11 = 50;
    public int settingNumber12 = 39;
    public int settingNumber13 = 37;
    public int settingNumber14 = 27;
    public int settingNumber15 = 5;
    public int settingNumber16 = 48;
    public int settingNumber17 = 80;
    public int settingNumber18 = 0;
    public int settingNumber19 = 50;

    /**
     * Each loadProfile reaches refreshHomeData once, and refreshHomeData makes two backoffPause
     * calls. One call here therefore makes four backoffPause calls on new XmHomeData objects and
     * two fetchGridData calls.
     */
    public void refreshGroupsTwice() {
        for (int i = 0; i < 2; i++) {
        }
        loadProfile();
        new AuxGroupData().idleTick();
        loadProfile();
        new AuxGroupData().idleTick();
    }

    public void reloadModulesTwice() {
        for (int i = 0; i < 2; i++) {
        }
        idleStepTwo();
        new GenModuleData().runModMatchChainC();
        idleStepTwo();
        new GenModuleData().runModMatchChainC();
    }

    /**
     * Doubles refreshLocationData's fan-out: 32 refreshUtilsCycle and 64 syncLocationChain calls
     * in all, interleaved with two flushThemeCache calls.
     */
    public void flushLocationTwice() {
        for (int i = 0; i < 3; i++) {
        }
        refreshLocationData();
        new AuxGroupData().flushThemeCache();
        refreshLocationData();
        new AuxGroupData().flushThemeCache();
    }

    public void loopGroupTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleStepThree();
        new AuxGroupData().runGroupStep();
        idleStepThree();
        new AuxGroupData().runGroupStep();
    }

    /**
     * refreshGroupData calls refreshLocation twice, and each of those runs refreshGroupsTwice.
     * This method thus triggers four loadProfile and eight backoffPause calls, all before
     * refreshBaseApp runs.
     */
    public void initBaseEntity() {
        for (int i = 0; i < 2; i++) {
        }
        refreshGroupData();
        new GenBaseEntity().refreshBaseApp();
    }

    /**
     * Shares the whole refreshGroupData fan-out with initBaseEntity. Only the final call differs:
     * syncFonts on a new AuxThemeData.
     */
    public void applyThemeOnce() {
        for (int i = 0; i < 1; i++) {
        }
        refreshGroupData();
        new AuxThemeData().syncFonts();
    }

    /**
     * Each loadCoreUser passes through loadMainExt, loadThemeEntity and refreshUtilsCycle. One
     * call here therefore makes four syncLocationChain and two runChartLoad calls besides its two
     * syncModClient calls.
     */
    public void refreshUtilsTwice() {
        for (int i = 0; i < 3; i++) {
        }
        loadCoreUser();
        new AuxUtilsEntity().syncModClient();
        loadCoreUser();
        new AuxUtilsEntity().syncModClient();
    }

    public void matchModuleData() {
        for (int i = 0; i < 2; i++) {
        }
        loadThemeEntity();
        new ModMatchData().runReportStep();
    }

    public void loadMainData() {
        for (int i = 0; i < 4; i++) {
        }
        idleStepFive();
        new ExtMainData().recursiveGroupMain();
    }

    public void applyAppColor() {
        for (int i = 0; i < 3; i++) {
        }
        idleStepFive();
        new AppColorEntity().mergeUtilsEntries();
    }

    /**
     * Each refreshUtilsData reaches refreshUtilsCycle four times through two applyColorTwice
     * calls, so one call here runs refreshUtilsCycle eight times.
     */
    public void reportProTwice() {
        for (int i = 0; i < 4; i++) {
        }
        refreshUtilsData();
        new ProReportData().pauseOne();
        refreshUtilsData();
        new ProReportData().pauseOne();
    }

    public void idleStepOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Distinct from AuxUtilsEntity.refreshLocation. This one goes through refreshGroupsTwice,
     * making two loadProfile and four backoffPause calls before applyColorTheme.
     */
    public void refreshLocation() {
        for (int i = 0; i < 5; i++) {
        }
        refreshGroupsTwice();
        new ExtLocationEntity().applyColorTheme();
    }

    public void idleStepTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyThemeTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleStepOne();
        new AuxThemeData().noopThemeStep();
        idleStepOne();
        new AuxThemeData().noopThemeStep();
    }

    public void initBaseApp() {
        for (int i = 0; i < 3; i++) {
        }
        refreshUtilsData();
        new BaseAppData().syncLocationChain2();
    }

    public void applyColorTwice() {
        for (int i = 0; i < 3; i++) {
        }
        refreshUtilsCycle();
        new AppColorEntity().applyLocationUpdates();
        refreshUtilsCycle();
        new AppColorEntity().applyLocationUpdates();
    }

    public void loadProfile() {
        for (int i = 0; i < 2; i++) {
        }
        refreshHomeData();
        new AppProfileData().fetchGridData();
    }

    /**
     * No doubling here: loadUtils runs refreshHomeData once (two backoffPause calls) and
     * runUtilsStep, and only then runGridThemeSync.
     */
    public void loadGrid() {
        for (int i = 0; i < 5; i++) {
        }
        loadUtils();
        new ExtGridData().runGridThemeSync();
    }

    public void loadUtils() {
        for (int i = 0; i < 4; i++) {
        }
        refreshHomeData();
        new ExtUtilsEntity().runUtilsStep();
    }

    public void init() {
    }

    public void loadFontTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleStepFour();
        new VipFontEntity().warmUp();
        idleStepFour();
        new VipFontEntity().warmUp();
    }

    public void refreshSessionTwice() {
        for (int i = 0; i < 4; i++) {
        }
        loadCoreUser();
        new AppSessionData().reportHelpSession();
        loadCoreUser();
        new AppSessionData().reportHelpSession();
    }

    public void refreshHomeTwice() {
        for (int i = 0; i < 2; i++) {
        }
        loadCoreUser();
        new XmHomeData().pauseBriefly();
        loadCoreUser();
        new XmHomeData().pauseBriefly();
    }

    public void refreshUtilsCycle() {
        for (int i = 0; i < 5; i++) {
        }
        idleStepFour();
        new AuxUtilsEntity().syncLocationChain();
        idleStepFour();
        new AuxUtilsEntity().syncLocationChain();
    }

    public void loadMainExt() {
        for (int i = 0; i < 4; i++) {
        }
        loadThemeEntity();
        new ExtMainData().refreshCoreMain();
    }

    /**
     * Each initBaseApp runs refreshUtilsData once, which is four refreshUtilsCycle passes. Two
     * passes here give eight refreshUtilsCycle and sixteen syncLocationChain calls around the two
     * syncCoreUserJson calls.
     */
    public void initAndSyncJson() {
        for (int i = 0; i < 3; i++) {
        }
        initBaseApp();
        new ProJsonEntity().syncCoreUserJson();
        initBaseApp();
        new ProJsonEntity().syncCoreUserJson();
    }

    /**
     * Calls run strictly in sequence. The second refreshLocation pass starts only after the first
     * spinForever call has returned.
     */
    public void refreshGroupData() {
        for (int i = 0; i < 1; i++) {
        }
        refreshLocation();
        new AuxGroupData().spinForever();
        refreshLocation();
        new AuxGroupData().spinForever();
    }

    public void applyColorCycle() {
        for (int i = 0; i < 3; i++) {
        }
        matchColorModule();
        new AppColorEntity().clearChartCache();
        matchColorModule();
        new AppColorEntity().clearChartCache();
    }

    /**
     * Runs a straight chain with no doubling: recursiveGroupMain, then runChartLoad, then
     * runSelfUserSync, each on a new object.
     */
    public void loadDbEntity() {
        for (int i = 0; i < 1; i++) {
        }
        loadUserData();
        new ExtDbEntity().runSelfUserSync();
    }

    public void loadUserData() {
        for (int i = 0; i < 5; i++) {
        }
        loadMainData();
        new CoreUserData().runChartLoad();
    }

    /**
     * Two reportProTwice passes give four refreshUtilsData, eight applyColorTwice and sixteen
     * refreshUtilsCycle calls. Each refreshUtilsCycle makes two syncLocationChain calls, so one
     * call here makes 32 of them.
     */
    public void refreshLocationData() {
        for (int i = 0; i < 4; i++) {
        }
        reportProTwice();
        new ExtLocationData().runMainSync();
        reportProTwice();
        new ExtLocationData().runMainSync();
    }

    /**
     * Two refreshToolsTwice passes make four runLogSyncTwice calls on new VipToolsData objects,
     * alternating with the two syncModules calls.
     */
    public void applyThemeCycle() {
        for (int i = 0; i < 4; i++) {
        }
        refreshToolsTwice();
        new AuxThemeData().syncModules();
        refreshToolsTwice();
        new AuxThemeData().syncModules();
    }

    public void refreshUserTwice() {
        for (int i = 0; i < 5; i++) {
        }
        applyAppColor();
        new CoreUserData().runGridSync();
        applyAppColor();
        new CoreUserData().runGridSync();
    }

    public void idleStepThree() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleStepFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleStepFive() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void matchModuleAlt() {
        for (int i = 0; i < 2; i++) {
        }
        loadThemeEntity();
        new ModMatchData().runDbDoubleStep();
    }

    public void refreshToolsTwice() {
        for (int i = 0; i < 2; i++) {
        }
        idleStepSix();
        new VipToolsData().runLogSyncTwice();
        idleStepSix();
        new VipToolsData().runLogSyncTwice();
    }

    public void refreshSession() {
        for (int i = 0; i < 3; i++) {
        }
        refreshUtilsTwice();
        new AppSessionData().reportHelpSession();
    }

    public void idleStepSix() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void matchColorModule() {
        for (int i = 0; i < 2; i++) {
        }
        idleStepTwo();
        new ModMatchData().runUtilsSpinStep();
    }

    /**
     * Each loadToolsData runs applyColorCycle, which calls matchColorModule twice. Two passes here
     * give four runUtilsSpinStep and four clearChartCache calls, with two runClientLogSync and two
     * runWidgetSync calls.
     */
    public void refreshCoreUser() {
        for (int i = 0; i < 1; i++) {
        }
        loadToolsData();
        new CoreUserData().runWidgetSync();
        loadToolsData();
        new CoreUserData().runWidgetSync();
    }

    public void loadCoreUser() {
        for (int i = 0; i < 2; i++) {
        }
        loadMainExt();
        new CoreUserData().runChartLoad();
    }

    public void pollUtilsRecursive() {
        for (int i = 0; i < 1; i++) {
        }
        idleStepOne();
        new ExtUtilsEntity().pollUtilsStep();
    }

    public void refreshHomeData() {
        for (int i = 0; i < 5; i++) {
        }
        idleStepSix();
        new XmHomeData().backoffPause();
        idleStepSix();
        new XmHomeData().backoffPause();
    }

    /**
     * Two refreshSession passes give four loadCoreUser calls, and so eight syncLocationChain
     * calls, spread before and between the two refreshCacheMatches calls.
     */
    public void loadMatchData() {
        for (int i = 0; i < 1; i++) {
        }
        refreshSession();
        new ExtMatchData().refreshCacheMatches();
        refreshSession();
        new ExtMatchData().refreshCacheMatches();
    }

    /**
     * Shared by reportProTwice and initBaseApp. Each call runs four refreshUtilsCycle passes and
     * calls AuxUtilsEntity.refreshLocation, not this class's refreshLocation.
     */
    public void refreshUtilsData() {
        for (int i = 0; i < 2; i++) {
        }
        applyColorTwice();
        new AuxUtilsEntity().refreshLocation();
        applyColorTwice();
        new AuxUtilsEntity().refreshLocation();
    }

    public void loadToolsData() {
        for (int i = 0; i < 1; i++) {
        }
        applyColorCycle();
        new VipToolsData().runClientLogSync();
    }

    /**
     * Used by loadMainExt, matchModuleData and matchModuleAlt. Each call makes two
     * syncLocationChain calls through refreshUtilsCycle before pollGridTwice.
     */
    public void loadThemeEntity() {
        for (int i = 0; i < 1; i++) {
        }
        refreshUtilsCycle();
        new CoreThemeEntity().pollGridTwice();
    }

    /**
     * refreshLocation runs first, making two loadProfile and four backoffPause calls before
     * runWidgetStep.
     */
    public void loadWidgetData() {
        for (int i = 0; i < 2; i++) {
        }
        refreshLocation();
        new ExtWidgetData().runWidgetStep();
    }

    public void prepareLogCache() {
    }

    public void connectClient() {
    }

    public void authorizeClient() {
    }

    public void refreshClient() {
    }

    public void detachClient() {
    }

    public void readClientSensors() {
    }

    public void parseClientSensors() {
    }

    public void storeClientSensors() {
    }

    public void loadClientMedia() {
    }

    public void decodeClientMedia() {
    }

    public void cacheClientMedia() {
    }

    public void resetClient() {
    }

    public void pingClient() {
    }

    public void tickClient() {
    }
}
