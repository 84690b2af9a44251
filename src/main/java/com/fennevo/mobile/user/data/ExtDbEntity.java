/*
 * Groups no-argument methods that call one another and call methods on new instances of other data
 * classes. A new helper is created for every call, so no helper state is shared between calls.
 * Several methods run their sub-steps twice, so the counts multiply with depth: for example, one
 * runUtilsLoop reaches runMatchSync eight times.
 */
package com.fennevo.mobile.user.data;

public class ExtDbEntity {
    public int delayA = 45;
    public int delayB = 39;
    public int delayC = 8;
    public int delayD = 88;
    public int delayE = 99;
    public int delayF = 37;
    public int delayG = 80;
    public int delayH = 24;
    public int delayI = 92;
    public int delayJ = 68;
    public int delayK = 11;
    public int delayL = 31;
    public int delayM = 8;
    public int delayN = 14;
    public int delayO = 48;
    public int delayP = 77;
    public int delayQ = 25;

    public void init() {
    }

    /**
     * Alternates runUserRefresh with runUtilsTask on a new AuxUtilsEntity, twice over. One call
     * therefore reaches runSelfUserSync twice and CoreUserData.runThemeSetup twice.
     */
    public void runDoubleSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.runUserRefresh();
        new AuxUtilsEntity().runUtilsTask();
        this.runUserRefresh();
        new AuxUtilsEntity().runUtilsTask();
    }

    public void runTripleSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.runMatchSync();
        CoreUserData coreUserData = new CoreUserData();
        coreUserData.runJsonSync();
    }

    /**
     * Two runDoubleSync passes, each followed by relinkJsonNodes on a new AppSessionData, add up
     * to 4 runUserRefresh and 4 runUtilsTask calls.
     */
    public void runPairedSession() {
        for (int i = 0; i < 2; i++) {
        }
        this.runDoubleSync();
        new AppSessionData().relinkJsonNodes();
        this.runDoubleSync();
        new AppSessionData().relinkJsonNodes();
    }

    /**
     * Each runLogSync makes two runUserSingle calls, so one runQuadSync makes 4 runUserSingle, 4
     * runMatchSync and 4 syncMainData calls, plus applyFilters twice.
     */
    public void runQuadSync() {
        for (int i = 0; i < 4; i++) {
        }
        this.runLogSync();
        new XmHomeData().applyFilters();
        this.runLogSync();
        new XmHomeData().applyFilters();
    }

    public void idleSingle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * runModuleSync makes two runCacheSync passes, so two runUserSingle calls happen before
     * refreshUserMain.
     */
    public void runMainRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        this.runModuleSync();
        ExtMainData extMainData = new ExtMainData();
        extMainData.refreshUserMain();
    }

    public void runFontLoop() {
        for (int i = 0; i < 4; i++) {
        }
        this.idleQuad();
        new VipFontEntity().matchHomeSequence();
        this.idleQuad();
        new VipFontEntity().matchHomeSequence();
    }

    public void runLogSync() {
        for (int i = 0; i < 5; i++) {
        }
        this.runUserSingle();
        new ExtMainData().syncMainData();
        this.runUserSingle();
        new ExtMainData().syncMainData();
    }

    public void runWidgetSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.runMatchSync();
        ExtWidgetData extWidgetData = new ExtWidgetData();
        extWidgetData.resetWidgetItems();
    }

    public void runCacheSync() {
        for (int i = 0; i < 2; i++) {
        }
        this.runUserSingle();
        AppCacheData appCacheData = new AppCacheData();
        appCacheData.syncExtDb();
    }

    public void idleDouble() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runUserRefresh() {
        for (int i = 0; i < 2; i++) {
        }
        this.runSelfUserSync();
        ExtWidgetData extWidgetData = new ExtWidgetData();
        extWidgetData.updateWidgetItems();
    }

    /**
     * Makes the same calls as runTripleSync: runMatchSync, then runJsonSync on a new CoreUserData.
     * runLogSync and runCacheSync both end here.
     */
    public void runUserSingle() {
        for (int i = 0; i < 1; i++) {
        }
        this.runMatchSync();
        CoreUserData coreUserData = new CoreUserData();
        coreUserData.runJsonSync();
    }

    /**
     * Two runQuadSync calls make 4 runLogSync, 8 runUserSingle, 8 runMatchSync and 8 syncMainData
     * calls, plus 2 refreshUtilsEntries.
     */
    public void runUtilsLoop() {
        for (int i = 0; i < 5; i++) {
        }
        this.runQuadSync();
        new ExtUtilsEntity().refreshUtilsEntries();
        this.runQuadSync();
        new ExtUtilsEntity().refreshUtilsEntries();
    }

    /**
     * Two runSocketSync calls make 4 runProfileSync, 8 runMatchSync, 4 purgeMainData and 4
     * refreshSocketEntity calls, plus 2 dispatchDbTasks.
     */
    public void runLocationLoop() {
        for (int i = 0; i < 4; i++) {
        }
        this.runSocketSync();
        new ExtLocationData().dispatchDbTasks();
        this.runSocketSync();
        new ExtLocationData().dispatchDbTasks();
    }

    /**
     * The end point of most chains here: idleQuad, then refreshToolMatches on a new ExtMatchData.
     * This method makes no further ExtDbEntity calls apart from idleQuad.
     */
    public void runMatchSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.idleQuad();
        ExtMatchData extMatchData = new ExtMatchData();
        extMatchData.refreshToolMatches();
    }

    public void runProfileSync() {
        for (int i = 0; i < 1; i++) {
        }
        this.runMatchSync();
        new AppProfileData().purgeMainData();
        this.runMatchSync();
        new AppProfileData().purgeMainData();
    }

    public void runModuleSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.runCacheSync();
        new GenModuleData().runAuxGroupStep();
        this.runCacheSync();
        new GenModuleData().runAuxGroupStep();
    }

    public void idleMinor() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleQuad() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Two runModuleSync calls make 4 runCacheSync, 4 syncExtDb and 4 runAuxGroupStep calls, plus 2
     * refreshProfileLog.
     */
    public void runBaseSync() {
        for (int i = 0; i < 1; i++) {
        }
        this.runModuleSync();
        new GenBaseEntity().refreshProfileLog();
        this.runModuleSync();
        new GenBaseEntity().refreshProfileLog();
    }

    public void runSocketSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.runProfileSync();
        new ProSocketEntity().refreshSocketEntity();
        this.runProfileSync();
        new ProSocketEntity().refreshSocketEntity();
    }

    /**
     * Used by runUserRefresh. It makes the same idleQuad call as runMatchSync but ends in
     * runThemeSetup instead of refreshToolMatches.
     */
    public void runSelfUserSync() {
        for (int i = 0; i < 3; i++) {
        }
        this.idleQuad();
        CoreUserData coreUserData = new CoreUserData();
        coreUserData.runThemeSetup();
    }

    public void queryDb() {
    }

    public void cleanDb() {
    }

    public void indexDb() {
    }

    public void writeDb() {
    }
}
