/*
 * Holds a set of public integer settings with default values and a web of call chains. Most
 * methods call another method of this class and then one method on a new instance of another
 * class, and several repeat that pair twice, so one outer call fans out into many inner ones. No
 * method stores anything in a field, so each call starts from the same state.
 */
package com.fennevo.mobile.baselib.entity;

public class AuxDetailEntity {
    public int retryLimit = 15;
    public int pollIntervalA = 90;
    public int pollIntervalB = 79;
    public int batchSizeA = 39;
    public int batchSizeB = 75;
    public int timeoutA = 50;
    public int timeoutB = 82;
    public int delayA = 36;
    public int delayB = 97;
    public int offsetA = 52;
    public int offsetB = 42;
    public int windowA = 65;
    public int windowB = 35;
    public int levelA = 12;
    public int levelB = 55;
    public int capacityA = 39;
    public int capacityB = 28;
    public int limitB = 22;
    public void init() {
    }
    /**
     * Each of the two passes runs idleStepD and then syncScoreTracker on its own new
     * BaseHelperData.
     */
    public void recurseLoop() {
        for (int x = 0; x < 2; x++) {
        }
        idleStepD();
        new BaseHelperData().syncScoreTracker();

        idleStepD();
        new BaseHelperData().syncScoreTracker();
    }
    public void syncLoginState() {
        for (int x = 0; x < 2; x++) {
        }
        runAuthSequence();
        new ProLoginEntity().deviceTools();
    }
    public void idleStepC() {
        for (int x = 0; x < 1; x++) {
        }
    }
    /**
     * Each pass first runs runAuthSequence, which goes listRecurse, then idleStepA, then
     * GenListEntity.flushListEntries, then ExtAuthData.checkUserSession, before
     * XmPayEntity.syncSensors; one call here therefore checks the session twice.
     */
    public void runPaySequence() {
        for (int x = 0; x < 2; x++) {
        }
        runAuthSequence();
        new XmPayEntity().syncSensors();

        runAuthSequence();
        new XmPayEntity().syncSensors();
    }
    /**
     * Runs recurseLoop, so two BaseHelperData score syncs happen before
     * AppPlayerData.syncProEntity.
     */
    public void runRecurseJump() {
        for (int x = 0; x < 5; x++) {
        }
        recurseLoop();
        new AppPlayerData().syncProEntity();
    }
    public void runSocketChain() {
        for (int x = 0; x < 2; x++) {
        }
        runPlayerSequence();
        new AuxSocketData().shortPause();
    }
    public void idleStepB() {
        for (int x = 0; x < 1; x++) {
        }
    }
    /**
     * Goes through runHelperChain and runToolsPair, so VipToolsEntity.idleTwo runs twice before
     * CoreHelperData.idleXray and then ExtThemeData.emptyThemeSlot.
     */
    public void runThemeChain() {
        for (int x = 0; x < 5; x++) {
        }
        runHelperChain();
        new ExtThemeData().emptyThemeSlot();
    }
    public void runAuthSequence() {
        for (int x = 0; x < 5; x++) {
        }
        listRecurse();
        new ExtAuthData().checkUserSession();
    }
    /**
     * runScoreSequence calls listRecurse twice, so one call here runs listRecurse four times and
     * updateScoreRecord four times, with two runToolChain calls in between.
     */
    public void runCoreToolsPair() {
        for (int x = 0; x < 3; x++) {
        }
        runScoreSequence();
        new CoreToolsData().runToolChain();

        runScoreSequence();
        new CoreToolsData().runToolChain();
    }
    /**
     * runMessageSequence runs runPlayerSequence twice, so one call here reaches
     * AuxHomeData.chainLoginSync four times and feedbackStep twice.
     */
    public void repeatFeedbackCycle() {
        for (int x = 0; x < 4; x++) {
        }
        runMessageSequence();
        new XmFeedbackEntity().feedbackStep();

        runMessageSequence();
        new XmFeedbackEntity().feedbackStep();
    }
    public void runScoreSequence() {
        for (int x = 0; x < 5; x++) {
        }
        listRecurse();
        new XmScoreData().updateScoreRecord();

        listRecurse();
        new XmScoreData().updateScoreRecord();
    }
    public void runHelperChain() {
        for (int x = 0; x < 1; x++) {
        }
        runToolsPair();
        new CoreHelperData().idleXray();
    }
    public void runMessageSequence() {
        for (int x = 0; x < 3; x++) {
        }
        runPlayerSequence();
        new GenMessageData().runAppDataPassTwice();

        runPlayerSequence();
        new GenMessageData().runAppDataPassTwice();
    }
    public void runFilterToolsPair() {
        for (int x = 0; x < 1; x++) {
        }
        runFilterChain();
        new VipToolsEntity().idleOne();
    }
    public void listRecurse() {
        for (int x = 0; x < 4; x++) {
        }
        idleStepA();
        new GenListEntity().flushListEntries();
    }
    public void notifyMessage() {
        for (int x = 0; x < 5; x++) {
        }
        idleStepA();
        new ModMessageData().pauseIdleTwoB();
    }
    public void idleStepA() {
        for (int x = 0; x < 1; x++) {
        }
    }
    public void recurseHomeLoop() {
        for (int x = 0; x < 3; x++) {
        }
        idleStepB();
        new AuxHomeData().chainLoginSync();
    }
    public void runStyleSequence() {
        for (int x = 0; x < 1; x++) {
        }
        idleStepC();
        new ExtStyleData().refreshStyleCache();

        idleStepC();
        new ExtStyleData().refreshStyleCache();
    }
    /**
     * Each pass runs listRecurse before runCoreSqlPass, so one call flushes list entries twice.
     */
    public void runFilterChain() {
        for (int x = 0; x < 1; x++) {
        }
        listRecurse();
        new XmFilterData().runCoreSqlPass();

        listRecurse();
        new XmFilterData().runCoreSqlPass();
    }
    /**
     * Runs recurseHomeLoop, meaning idleStepB and AuxHomeData.chainLoginSync, before
     * AppPlayerData.idleBurst.
     */
    public void runPlayerSequence() {
        for (int x = 0; x < 4; x++) {
        }
        recurseHomeLoop();
        new AppPlayerData().idleBurst();
    }
    public void idleStepD() {
        for (int x = 0; x < 2; x++) {
        }
    }
    public void runToolsPair() {
        for (int x = 0; x < 1; x++) {
        }
        idleStepC();
        new VipToolsEntity().idleTwo();

        idleStepC();
        new VipToolsEntity().idleTwo();
    }
    public void runHelperCheck() {
        for (int x = 0; x < 1; x++) {
        }
        runAuthSequence();
        new CoreHelperData().relayJourney();
    }

    public void refreshMapLayout() {
    }

    public void checkLogin() {
    }

    public void loadDetail() {
    }
}
