/*
 * Keeps public int fields that no method reads, and methods that run empty loops and then call
 * other passes or one method on a new instance of another class. The longest chain is
 * runToolsPassTwiceSensor through runProToolsPass, runHelperFivePass and runSqlHelperPass down to
 * runModMessageDoublePass, with counts multiplying at each doubled step. runMessageLinkPass calls
 * into GenMessageData.runModMessagePass, while GenMessageData.runSensorSweep enters here through
 * runBaseAppPass. runVideoSelfPass and pollSensorState have empty bodies.
 */
package com.fennevo.mobile.baselib.entity;

/**
 * GenSensorEntity - demo class.
 * Responsibility: provide utility methods for demo logic.
 * Key hints:
 * - Keeps internal state in primitive fields
 * - Implementations are no-op or trivial
 */
public class GenSensorEntity {
    /**
     * These values are set at construction, and no method in this class reads them.
     */
    public int sensorGainA = 3;
    public int sensorGainB = 91;
    public int sampleDelayA = 40;
    public int sampleDelayB = 11;
    public int filterTapsA = 8;
    public int filterTapsB = 23;
    public int calibrationOffsetA = 26;
    public int calibrationOffsetB = 74;
    public int axisIndexA = 7;
    public int axisIndexB = 29;
    public int thresholdA = 67;
    public int thresholdB = 97;
    public int rangeIndexA = 32;
    public int rangeIndexB = 55;
    /**
     * No-op initializer.
     */
    public void init() {}

    /**
     * The loop bodies are empty, so the spin methods only count to 2, 3 or 5 and return without
     * any effect.
     */
    public void spinTwoC() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void spinThreeC() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void spinFiveF() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void runVideoLinkPass() {
        for (int i = 0; i < 2; i++) {

        }
        runScorePass();
        AppVideoData tarAppVideoData = new AppVideoData();
        tarAppVideoData.syncGenMessageTask();
    }

    public void runSocketSensorPass() {
        for (int i = 0; i < 2; i++) {

        }
        runModMessageSensorPass();
        AuxSocketData tarAuxSocketData = new AuxSocketData();
        tarAuxSocketData.chainHelperSync();
    }

    /**
     * Example: runProToolsPass runs twice, and each run reaches runSqlHelperPass 2 times. One call
     * therefore gives 4 SQL helper passes, 8 syncVideoRecordTwice calls and 2 retryPyTwice calls.
     */
    public void runToolsPassTwiceSensor() {
        for (int i = 0; i < 1; i++) {

        }
        runProToolsPass();
        VipToolsEntity tarVipToolsEntity = new VipToolsEntity();
        tarVipToolsEntity.retryPyTwice();
        runProToolsPass();
        VipToolsEntity tarVipToolsEntity2 = new VipToolsEntity();
        tarVipToolsEntity2.retryPyTwice();
    }

    /**
     * This has the same body as runHelperDoublePass except for the leading loop bound, which is 5
     * here and 2 there.
     */
    public void runHelperFivePass() {
        for (int i = 0; i < 5; i++) {

        }
        runSqlHelperPass();
        CoreHelperData tarCoreHelperData = new CoreHelperData();
        tarCoreHelperData.relayMike();
        runSqlHelperPass();
        CoreHelperData tarCoreHelperData2 = new CoreHelperData();
        tarCoreHelperData2.relayMike();
    }

    public void runSqlHelperPass() {
        for (int i = 0; i < 2; i++) {

        }
        runModMessageDoublePass();
        CoreSqlData tarCoreSqlData = new CoreSqlData();
        tarCoreSqlData.runHelperChainA();
    }

    public void runProToolsPass() {
        for (int i = 0; i < 1; i++) {

        }
        runHelperFivePass();
        ProToolsEntity tarProToolsEntity = new ProToolsEntity();
        tarProToolsEntity.runMapPass();
    }

    public void runCoreHelperPass() {
        for (int i = 0; i < 2; i++) {

        }
        runProToolsPass();
        CoreHelperData tarCoreHelperData = new CoreHelperData();
        tarCoreHelperData.idleIndia();
    }

    public void runScorePass() {
        for (int i = 0; i < 5; i++) {

        }
        spinThreeC();
        XmScoreData tarXmScoreData = new XmScoreData();
        tarXmScoreData.runScoreSync();
    }

    public void runThemePassFour() {
        for (int i = 0; i < 4; i++) {

        }
        spinThreeC();
        CoreThemeData tarCoreThemeData = new CoreThemeData();
        tarCoreThemeData.applyExtStyle();
    }

    /**
     * spinTwoC and syncVideoRecordTwice alternate twice, each syncVideoRecordTwice call on its own
     * new ModMessageData.
     */
    public void runModMessageDoublePass() {
        for (int i = 0; i < 2; i++) {

        }
        spinTwoC();
        ModMessageData tarModMessageData = new ModMessageData();
        tarModMessageData.syncVideoRecordTwice();
        spinTwoC();
        ModMessageData tarModMessageData2 = new ModMessageData();
        tarModMessageData2.syncVideoRecordTwice();
    }

    /**
     * runThemePassFour and refreshMessageBatchTwice alternate twice, so applyExtStyle on a new
     * CoreThemeData runs twice per call.
     */
    public void runModMessageSensorPass() {
        for (int i = 0; i < 2; i++) {

        }
        runThemePassFour();
        ModMessageData tarModMessageData = new ModMessageData();
        tarModMessageData.refreshMessageBatchTwice();
        runThemePassFour();
        ModMessageData tarModMessageData2 = new ModMessageData();
        tarModMessageData2.refreshMessageBatchTwice();
    }

    public void runHelperDoublePass() {
        for (int i = 0; i < 2; i++) {

        }
        runSqlHelperPass();
        CoreHelperData tarCoreHelperData = new CoreHelperData();
        tarCoreHelperData.relayMike();
        runSqlHelperPass();
        CoreHelperData tarCoreHelperData2 = new CoreHelperData();
        tarCoreHelperData2.relayMike();
    }

    /**
     * After runVideoLinkPass, this hands off to a new GenMessageData. Together with
     * runBaseAppPass, this links the two classes in both directions.
     */
    public void runMessageLinkPass() {
        for (int i = 0; i < 1; i++) {

        }
        runVideoLinkPass();
        GenMessageData tarGenMessageData = new GenMessageData();
        tarGenMessageData.runModMessagePass();
    }

    /**
     * This wraps the whole runMessageLinkPass chain, including its GenMessageData call, before
     * runXmPayDhPass on a new XmFilterData.
     */
    public void runFilterPass() {
        for (int i = 0; i < 4; i++) {

        }
        runMessageLinkPass();
        XmFilterData tarXmFilterData = new XmFilterData();
        tarXmFilterData.runXmPayDhPass();
    }

    // Runs spinFiveF before reaching the AppVideoData call.
    public void recurseVideoPass() {
        for (int i = 0; i < 5; i++) {

        }
        spinFiveF();
        AppVideoData tarAppVideoData = new AppVideoData();
        tarAppVideoData.runVideoStep();
    }

    /**
     * This is the entry used by GenMessageData.runSensorSweep. It shares runVideoLinkPass with
     * runMessageLinkPass.
     */
    public void runBaseAppPass() {
        for (int i = 0; i < 3; i++) {

        }
        runVideoLinkPass();
        BaseAppData tarBaseAppData = new BaseAppData();
        tarBaseAppData.syncToolsList();
    }

    /**
     * The body is empty, so a call returns at once and changes nothing.
     */
    public void runVideoSelfPass() {
    }

    public void pollSensorState() {
    }
}
