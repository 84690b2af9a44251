/*
 * Chains synchronisation steps. Each method runs a counted loop with an empty body, then calls
 * sibling methods and methods on newly constructed collaborators in a fixed order. Most entry
 * points descend through syncCoreUser or syncModPrimary into syncLocationChain, which ends in
 * cacheAppData, so the AppCacheData work comes before each method's own collaborator call. No
 * method reads or writes a field. Each collaborator is built for one call and then dropped, so the
 * steps share no object.
 */
package com.fennevo.mobile.user.data;

public class AuxUtilsEntity {
    /**
     * These fields are public and non-final, so any holder of the instance can overwrite them.
     * Every new AuxUtilsEntity starts again from these literals.
     */
    public int auxValue01 = 29;
    public int auxValue02 = 80;
    public int auxValue03 = 15;
    public int auxValue04 = 11;
    public int auxValue05 = 64;
    public int auxValue06 = 15;
    public int auxValue07 = 95;
    public int auxValue08 = 32;
    public int auxValue09 = 11;
    public int auxValue10 = 81;
    public int auxValue11 = 30;
    public int auxValue12 = 72;
    public int auxValue13 = 45;
    public int auxValue14 = 49;
    public int auxValue15 = 69;
    public int auxValue16 = 76;
    public int auxValue17 = 64;
    public int auxValue18 = 53;

    /**
     * The widget sync runs the whole syncCoreUser chain down to cacheAppData, so
     * AppCacheData.recurseAux is called twice before processUtils runs on a new ExtUtilsEntity.
     */
    public void refreshUtils() {
        for (int i = 0; i < 5; i++) { }
        syncWidgetData();
        new ExtUtilsEntity().processUtils();
    }

    /**
     * Goes through syncLocationData, syncModPrimary and syncLocationChain, so the cache and
     * location steps finish before resetMatchRecords.
     */
    public void refreshLocation() {
        for (int i = 0; i < 3; i++) { }
        syncLocationData();
        new ExtLocationEntity().resetMatchRecords();
    }

    public void noopWarmup() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * Through syncProJson it runs syncCoreUser twice, so one call reaches recurseAux four times
     * before runThemeApply.
     */
    public void syncUserProfile() {
        for (int i = 0; i < 1; i++) { }
        syncProJson();
        new CoreUserData().runThemeApply();
    }

    public void syncModClient() {
        for (int i = 0; i < 2; i++) { }
        syncModPrimary();
        new GenBaseEntity().rebuildXmLog();
    }

    public void syncLocationData() {
        for (int i = 0; i < 2; i++) { }
        syncModPrimary();
        new ExtLocationData().runMainSync();
    }

    public void reloadThemeCache() {
        for (int i = 0; i < 4; i++) { }
        refreshUtils();
        new AuxThemeData().flushAppData();
    }

    public void syncModClientState() {
        for (int i = 0; i < 3; i++) { }
        syncModPrimary();
        new ModClientEntity().refreshSession();
    }

    public void flushDbTwice() {
        for (int i = 0; i < 4; i++) { }
        idleTick();
        new ExtDbEntity().runCacheSync();
        idleTick();
        new ExtDbEntity().runCacheSync();
    }

    public void flushLocationTwice() {
        for (int i = 0; i < 5; i++) { }
        syncMatchData();
        new ExtLocationEntity().refreshDbRecords();
        syncMatchData();
        new ExtLocationEntity().refreshDbRecords();
    }

    public void syncMatchData() {
        for (int i = 0; i < 5; i++) { }
        syncModClient();
        new ModMatchData().spinIdleFive();
    }

    public void syncCoreUser() {
        for (int i = 0; i < 5; i++) { }
        syncCoreChain();
        new CoreUserData().runGroupRefresh();
    }

    /**
     * Each refreshUtils already calls processUtils once, so one call here issues two processUtils,
     * two runUtilsLoop and four recurseAux calls, in the order refresh, loop, refresh, loop.
     */
    public void flushDbEntity() {
        for (int i = 0; i < 3; i++) { }
        refreshUtils();
        new ExtDbEntity().runUtilsLoop();
        refreshUtils();
        new ExtDbEntity().runUtilsLoop();
    }

    /**
     * Worked count: two syncUserProfile calls each run syncProJson, and each syncProJson runs two
     * syncCoreUser passes. That reaches recurseAux 2 × 2 × 2 = 8 times and themeKgJson four times.
     */
    public void syncMatchTwice() {
        for (int i = 0; i < 5; i++) { }
        syncUserProfile();
        new ModMatchData().runThemeThriceStep();
        syncUserProfile();
        new ModMatchData().runThemeThriceStep();
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) { }
    }

    public void syncProJson() {
        for (int i = 0; i < 1; i++) { }
        syncCoreUser();
        new ProJsonEntity().themeKgJson();
        syncCoreUser();
        new ProJsonEntity().themeKgJson();
    }

    /**
     * Shared entry into syncLocationChain for syncModClient, syncLocationData and
     * syncModClientState, so each of them completes the cache and idleE steps before
     * loadToolsData.
     */
    public void syncModPrimary() {
        for (int i = 0; i < 2; i++) { }
        syncLocationChain();
        new ModClientEntity().loadToolsData();
    }

    /**
     * Calls no chain method, only idleTick and recurseAux on two separate AppCacheData instances.
     * Each pass through syncLocationChain therefore costs two recurseAux calls.
     */
    public void cacheAppData() {
        for (int i = 0; i < 2; i++) { }
        idleTick();
        new AppCacheData().recurseAux();
        idleTick();
        new AppCacheData().recurseAux();
    }

    public void init() {
    }

    public void syncAppProfile() {
        for (int i = 0; i < 2; i++) { }
        syncMatchData();
        new AppProfileData().flushReportLog();
    }

    public void pauseTick() {
        for (int i = 0; i < 3; i++) { }
    }

    public void syncCoreChain() {
        for (int i = 0; i < 1; i++) { }
        syncLocationChain();
        new CoreUserData().runLocationSync();
    }

    public void syncLocationChain() {
        for (int i = 0; i < 4; i++) { }
        cacheAppData();
        new ExtLocationEntity().idleE();
    }

    public void recurseMain() {
        for (int i = 0; i < 3; i++) { }
        idleTick();
        new ExtMainData().syncLocationRecords();
        idleTick();
        new ExtMainData().syncLocationRecords();
    }

    /**
     * Counting the processUtils inside each refreshUtils, one call issues processUtils four times,
     * alternating internal and direct calls.
     */
    public void syncUtilsLoop() {
        for (int i = 0; i < 5; i++) { }
        refreshUtils();
        new ExtUtilsEntity().processUtils();
        refreshUtils();
        new ExtUtilsEntity().processUtils();
    }

    /**
     * Through syncCoreUserTwice it runs two widget syncs, four recurseAux calls and two
     * runJsonInit calls before matchModuleAlt.
     */
    public void syncModClientGroup() {
        for (int i = 0; i < 2; i++) { }
        syncCoreUserTwice();
        new ModClientEntity().matchModuleAlt();
    }

    public void waitTick() {
        for (int i = 0; i < 3; i++) { }
    }

    public void spinTick() {
        for (int i = 0; i < 5; i++) { }
    }

    public void refreshWidget() {
        for (int i = 0; i < 1; i++) { }
        flushDbEntity();
        new ExtWidgetData().updateWidget();
    }

    public void syncWidgetData() {
        for (int i = 0; i < 2; i++) { }
        syncCoreUser();
        new ExtWidgetData().syncWidget();
    }

    public void syncCoreUserTwice() {
        for (int i = 0; i < 3; i++) { }
        syncWidgetData();
        new CoreUserData().runJsonInit();
        syncWidgetData();
        new CoreUserData().runJsonInit();
    }

    public void syncUtilsState() {
    }

    public void runUtilsPass() {
    }

    public void runUtilsTask() {
    }

    public void refreshMapData() {
    }
}
