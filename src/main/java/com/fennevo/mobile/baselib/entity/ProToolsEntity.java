/*
 * Holds seventeen public int fields with fixed starting values and a set of pass methods. Each
 * pass method counts through an empty loop, then calls other pass methods of this class and a
 * method on a newly created object of another class. The passes nest: runToolsPass calls
 * runStatusSyncPass, which calls runMapPass, then runMessageSyncPass, then idleWait, so one call
 * fans out into a chain of new objects.
 */
package com.fennevo.mobile.baselib.entity;

public class ProToolsEntity {
    public int offsetOne = 27;
    public int offsetTwo = 65;
    public int offsetThree = 69;
    public int offsetFour = 88;
    public int stepOne = 8;
    public int offsetFive = 69;
    public int stepTwo = 40;
    public int stepThree = 17;
    public int offsetSix = 78;
    public int stepFour = 47;
    public int offsetSeven = 48;
    public int stepFive = 5;
    public int offsetEight = 70;
    public int offsetNine = 56;
    public int offsetTen = 58;
    public int stepSix = 36;
    public int offsetEleven = 58;

    /**
     * The loop body is empty, so this only counts to 3. It sits at the bottom of most pass chains.
     */
    public void idleWait() {
        for (int i = 0; i < 3; i++) { /* idle */ }
    }


    public void runMapPass() {
        for (int i = 0; i < 2; i++) { /* idle */ }
        runMessageSyncPass();
        new ModMapEntity().refreshMapState();
    }

    public void runMessageSyncPass() {
        for (int i = 0; i < 3; i++) { /* idle */ }
        idleWait();
        new ModMessageData().syncMessageQueue();
    }

    /**
     * Each half builds its own XmFilterData, so one call yields two syncMessageQueue calls and two
     * runToolsFilterPass calls.
     */
    public void runFilterPass() {
        for (int i = 0; i < 3; i++) { /* idle */ }
        runMessageSyncPass();
        new XmFilterData().runToolsFilterPass();
        runMessageSyncPass();
        new XmFilterData().runToolsFilterPass();
    }

    public void runPlayerFilterPass() {
        for (int i = 0; i < 5; i++) { /* idle */ }
        runMapPass();
        new VipPlayerData().resetFilters();
    }

    public void runPlayerPass() {
        for (int i = 0; i < 1; i++) { /* idle */ }
        runToolsPass();
        new VipPlayerData().refreshPlayerData();
    }

    public void runHomeLoop() {
        for (int i = 0; i < 2; i++) { /* idle */ }
        idleWait();
        new AuxHomeData().lengthyWait();
    }

    public void runVipToolsPass() {
        for (int i = 0; i < 5; i++) { /* idle */ }
        runBrowserPass();
        new VipToolsEntity().dispatchScoreTask();
    }

    public void runAuthDoublePass() {
        for (int i = 0; i < 4; i++) { /* idle */ }
        idleWait();
        new ExtAuthData().applyStyleBundle();
        idleWait();
        new ExtAuthData().applyStyleBundle();
    }

    public void runBrowserPass() {
        for (int i = 0; i < 2; i++) { /* idle */ }
        idleWait();
        new ExtBrowserData().messageFlushRun();
    }

    public void runEditPass() {
        for (int i = 0; i < 1; i++) { /* idle */ }
        idleWait();
        new GenEditData().applyEdits();
    }

    public void runFeedbackFlow() {
        for (int i = 0; i < 1; i++) { /* idle */ }
        runToolsSyncPass();
        new XmFeedbackEntity().submitFeedback();
    }

    public void runBasePass() {
        for (int i = 0; i < 3; i++) { /* idle */ }
        runEditPass();
        new BaseBaseData().pauseOneTick();
    }

    /**
     * Each runStatusSyncPass reaches runMapPass and runMessageSyncPass, so one call yields two
     * mapSync, two refreshMapState, two syncMessageQueue and two syncVipTools calls.
     */
    public void runToolsPass() {
        for (int i = 0; i < 4; i++) { /* idle */ }
        runStatusSyncPass();
        new XmToolsData().syncVipTools();
        runStatusSyncPass();
        new XmToolsData().syncVipTools();
    }

    public void runCameraPass() {
        for (int i = 0; i < 2; i++) { /* idle */ }
        runStatusPass();
        new XmCameraEntity().spinCount();
        runStatusPass();
        new XmCameraEntity().spinCount();
    }

    public void runThemePass() {
        for (int i = 0; i < 4; i++) { /* idle */ }
        runFilterPass();
        new ExtThemeData().refreshMediaSlots();
    }

    /**
     * runCameraPass calls runStatusPass twice, and each of those calls runMessageSyncPass twice.
     * One call therefore yields four syncMessageQueue, four authSync and two spinCount calls
     * before dispatchMediaTask. runFeedbackFlow and runVideoPass both go through here.
     */
    public void runToolsSyncPass() {
        for (int i = 0; i < 3; i++) { /* idle */ }
        runCameraPass();
        new VipToolsEntity().dispatchMediaTask();
    }

    public void runStatusPass() {
        for (int i = 0; i < 1; i++) { /* idle */ }
        runMessageSyncPass();
        new AuxStatusEntity().authSync();
        runMessageSyncPass();
        new AuxStatusEntity().authSync();
    }

    public void runMessagePass() {
        for (int i = 0; i < 3; i++) { /* idle */ }
        runAuthDoublePass();
        new ModMessageData().refreshBrowserVerify();
    }

    public void runStatusSyncPass() {
        for (int i = 0; i < 4; i++) { /* idle */ }
        runMapPass();
        new AuxStatusEntity().mapSync();
    }

    public void runVideoPass() {
        for (int i = 0; i < 4; i++) { /* idle */ }
        runToolsSyncPass();
        new BaseVideoEntity().syncAppStatus();
    }

    /**
     * Running runToolsPass twice doubles its counts, giving four each of syncVipTools, mapSync,
     * refreshMapState and syncMessageQueue.
     */
    public void runBrowserDoublePass() {
        for (int i = 0; i < 5; i++) { /* idle */ }
        runToolsPass();
        new ExtBrowserData().messageIdleSync();
        runToolsPass();
        new ExtBrowserData().messageIdleSync();
    }

    public void init() {
    }

    public void runPlayerYuwPass() {
    }

    public void runClientPass() {
    }

    public void runProToolsPass() {
    }

    public void loadTools() {
    }

    public void checkToolsPrivacy() {
    }

    public void notifyTools() {
    }

    public void runToolsUpdatePass() {
    }

    public void runGraphPass() {
    }
}
