/*
 * Holds public int settings that no method here reads, plus methods that only run empty counting
 * loops and call one another or other classes. The spin methods loop a fixed number of times with
 * empty bodies. Each run method first runs its own empty loop, then calls a spin or another run
 * pass, then creates a new instance of another class and calls one method on it. Methods ending in
 * Twice often repeat that pair, so calls multiply down a chain. No object is stored, so successive
 * calls share no instance state here.
 */
package com.fennevo.mobile.baselib.entity;

/**
 * GenMessageData - demo class.
 * Responsibility: provide utility methods for demo logic.
 * Key hints:
 * - Keeps internal state in primitive fields
 * - Implementations are no-op or trivial
 */
public class GenMessageData {
    /**
     * These initial values are fixed constants. No method in this class reads or writes any of
     * these fields.
     */
    public int pollIntervalMs = 85;
    public int batchCount = 20;
    public int timeoutSeconds = 91;
    public int retryDelay = 16;
    public int maxRetries = 98;
    public int queueDepth = 58;
    public int threadCount = 91;
    public int bufferCount = 16;
    public int backoffMs = 83;
    public int pageSize = 56;
    public int columnCount = 24;
    public int rowCount = 39;
    public int cacheSize = 78;
    public int historyLength = 71;
    public int priorityLevel = 8;
    public int offsetIndex = 0;
    /**
     * No-op initializer.
     */
    public void init() {}

    /**
     * The loop body is empty, so spinOneA through spinTwoB only count to their bound of 1, 2, 3 or
     * 5 and return without any effect.
     */
    public void spinOneA() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void spinThreeA() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void spinFiveA() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void spinFiveB() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void spinFiveC() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void spinFiveD() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void spinFiveE() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void spinThreeB() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void spinTwoA() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void spinTwoB() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * This crosses into GenSensorEntity. After runModMessageTwice, a fresh GenSensorEntity runs
     * runBaseAppPass, which in turn goes through runVideoLinkPass and runScorePass there.
     */
    public void runSensorSweep() {
        for (int i = 0; i < 3; i++) {

        }
        runModMessageTwice();
        GenSensorEntity tarGenSensorEntity = new GenSensorEntity();
        tarGenSensorEntity.runBaseAppPass();
    }

    /**
     * runHelperPassTwice runs twice here, and each run calls runPayPassTwice once. One call
     * therefore reaches runModMessagePass 4 times and creates two ModMessageData objects for
     * spinIdleFour.
     */
    public void runModDoubleSweep() {
        for (int i = 0; i < 5; i++) {

        }
        runHelperPassTwice();
        ModMessageData tarModMessageData = new ModMessageData();
        tarModMessageData.spinIdleFour();
        runHelperPassTwice();
        ModMessageData tarModMessageData2 = new ModMessageData();
        tarModMessageData2.spinIdleFour();
    }

    /**
     * runCameraOverlayPass runs runProLoginPass twice, so one call warms up two ProLoginEntity
     * instances before syncBrowserState.
     */
    public void runCameraBasePass() {
        for (int i = 0; i < 4; i++) {

        }
        runCameraOverlayPass();
        BaseHelperData tarBaseHelperData = new BaseHelperData();
        tarBaseHelperData.syncBrowserState();
    }

    public void runProLoginPass() {
        for (int i = 0; i < 5; i++) {

        }
        spinFiveD();
        ProLoginEntity tarProLoginEntity = new ProLoginEntity();
        tarProLoginEntity.warmUp();
    }

    public void runModToolsPass() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaPassTwice();
        CoreToolsData tarCoreToolsData = new CoreToolsData();
        tarCoreToolsData.tickTwice();
    }

    /**
     * runModMessagePass and syncRefunds on a new XmPayEntity each run twice, in alternating order.
     */
    public void runPayPassTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runModMessagePass();
        XmPayEntity tarXmPayEntity = new XmPayEntity();
        tarXmPayEntity.syncRefunds();
        runModMessagePass();
        XmPayEntity tarXmPayEntity2 = new XmPayEntity();
        tarXmPayEntity2.syncRefunds();
    }

    /**
     * Example: one call runs runPayPassTwice 2 times. That gives 4 runModMessagePass calls, 4
     * syncRefunds calls and 2 pauseFiveTicks calls, each on its own new object.
     */
    public void runAppDataPassTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runPayPassTwice();
        BaseAppData tarBaseAppData = new BaseAppData();
        tarBaseAppData.pauseFiveTicks();
        runPayPassTwice();
        BaseAppData tarBaseAppData2 = new BaseAppData();
        tarBaseAppData2.pauseFiveTicks();
    }

    public void runVideoPass() {
        for (int i = 0; i < 5; i++) {

        }
        runStatusPass();
        BaseVideoEntity tarBaseVideoEntity = new BaseVideoEntity();
        tarBaseVideoEntity.checkVipVideo();
    }

    public void runPlayerPass() {
        for (int i = 0; i < 5; i++) {

        }
        runPlayerMessagePass();
        AppPlayerData tarAppPlayerData = new AppPlayerData();
        tarAppPlayerData.flushDetailEntity();
    }

    /**
     * The leading loop counts to 4, while the spinFiveC/AuxSocketData pair runs 2 times.
     * chainColorDouble is called on two separate instances.
     */
    public void runSocketPassTwice() {
        for (int i = 0; i < 4; i++) {

        }
        spinFiveC();
        AuxSocketData tarAuxSocketData = new AuxSocketData();
        tarAuxSocketData.chainColorDouble();
        spinFiveC();
        AuxSocketData tarAuxSocketData2 = new AuxSocketData();
        tarAuxSocketData2.chainColorDouble();
    }

    public void runModMessagePass() {
        for (int i = 0; i < 4; i++) {

        }
        spinFiveE();
        ModMessageData tarModMessageData = new ModMessageData();
        tarModMessageData.refreshPlayerStateTwice();
    }

    public void runCameraOverlayPass() {
        for (int i = 0; i < 4; i++) {

        }
        runProLoginPass();
        XmCameraEntity tarXmCameraEntity = new XmCameraEntity();
        tarXmCameraEntity.spinCount();
        runProLoginPass();
        XmCameraEntity tarXmCameraEntity2 = new XmCameraEntity();
        tarXmCameraEntity2.spinCount();
    }

    public void runConfigSensorPass() {
        for (int i = 0; i < 3; i++) {

        }
        runSensorSweep();
        GenConfigData tarGenConfigData = new GenConfigData();
        tarGenConfigData.releaseCamera();
    }

    public void runMediaPassTwice() {
        for (int i = 0; i < 3; i++) {

        }
        runModMessagePass();
        ExtMediaData tarExtMediaData = new ExtMediaData();
        tarExtMediaData.runStyleChain();
        runModMessagePass();
        ExtMediaData tarExtMediaData2 = new ExtMediaData();
        tarExtMediaData2.runStyleChain();
    }

    public void runToolsPassTwice() {
        for (int i = 0; i < 5; i++) {

        }
        spinThreeB();
        VipToolsEntity tarVipToolsEntity = new VipToolsEntity();
        tarVipToolsEntity.syncVsTwice();
        spinThreeB();
        VipToolsEntity tarVipToolsEntity2 = new VipToolsEntity();
        tarVipToolsEntity2.syncVsTwice();
    }

    /**
     * spinOneA and refreshLoginSession alternate twice, and each refreshLoginSession call is on a
     * new ModMessageData.
     */
    public void runModMessageTwice() {
        for (int i = 0; i < 1; i++) {

        }
        spinOneA();
        ModMessageData tarModMessageData = new ModMessageData();
        tarModMessageData.refreshLoginSession();
        spinOneA();
        ModMessageData tarModMessageData2 = new ModMessageData();
        tarModMessageData2.refreshLoginSession();
    }

    /**
     * This has the largest fan-out in the class. Its 2 runConfigSocketPassTwice calls each make 2
     * runSocketPassTwice calls. One call therefore gives 4 socket passes, 8 chainColorDouble
     * calls, 4 captureCameraState calls and 2 emptyThemeSlot calls.
     */
    public void runThemePassTwice() {
        for (int i = 0; i < 3; i++) {

        }
        runConfigSocketPassTwice();
        ExtThemeData tarExtThemeData = new ExtThemeData();
        tarExtThemeData.emptyThemeSlot();
        runConfigSocketPassTwice();
        ExtThemeData tarExtThemeData2 = new ExtThemeData();
        tarExtThemeData2.emptyThemeSlot();
    }

    public void runCameraEntityPass() {
        for (int i = 0; i < 2; i++) {

        }
        runCameraBasePass();
        BaseCameraEntity tarBaseCameraEntity = new BaseCameraEntity();
        tarBaseCameraEntity.syncSensorCamera();
    }

    /**
     * This carries the whole runThemePassTwice fan-out before pauseAll is called on a new
     * VipWidgetData.
     */
    public void runWidgetPass() {
        for (int i = 0; i < 2; i++) {

        }
        runThemePassTwice();
        VipWidgetData tarVipWidgetData = new VipWidgetData();
        tarVipWidgetData.pauseAll();
    }

    /**
     * This runs runAppDataPassTwice twice, alternating with filterRelay. One call therefore
     * reaches runPayPassTwice 4 times and runModMessagePass 8 times.
     */
    public void runCameraCascadePass() {
        for (int i = 0; i < 2; i++) {

        }
        runAppDataPassTwice();
        XmCameraEntity tarXmCameraEntity = new XmCameraEntity();
        tarXmCameraEntity.filterRelay();
        runAppDataPassTwice();
        XmCameraEntity tarXmCameraEntity2 = new XmCameraEntity();
        tarXmCameraEntity2.filterRelay();
    }

    public void runConfigSocketPassTwice() {
        for (int i = 0; i < 3; i++) {

        }
        runSocketPassTwice();
        GenConfigData tarGenConfigData = new GenConfigData();
        tarGenConfigData.captureCameraState();
        runSocketPassTwice();
        GenConfigData tarGenConfigData2 = new GenConfigData();
        tarGenConfigData2.captureCameraState();
    }

    public void runListPass() {
        for (int i = 0; i < 3; i++) {

        }
        // This goes through runCameraEntityPass, runCameraBasePass and runCameraOverlayPass in
        // turn, so runListSweep starts only after that whole camera chain returns.
        runCameraEntityPass();
        GenListEntity tarGenListEntity = new GenListEntity();
        tarGenListEntity.runListSweep();
    }

    /**
     * Like runConfigSensorPass, this reaches GenSensorEntity through runSensorSweep before calling
     * toolsEntityWrite.
     */
    public void runFilePass() {
        for (int i = 0; i < 3; i++) {

        }
        runSensorSweep();
        XmFileData tarXmFileData = new XmFileData();
        tarXmFileData.toolsEntityWrite();
    }

    public void runStatusPass() {
        for (int i = 0; i < 3; i++) {

        }
        spinTwoB();
        AuxStatusEntity tarAuxStatusEntity = new AuxStatusEntity();
        tarAuxStatusEntity.checkPayment();
    }

    public void runPlayerMessagePass() {
        for (int i = 0; i < 1; i++) {

        }
        runModMessageTwice();
        ModMessageData tarModMessageData = new ModMessageData();
        tarModMessageData.refreshFilterRulesTwice();
    }

    public void runUserPass() {
        for (int i = 0; i < 4; i++) {

        }
        spinOneA();
        BaseUserData tarBaseUserData = new BaseUserData();
        tarBaseUserData.runSqlSync();
    }

    public void runDetailPass() {
        for (int i = 0; i < 2; i++) {

        }
        spinFiveB();
        AuxDetailEntity tarAuxDetailEntity = new AuxDetailEntity();
        tarAuxDetailEntity.recurseLoop();
    }

    public void runStylePass() {
        for (int i = 0; i < 3; i++) {

        }
        spinOneA();
        ExtStyleData tarExtStyleData = new ExtStyleData();
        tarExtStyleData.clearScoreQueue();
    }

    /**
     * runPayPassTwice and pauseNotifications each run once per call.
     */
    public void runHelperPassTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runPayPassTwice();
        BaseHelperData tarBaseHelperData = new BaseHelperData();
        tarBaseHelperData.pauseNotifications();
    }

    public void runStylePassTwice() {
        for (int i = 0; i < 2; i++) {

        }
        runProLoginPass();
        ExtStyleData tarExtStyleData = new ExtStyleData();
        tarExtStyleData.drainVipBuffer();
        runProLoginPass();
        ExtStyleData tarExtStyleData2 = new ExtStyleData();
        tarExtStyleData2.drainVipBuffer();
    }

    public void runComponentPass() {
        for (int i = 0; i < 5; i++) {

        }
        spinFiveB();
        CoreComponentEntity tarCoreComponentEntity = new CoreComponentEntity();
        tarCoreComponentEntity.runComponentExtra();
    }

    /**
     * runComponentPass and detailUpdate alternate twice, so runComponentExtra on a
     * CoreComponentEntity runs twice per call.
     */
    public void runLoginPassTwice() {
        for (int i = 0; i < 4; i++) {

        }
        runComponentPass();
        ProLoginEntity tarProLoginEntity = new ProLoginEntity();
        tarProLoginEntity.detailUpdate();
        runComponentPass();
        ProLoginEntity tarProLoginEntity2 = new ProLoginEntity();
        tarProLoginEntity2.detailUpdate();
    }
}
