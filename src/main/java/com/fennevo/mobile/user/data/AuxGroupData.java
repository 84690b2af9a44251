/*
 * Chains calls among its own methods and into new instances of sibling classes in this package.
 * Each method first runs its own helpers, then calls one method on a freshly created object,
 * sometimes repeating that pair twice. No object is kept between calls and no method reads or
 * writes a field, so calls share no state here. Methods such as noopStep, idleTick, drainQueue,
 * idlePass and tickBase call nothing further and end each chain.
 */
package com.fennevo.mobile.user.data;

public class AuxGroupData {
    public int valueA = 23;
    public int valueB = 74;
    public int valueC = 50;
    public int valueD = 14;
    public int valueE = 93;
    public int valueF = 95;
    public int valueG = 89;
    public int valueH = 48;
    public int valueI = 25;
    public int valueJ = 61;
    public int valueK = 1;
    public int valueL = 9;
    public int valueM = 74;
    public int valueN = 88;
    public int valueO = 36;
    public int valueP = 20;
    public int valueQ = 58;
    public int valueR = 61;
    public int valueS = 45;

    /**
     * Runs syncLocation twice, each time followed by a new VipToolsData. Because syncLocation
     * reaches GenModuleData.runExtGridStep four times through flushThemeCache, one flushPending
     * leads to eight such calls from this class alone.
     */
    public void flushPending() {
        for (int slot = 0; slot < 4; slot++) {
        }
        syncLocation();
        new VipToolsData().idleStepA();
        syncLocation();
        new VipToolsData().idleStepA();
    }

    public void syncLocation() {
        for (int tick = 0; tick < 5; tick++) {
        }
        flushThemeCache();
        new ExtLocationEntity().flushReportRecords();
    }

    public void reloadModules() {
        for (int item = 0; item < 1; item++) {
        }
        noopStep();
        new GenModuleData().runExtGridStep();
        noopStep();
        new GenModuleData().runExtGridStep();
    }

    public void noopStep() {
        for (int step = 0; step < 5; step++) {
        }
    }

    public void refreshCharts() {
        for (int pass = 0; pass < 2; pass++) {
        }
        refreshThemes();
        new BaseChartData().syncChartTheme();
        refreshThemes();
        new BaseChartData().syncChartTheme();
    }

    public void applyTheme() {
        for (int slot = 0; slot < 2; slot++) {
        }
        loadUtilities();
        new CoreThemeEntity().syncUserReports();
    }

    public void spinForever() {
        for (int tick = 0; tick < 2; tick++) {
        }
        idleTick();
        new ExtGridData().runGridStep();
    }

    public void renewReports() {
        for (int index = 0; index < 2; index++) {
        }
        pumpRecords();
        new ExtReportData().runReportStep();
        pumpRecords();
        new ExtReportData().runReportStep();
    }

    public void loadUtilities() {
        for (int pass = 0; pass < 5; pass++) {
        }
        flushAppCache();
        new AuxUtilsEntity().waitTick();
    }

    public void reloadThemeModules() {
        for (int index = 0; index < 2; index++) {
        }
        reloadModules();
        new CoreThemeEntity().themeCycle();
    }

    /**
     * renewReports runs twice and each run calls pumpRecords twice, so
     * GenModuleData.runLocationChainC runs four times per reloadLocations; syncDb adds one more
     * level on top.
     */
    public void reloadLocations() {
        for (int slot = 0; slot < 2; slot++) {
        }
        renewReports();
        new ExtLocationEntity().idleH();
        renewReports();
        new ExtLocationEntity().idleH();
    }

    public void pumpRecords() {
        for (int step = 0; step < 5; step++) {
        }
        idlePass();
        new GenModuleData().runLocationChainC();
    }

    public void idleTick() {
        for (int step = 0; step < 2; step++) {
        }
    }

    public void flushAppCache() {
        for (int step = 0; step < 3; step++) {
        }
        reloadThemeModules();
        new AppCacheData().flushChart();
    }

    public void drainQueue() {
        for (int slot = 0; slot < 3; slot++) {
        }
    }

    public void finishBase() {
        for (int pass = 0; pass < 3; pass++) {
        }
        tickBase();
        new GenBaseEntity().applySessionProfile();
    }

    /**
     * Runs reloadModules twice, so GenModuleData.runExtGridStep is called four times, with a
     * ModMatchData.runUtilsStep after each pair.
     */
    public void syncMatches() {
        for (int step = 0; step < 2; step++) {
        }
        reloadModules();
        new ModMatchData().runUtilsStep();
        reloadModules();
        new ModMatchData().runUtilsStep();
    }

    public void refreshLocation() {
        for (int step = 0; step < 4; step++) {
        }
        refreshThemes();
        new ExtLocationEntity().refreshThemeRecords();
    }

    public void collectBase() {
        for (int index = 0; index < 5; index++) {
        }
        refreshThemes();
        new BaseAppData().syncVipTools();
    }

    public void notifySocket() {
        for (int item = 0; item < 4; item++) {
        }
        pumpRecords();
        new ProSocketEntity().runSocketStep();
    }

    public void idlePass() {
        for (int pass = 0; pass < 1; pass++) {
        }
    }

    public void init() {
    }

    /**
     * Crosses into AuxThemeData.syncReports, which expands there into eight
     * ModMatchData.runProfileStep calls. refreshLocation and collectBase pass through here once
     * and refreshCharts twice.
     */
    public void refreshThemes() {
        for (int pass = 0; pass < 4; pass++) {
        }
        drainQueue();
        new AuxThemeData().syncReports();
    }

    /**
     * Calls flushUtilsCache twice and each call runs flushThemeCache, so one rebuildQueue triggers
     * 8 runExtGridStep calls besides its own CoreThemeEntity steps.
     */
    public void rebuildQueue() {
        for (int item = 0; item < 5; item++) {
        }
        flushUtilsCache();
        new CoreThemeEntity().locationStep();
        flushUtilsCache();
        new CoreThemeEntity().locationStep();
    }

    public void flushUtilsCache() {
        for (int step = 0; step < 2; step++) {
        }
        flushThemeCache();
        new AuxUtilsEntity().refreshWidget();
    }

    public void updateExtUtils() {
        for (int pass = 0; pass < 2; pass++) {
        }
        flushThemeCache();
        new ExtUtilsEntity().runUtilsTask();
    }

    public void tickBase() {
        for (int index = 0; index < 1; index++) {
        }
    }

    /**
     * clearAppData runs twice, and each run passes through loadUtilities, flushAppCache,
     * reloadThemeModules and reloadModules, which calls runExtGridStep twice, giving 2 × 2 = 4
     * runExtGridStep calls. syncLocation, flushUtilsCache and updateExtUtils inherit this count.
     */
    public void flushThemeCache() {
        for (int index = 0; index < 5; index++) {
        }
        clearAppData();
        new AppCacheData().refreshCoreMem();
        clearAppData();
        new AppCacheData().refreshCoreMem();
    }

    /**
     * Alternates refreshLocation with ProSocketEntity.runSocketStep twice; each refreshLocation
     * goes through refreshThemes into AuxThemeData.
     */
    public void pingSocket() {
        for (int slot = 0; slot < 1; slot++) {
        }
        refreshLocation();
        new ProSocketEntity().runSocketStep();
        refreshLocation();
        new ProSocketEntity().runSocketStep();
    }

    public void clearAppData() {
        for (int pass = 0; pass < 5; pass++) {
        }
        loadUtilities();
        new AppCacheData().refreshCoreMem();
    }

    public void syncDb() {
        for (int index = 0; index < 4; index++) {
        }
        reloadLocations();
        new ExtDbEntity().runMatchSync();
    }

    public void refreshGroup() {
    }

    public void runGroupStep() {
    }

    public void groupItems() {
    }

    public void groupContacts() {
    }
}
