/*
 * Builds nested call chains over other classes of this package. Each run method first calls a
 * deeper method of this class, then calls one method on a newly created instance of another class;
 * the Twice and Pair variants repeat that step. The deepest steps, idleStage, warmupEmpty and
 * idleVip, call nothing else, so each chain reaches one of them before its first outside call.
 * Every collaborator is a fresh local object, so no state passes between steps; only the call
 * order matters.
 */
package com.fennevo.mobile.baselib.data;

public class VipContactData {

    public int slot01 = 21;
    public int slot02 = 94;
    public int slot03 = 52;
    public int slot04 = 24;
    public int slot05 = 52;
    public int slot06 = 62;
    public int slot07 = 87;
    public int slot08 = 58;
    public int slot09 = 4;
    public int slot10 = 67;
    public int slot11 = 12;
    public int slot12 = 97;
    public int slot13 = 87;
    public int slot14 = 14;
    public int slot15 = 53;
    public int slot16 = 28;
    public int slot17 = 47;
    public int slot18 = 54;
    public int slot19 = 6;
    public int slot20 = 52;

    public void init() {
    }

    /**
     * One runTextPair goes down through runNetworkStage, runFileStage and runModStage. runModStage
     * runs runMediaStage2 twice, so ProMediaData.runIdleThreeThenSearchB and
     * ModModelEntity.modelComponentLoop each run twice first. Then
     * AuxFileEntity.fetchSearchResult, ExtNetworkEntity.syncModEdits and finally
     * ModTextData.idleTextThree run once each.
     */
    public void runTextPair() {
        for (int i = 0; i < 2; i++) {

        }
        runNetworkStage();
        new ModTextData().idleTextThree();
    }

    public void runNetworkStage() {
        for (int i = 0; i < 4; i++) {

        }
        runFileStage();
        new ExtNetworkEntity().syncModEdits();
    }

    public void runFileStage() {
        for (int i = 0; i < 3; i++) {

        }
        runModStage();
        new AuxFileEntity().fetchSearchResult();
    }

    public void runModStage() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaStage2();
        new ModModelEntity().modelComponentLoop();
        runMediaStage2();
        new ModModelEntity().modelComponentLoop();
    }

    public void runMediaStage2() {
        for (int i = 0; i < 4; i++) {

        }
        idleStage();
        new ProMediaData().runIdleThreeThenSearchB();
    }

    public void idleStage() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /**
     * Each runModelStage goes through runMediaStage, runGuideStage and runGuidePair. runGuidePair
     * runs runAuxTwice twice and each makes two AuxBaseEntity.idleStepFive calls, so one
     * runModelStage makes four such calls and this method makes eight.
     */
    public void runSessionTwice() {
        for (int i = 0; i < 1; i++) {

        }
        runModelStage();
        new CoreSessionData().callSearchTwice();
        runModelStage();
        new CoreSessionData().callSearchTwice();
    }

    public void runModelStage() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaStage();
        new ExtModelEntity().runSessionPass();
    }

    public void runMediaStage() {
        for (int i = 0; i < 4; i++) {

        }
        runGuideStage();
        new ProMediaData().runIdleOneThenSearch();
    }

    public void runGuideStage() {
        for (int i = 0; i < 4; i++) {

        }
        runGuidePair();
        new ModEditData().runDeviceConfigRound();
    }

    public void runGuidePair() {
        for (int i = 0; i < 3; i++) {

        }
        runAuxTwice();
        new ExtGuideData().runStepTwo();
        runAuxTwice();
        new ExtGuideData().runStepTwo();
    }

    public void runAuxTwice() {
        for (int i = 0; i < 5; i++) {

        }
        idleStage();
        new AuxBaseEntity().idleStepFive();
        idleStage();
        new AuxBaseEntity().idleStepFive();
    }

    public void runCacheStage() {
        for (int i = 0; i < 5; i++) {

        }
        runTextStage();
        new XmCacheEntity().syncExtConfig();
    }

    /**
     * Each runTeamStage runs runCommonStage, meaning warmupEmpty then
     * XmCommonData.refreshSplashData, followed by ModResultData.resultTeamSync;
     * ModTextData.textLocationSync follows each of the two.
     */
    public void runTextStage() {
        for (int i = 0; i < 5; i++) {

        }
        runTeamStage();
        new ModTextData().textLocationSync();
        runTeamStage();
        new ModTextData().textLocationSync();
    }

    public void runTeamStage() {
        for (int i = 0; i < 1; i++) {

        }
        runCommonStage();
        new ModResultData().resultTeamSync();
    }

    public void runCommonStage() {
        for (int i = 0; i < 4; i++) {

        }
        warmupEmpty();
        new XmCommonData().refreshSplashData();
    }

    public void runExtInfoTwice() {
        for (int i = 0; i < 1; i++) {

        }
        runTeamStage();
        new ExtInfoEntity().runOrderPass();
        runTeamStage();
        new ExtInfoEntity().runOrderPass();
    }

    /**
     * Reaches no other run chain of this class: only idleVip runs before
     * VipSqlEntity.runDataDouble.
     */
    public void runVipSqlStage() {
        for (int i = 0; i < 1; i++) {

        }
        idleVip();
        new VipSqlEntity().runDataDouble();
    }

    public void warmupEmpty() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void runHelpStage() {
        for (int i = 0; i < 3; i++) {

        }
        runNetworkStage();
        new ExtHelpEntity().runHelpStepFour();
    }

    public void idleVip() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * Expands to two runLocationTwice calls, hence four runTextPair chains and four
     * ModLocationEntity.textGuideSync calls, with ExtGuideData.runStepTwoAlt after each
     * runLocationTwice.
     */
    public void runSyncGuideTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runLocationTwice();
        new ExtGuideData().runStepTwoAlt();
        runLocationTwice();
        new ExtGuideData().runStepTwoAlt();
    }

    public void runLocationTwice() {
        for (int i = 0; i < 1; i++) {

        }
        runTextPair();
        new ModLocationEntity().textGuideSync();
        runTextPair();
        new ModLocationEntity().textGuideSync();
    }

    public void runModelTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runModelStage();
        new ExtModelEntity().runModelPass();
        runModelStage();
        new ExtModelEntity().runModelPass();
    }

    /**
     * runModelTwice runs twice here, giving four runModelStage chains (sixteen
     * AuxBaseEntity.idleStepFive calls), four ExtModelEntity.runModelPass calls and two
     * XmImageData.runImagePass calls.
     */
    public void runImageTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runModelTwice();
        new XmImageData().runImagePass();
        runModelTwice();
        new XmImageData().runImagePass();
    }

    public void runModValA() {
        for (int i = 0; i < 4; i++) {

        }
        runModelTwice();
        new ExtModelEntity().runModelRecurse();
    }

    public void runWebTwice() {
        for (int i = 0; i < 5; i++) {

        }
        runHelpStage();
        new ExtWebData().rebuildIndex();
        runHelpStage();
        new ExtWebData().rebuildIndex();
    }

    /**
     * Each runWebTwice runs runHelpStage twice. In total this makes four runNetworkStage chains,
     * four ExtHelpEntity.runHelpStepFour and four ExtWebData.rebuildIndex calls, and two
     * AppOrderEntity.startConfigSync calls.
     */
    public void runOrderTwice() {
        for (int i = 0; i < 3; i++) {

        }
        runWebTwice();
        new AppOrderEntity().startConfigSync();
        runWebTwice();
        new AppOrderEntity().startConfigSync();
    }

    public void runSearchTwice() {
        for (int i = 0; i < 3; i++) {

        }
        runTextPair();
        new AppSearchEntity().startTextSearch();
        runTextPair();
        new AppSearchEntity().startTextSearch();
    }

    public void runOrderIdle() {
        for (int i = 0; i < 5; i++) {

        }
        idleStage();
        new GenOrderEntity().idleWarmupOne();
    }

    public void loadVipContacts() {
    }

    public void syncContactList() {
    }

    public void refreshContactState() {
    }

    public void runContactChain() {
    }

    public void loadContactChart() {
    }

    public void renderContactChart() {
    }

    public void updateContactData() {
    }

    public void syncContactData() {
    }

    public void refreshReportData() {
    }

    public void syncReportState() {
    }

    public void idleReportTick() {
    }

    public void refreshContactInfo() {
    }

    public void loadContactOne() {
    }

    public void loadContactTwo() {
    }

    public void loadContactThree() {
    }

    public void loadContactFour() {
    }

    public void syncContactState() {
    }

    public void refreshContacts() {
    }

    public void refreshVipContacts() {
    }

    public void loadContacts() {
    }

    public void sortContacts() {
    }

    public void groupContacts() {
    }

    public void syncContacts() {
    }

    public void updateContactBadges() {
    }

    public void clearContactCache() {
    }

    public void runContactUpdate() {
    }

    public void prepareContactData() {
    }

    public void refreshContactData() {
    }

    public void fetchContactGroups() {
    }

    public void mergeContactGroups() {
    }

    public void cacheContactGroups() {
    }

    public void mergeContacts() {
    }

    public void filterContacts() {
    }

    public void saveContacts() {
    }

    public void flushContacts() {
    }
}
