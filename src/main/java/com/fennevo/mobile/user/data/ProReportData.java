/*
 * Holds seventeen public integer codes with fixed starting values, plus methods that call each
 * other and fresh instances of sibling classes in fixed sequences. A method that delegates first
 * runs a counted loop with an empty body. It then alternates calls to a method of this class with
 * one call on a newly created object, so nothing carries over between calls. No method here reads
 * or writes the codes. The longest chain is refreshBaseWidgets, refreshBaseData, refreshLogs,
 * refreshLocations, pauseFour, and each step makes its own external call only after the inner call
 * returns.
 */
package com.fennevo.mobile.user.data;

public class ProReportData {

    /**
     * Each code keeps the value set here, since no method in this class changes it.
     */
    public int reportCode01 = 55;

    public int reportCode02 = 89;

    public int reportCode03 = 60;

    public int reportCode04 = 53;

    public int reportCode05 = 60;

    public int reportCode06 = 43;

    public int reportCode07 = 80;

    public int reportCode08 = 76;

    public int reportCode09 = 64;

    public int reportCode10 = 31;

    public int reportCode11 = 63;

    public int reportCode12 = 32;

    public int reportCode13 = 88;

    public int reportCode14 = 5;

    public int reportCode15 = 49;

    public int reportCode16 = 68;

    public int reportCode17 = 92;

    /**
     * The nested work finishes before the summary: refreshLocations runs both of its location
     * syncs, and only then does a new XmLogEntity emit its summary.
     */
    public void refreshLogs() {
        for (int i = 0; i < 4; i++) {
        }
        refreshLocations();
        new XmLogEntity().emitSummary();
    }

    public void pauseFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncWidgets() {
        for (int i = 0; i < 2; i++) {
        }
        refreshWidgets();
        new ExtLocationData().idleTickB();
    }

    public void flushSession() {
        for (int i = 0; i < 5; i++) {
        }
        pauseOne();
        new AppSessionData().resolveGroupSlots();
    }

    public void pauseTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pauseFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshWidgets() {
        for (int i = 0; i < 1; i++) {
        }
        pauseFour();
        new ExtWidgetData().refreshWidgetData();
    }

    /**
     * Runs the pause-and-sync pair twice, each time on a new ExtLocationData, so the second sync
     * starts from a fresh object rather than from the first one's state.
     */
    public void refreshLocations() {
        for (int i = 0; i < 5; i++) {
        }
        pauseFour();
        new ExtLocationData().syncLocationEntities();
        pauseFour();
        new ExtLocationData().syncLocationEntities();
    }

    /**
     * Effects happen in this order: pauseOne, then AppSessionData.resolveGroupSlots inside
     * flushSession, then ProJsonEntity.reportVipJson.
     */
    public void flushJson() {
        for (int i = 0; i < 3; i++) {
        }
        flushSession();
        new ProJsonEntity().reportVipJson();
    }

    public void syncVipTools() {
        for (int i = 0; i < 4; i++) {
        }
        refreshBaseWidgets();
        new VipToolsData().runUserGroupTwice();
    }

    public void refreshBaseWidgets() {
        for (int i = 0; i < 3; i++) {
        }
        refreshBaseData();
        new ExtWidgetData().syncWidgetState();
    }

    /**
     * Empty, so callers such as ProTermsEditActivity may call it first, but no method here depends
     * on it having run.
     */
    public void init() {
    }

    public void syncCache() {
        for (int i = 0; i < 3; i++) {
        }
        syncWidgets();
        new AppCacheData().recurseModMatch();
    }

    public void pauseOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshBaseData() {
        for (int i = 0; i < 5; i++) {
        }
        refreshLogs();
        new BaseAppData().syncModuleTwice();
    }

    public void refreshBaseStats() {
        for (int i = 0; i < 1; i++) {
        }
        refreshLocations();
        new BaseAppData().syncGroupPair();
    }

    /**
     * From here to the end every method has an empty body, so calls to them return at once.
     */
    public void refreshUtilsData() {
    }

    public void syncComponentData() {
    }

    public void refreshComponentData() {
    }

    public void runAppController() {
    }

    public void runComplexTaskSerial() {
    }

    public void runReportTask() {
    }

    public void refreshReportData() {
    }

    public void exportReport() {
    }

    public void openReport() {
    }

    public void parseReport() {
    }

    public void loadReport() {
    }

    public void prepareReport() {
    }

    public void mergeReport() {
    }

    public void closeReport() {
    }

    public void buildReport() {
    }
}
