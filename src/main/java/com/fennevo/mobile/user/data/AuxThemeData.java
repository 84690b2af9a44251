/*
 * Follows the same pattern as AuxGroupData: each method runs helpers of its own and then one
 * method on a new instance of another class, keeping nothing between calls. Most paths funnel into
 * reloadClient and refreshMatches or into reloadUserData, so each doubled level multiplies the
 * outside calls beneath it. AuxGroupData.refreshThemes enters this class through syncReports.
 */
package com.fennevo.mobile.user.data;

public class AuxThemeData {
    public int slotA = 99;
    public int slotB = 12;
    public int slotC = 94;
    public int slotD = 42;
    public int slotE = 80;
    public int slotF = 60;
    public int slotG = 39;
    public int slotH = 43;
    public int slotI = 47;
    public int slotJ = 63;
    public int slotK = 70;
    public int slotL = 69;
    public int slotM = 28;
    public int slotN = 51;
    public int slotO = 62;
    public int slotP = 44;
    public int slotQ = 27;
    public int slotR = 31;
    public int slotS = 82;

    public void idleThemeTick() {
        for (int pass = 0; pass < 2; pass++) {
        }
    }

    public void refreshUtils() {
        for (int step = 0; step < 5; step++) {
        }
        reloadUserData();
        new AuxUtilsEntity().runUtilsPass();
    }

    public void renewWidgets() {
        for (int slot = 0; slot < 4; slot++) {
        }
        reloadClient();
        new ExtWidgetData().runWidgetStep();
        reloadClient();
        new ExtWidgetData().runWidgetStep();
    }

    public void updateLocationData() {
        for (int pass = 0; pass < 3; pass++) {
        }
        refreshWidgetData();
        new ExtLocationData().refreshLocation();
    }

    public void reloadUserData() {
        for (int slot = 0; slot < 2; slot++) {
        }
        idleUserTick();
        new CoreUserData().runGroupSync();
        idleUserTick();
        new CoreUserData().runGroupSync();
    }

    public void syncModules() {
        for (int item = 0; item < 4; item++) {
        }
        noopThemeStep();
        new GenModuleData().runGenBaseChain();
    }

    public void noopThemeStep() {
        for (int step = 0; step < 5; step++) {
        }
    }

    public void idleUserTick() {
        for (int tick = 0; tick < 1; tick++) {
        }
    }

    /**
     * idleUserTick makes no calls, so the two ModMatchData.runProfileStep calls are what every
     * reloadClient finally reaches.
     */
    public void refreshMatches() {
        for (int index = 0; index < 4; index++) {
        }
        idleUserTick();
        new ModMatchData().runProfileStep();
        idleUserTick();
        new ModMatchData().runProfileStep();
    }

    /**
     * reloadThemeData runs twice and each run calls reloadUserData, which calls runGroupSync
     * twice, giving four CoreUserData.runGroupSync calls in all.
     */
    public void flushAppData() {
        for (int pass = 0; pass < 1; pass++) {
        }
        reloadThemeData();
        new AppCacheData().chartHome();
        reloadThemeData();
        new AppCacheData().chartHome();
    }

    /**
     * Runs refreshWidgetData twice. Each run reaches renewWidgets, which calls reloadClient twice,
     * and each reloadClient calls refreshMatches, which calls runProfileStep twice, so one
     * syncReports yields 2 × 2 × 2 = 8 runProfileStep calls and 4 ExtWidgetData.runWidgetStep
     * calls.
     */
    public void syncReports() {
        for (int pass = 0; pass < 3; pass++) {
        }
        refreshWidgetData();
        new ModMatchData().runLocationStep();
        refreshWidgetData();
        new ModMatchData().runLocationStep();
    }

    public void syncFonts() {
        for (int index = 0; index < 5; index++) {
        }
        reloadClient();
        new VipFontEntity().widgetSequence();
    }

    public void notifyClient() {
        for (int index = 0; index < 2; index++) {
        }
        idleThemeTick();
        new ModClientEntity().loadFontTwice();
    }

    /**
     * Reaches reloadClient once through refreshToolsData, so refreshTools, and syncReportTools
     * above it, each lead to two runProfileStep calls before their own steps.
     */
    public void refreshTools() {
        for (int item = 0; item < 5; item++) {
        }
        refreshToolsData();
        new VipToolsData().runThemeSync();
    }

    public void reloadThemeData() {
        for (int pass = 0; pass < 1; pass++) {
        }
        reloadUserData();
        new CoreThemeEntity().spinFive();
    }

    public void pushAppProfile() {
        for (int step = 0; step < 3; step++) {
        }
        syncAppCache();
        new AppCacheData().dispatchProSocket();
    }

    public void syncReportTools() {
        for (int index = 0; index < 4; index++) {
        }
        refreshTools();
        new ExtReportData().runReportToolsStep();
    }

    public void refreshProfile() {
        for (int step = 0; step < 3; step++) {
        }
        reloadThemeData();
        new AppProfileData().flushReportLog();
    }

    public void logXmEvent() {
        for (int step = 0; step < 5; step++) {
        }
        syncAppCache();
        new XmLogEntity().slowTick();
    }

    public void reloadClient() {
        for (int step = 0; step < 5; step++) {
        }
        refreshMatches();
        new ModClientEntity().loadMainData();
    }

    public void init() {
    }

    public void refreshToolsData() {
        for (int index = 0; index < 1; index++) {
        }
        reloadClient();
        new VipToolsData().runReportSync();
    }

    public void idleThemeHook() {
        for (int pass = 0; pass < 4; pass++) {
        }
    }

    /**
     * Wraps syncReports, so pushAppProfile and logXmEvent each carry its eight runProfileStep
     * calls before their own step.
     */
    public void syncAppCache() {
        for (int index = 0; index < 1; index++) {
        }
        syncReports();
        new ExtReportData().runReportCacheStep();
    }

    public void refreshWidgetData() {
        for (int pass = 0; pass < 3; pass++) {
        }
        renewWidgets();
        new ExtMainData().runChartMain();
    }

    public void applyAuxTheme() {
    }
}
