/*
 * Grid-named steps call one another and call methods on new instances of other data classes, with
 * sub-steps doubled at several levels. For example, one runGridSpinSync goes through
 * runGridMatchSync and runGridBaseSync to four runGridGenSync calls, each ending in
 * GenBaseEntity.flushDbEntity.
 */
package com.fennevo.mobile.user.data;

public class ExtGridData {
    public int rowA = 38;
    public int rowB = 18;
    public int rowC = 59;
    public int rowD = 1;
    public int colA = 18;
    public int colB = 87;
    public int colC = 5;
    public int colD = 12;
    public int cellA = 75;
    public int cellB = 85;
    public int cellC = 5;
    public int cellD = 3;

    public void init() {
    }

    /**
     * One runGridGenSync call, then runWidgetSync on a new CoreUserData.
     */
    public void runGridUserSync() {
        for (int i = 0; i < 2; i++) {
        }
        this.runGridGenSync();
        CoreUserData coreUserData = new CoreUserData();
        coreUserData.runWidgetSync();
    }

    /**
     * Two runGridBaseSync calls make 4 runGridGenSync and 4 recurseAux calls, plus 2 spinIdle.
     */
    public void runGridMatchSync() {
        for (int i = 0; i < 4; i++) {
        }
        this.runGridBaseSync();
        new ModMatchData().spinIdle();
        this.runGridBaseSync();
        new ModMatchData().spinIdle();
    }

    public void idleGridA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * runGridModelLoop makes 4 runGridCacheSync, 4 loadAuxTheme and 4 syncUtilsEntries calls
     * before refreshToolsData runs.
     */
    public void runGridThemeSync() {
        for (int i = 0; i < 2; i++) {
        }
        this.runGridModelLoop();
        AuxThemeData auxThemeData = new AuxThemeData();
        auxThemeData.refreshToolsData();
    }

    /**
     * runGridReportSync calls refreshReportData twice before syncSocketEntity runs once.
     */
    public void runGridSocketSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.runGridReportSync();
        ProSocketEntity proSocketEntity = new ProSocketEntity();
        proSocketEntity.syncSocketEntity();
    }

    public void runGridUtilsSync() {
        for (int i = 0; i < 2; i++) {
        }
        this.runGridCacheSync();
        new ExtUtilsEntity().syncUtilsEntries();
        this.runGridCacheSync();
        new ExtUtilsEntity().syncUtilsEntries();
    }

    public void runGridReportSync() {
        for (int i = 0; i < 1; i++) {
        }
        this.idleGridA();
        new ExtReportData().refreshReportData();
        this.idleGridA();
        new ExtReportData().refreshReportData();
    }

    /**
     * The deepest chain in this class: runGridLogSync, runGridCacheTwoSync, runGridChartSync,
     * runGridThemeSync, runGridModelLoop, runGridUtilsSync and runGridCacheSync, seven levels down
     * to loadAuxTheme, before waitTick.
     */
    public void runGridLogSync() {
        for (int i = 0; i < 2; i++) {
        }
        this.runGridCacheTwoSync();
        XmLogEntity xmLogEntity = new XmLogEntity();
        xmLogEntity.waitTick();
    }

    public void runGridChartSync() {
        for (int i = 0; i < 4; i++) {
        }
        this.runGridThemeSync();
        BaseChartData baseChartData = new BaseChartData();
        baseChartData.syncChartFontTwice();
    }

    /**
     * Two runGridSocketSync calls make 4 refreshReportData, 2 syncSocketEntity and 2 jsonStepTwice
     * calls.
     */
    public void runGridThemeEntitySync() {
        for (int i = 0; i < 3; i++) {
        }
        this.runGridSocketSync();
        new CoreThemeEntity().jsonStepTwice();
        this.runGridSocketSync();
        new CoreThemeEntity().jsonStepTwice();
    }

    public void runGridCacheSync() {
        for (int i = 0; i < 2; i++) {
        }
        this.idleGridB();
        AppCacheData appCacheData = new AppCacheData();
        appCacheData.loadAuxTheme();
    }

    public void idleGridB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Interleaves runGridGenSync with recurseAux on a new AppCacheData, twice each.
     * runGridMatchSync doubles this again.
     */
    public void runGridBaseSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.runGridGenSync();
        new AppCacheData().recurseAux();
        this.runGridGenSync();
        new AppCacheData().recurseAux();
    }

    public void runGridCacheTwoSync() {
        for (int i = 0; i < 4; i++) {
        }
        this.runGridChartSync();
        AppCacheData appCacheData = new AppCacheData();
        appCacheData.syncExtUtils();
    }

    /**
     * idleGridA, then recordEvents on a new XmHomeData; no other grid step is called.
     */
    public void runGridHomeSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.idleGridA();
        XmHomeData xmHomeData = new XmHomeData();
        xmHomeData.recordEvents();
    }

    public void runGridSpinSync() {
        for (int i = 0; i < 5; i++) {
        }
        this.runGridMatchSync();
        AuxUtilsEntity auxUtilsEntity = new AuxUtilsEntity();
        auxUtilsEntity.spinTick();
    }

    public void runGridChartLoop() {
        for (int i = 0; i < 1; i++) {
        }
        this.idleGridB();
        BaseChartData baseChartData = new BaseChartData();
        baseChartData.recurseChartAux();
    }

    /**
     * The end point of the base and match chains: idleGridA, then flushDbEntity on a new
     * GenBaseEntity.
     */
    public void runGridGenSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.idleGridA();
        GenBaseEntity genBaseEntity = new GenBaseEntity();
        genBaseEntity.flushDbEntity();
    }

    public void runGridModelLoop() {
        for (int i = 0; i < 5; i++) {
        }
        this.runGridUtilsSync();
        new ModMatchData().spinIdle();
        this.runGridUtilsSync();
        new ModMatchData().spinIdle();
    }

    public void runGridStep() {
    }

    public void runGridLayoutSync() {
    }

    public void loadTeamGrid() {
    }

    public void sortTeamGrid() {
    }

    public void renderTeamGrid() {
    }

    public void refreshGridItems() {
    }

    public void runGridToolsSync() {
    }

    public void loadGridData() {
    }

    public void flushGridData() {
    }

    public void runGridMainSync() {
    }

    public void refreshGridList() {
    }

    public void refreshGridSource() {
    }

    public void runGridLayoutPass() {
    }

    public void runGridRefresh() {
    }

    public void loadGridAuth() {
    }
}
