/*
 * Holds fifteen public exposure integers with fixed defaults, beside camera sync methods that call
 * each other and then a method on a new collaborator such as BaseHelperData, XmFilterData or
 * CoreToolsData. Most chains end at one of two leaves, syncFileCamera or syncToolsRecurse, each of
 * which pauses briefly and makes a single collaborator call. Doubled helper calls multiply how
 * often those leaves run. No collaborator is kept in a field, so each call works on fresh
 * instances.
 */
package com.fennevo.mobile.baselib.entity;

public class BaseCameraEntity {
    public int cameraExposureA = 59;

    public int cameraExposureB = 88;

    public int cameraExposureC = 8;

    public int cameraExposureD = 86;

    public int cameraExposureE = 26;

    public int cameraExposureF = 82;

    public int cameraExposureG = 36;

    public int cameraExposureH = 24;

    public int cameraExposureI = 52;

    public int cameraExposureJ = 95;

    public int cameraExposureK = 40;

    public int cameraExposureL = 25;

    public int cameraExposureM = 27;

    public int cameraExposureN = 93;

    public int cameraExposureO = 61;

    public void syncComponentCamera() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
        syncSensorCamera();
        new CoreComponentEntity().attachComponent();
    }

    /**
     * Each syncFilterCamera run calls syncFileCamera twice. One call here therefore reaches
     * syncFileCamera, and so XmFileData.clearTempStep, four times, alongside two
     * BaseLoginEntity.syncAuxSocket calls.
     */
    public void syncLoginCamera() {
        for (int i = 0; i < 1; i++) { }
        //dummy loop
        syncFilterCamera();
        new BaseLoginEntity().syncAuxSocket();
        syncFilterCamera();
        new BaseLoginEntity().syncAuxSocket();
    }

    /**
     * The same doubling happens on the tools side: two syncLoginVideo runs each call
     * syncToolsRecurse twice. That gives four CoreToolsData.playVideoChain calls and four
     * ProLoginEntity.warmUp calls per call.
     */
    public void syncVideoCamera() {
        for (int i = 0; i < 3; i++) { }
        //dummy loop
        syncLoginVideo();
        new BaseVideoEntity().prepareVideoHelper();
        syncLoginVideo();
        new BaseVideoEntity().prepareVideoHelper();
    }

    /**
     * Reached from BaseAppData.refreshCameraCache and from syncCoreHelperCamera. Each of its two
     * rounds pauses before building a new BaseHelperData for refreshUserProfile.
     */
    public void syncHelperCamera() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
        pauseThreeTicksCam2();
        new BaseHelperData().refreshUserProfile();
        pauseThreeTicksCam2();
        new BaseHelperData().refreshUserProfile();
    }

    public void syncBrowserCamera() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
        syncFileCamera();
        new ExtBrowserData().settingsFilterRun();
    }

    public void syncFilterCamera() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
        syncFileCamera();
        new XmFilterData().spinFourTimes();
        syncFileCamera();
        new XmFilterData().spinFourTimes();
    }

    public void syncStyleCamera() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
        syncToolsRecurse();
        new ExtStyleData().loadWebCache();
        syncToolsRecurse();
        new ExtStyleData().loadWebCache();
    }

    public void syncSensorCamera() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
        syncFileCamera();
        new GenSensorEntity().spinFiveF();
    }

    public void syncDetailCamera() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
        syncSensorCamera();
        new AuxDetailEntity().notifyMessage();
    }

    public void syncLoginVideo() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
        syncToolsRecurse();
        new ProLoginEntity().warmUp();
        syncToolsRecurse();
        new ProLoginEntity().warmUp();
    }

    public void pauseOneTickCam() {
        for (int i = 0; i < 1; i++) { }
        //dummy loop
    }

    /**
     * Inherits syncLoginCamera's four syncFileCamera passes, then ends with one GenSensorEntity
     * call.
     */
    public void syncSensorLogin() {
        for (int i = 0; i < 1; i++) { }
        //dummy loop
        syncLoginCamera();
        new GenSensorEntity().runModMessageDoublePass();
    }

    public void recurseCameraEntity() {
        for (int i = 0; i < 1; i++) { }
        //dummy loop
        pauseOneTickCam();
        new XmCameraEntity().messageRelay();
    }

    public void init() {
    }

    public void syncFileCamera() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
        pauseOneTickCam();
        new XmFileData().clearTempStep();
    }

    public void syncCoreHelperCamera() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
        syncHelperCamera();
        new CoreHelperData().relayJourney();
    }

    public void pauseThreeTicksCam() {
        for (int i = 0; i < 3; i++) { }
        //dummy loop
    }

    public void syncToolsRecurse() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
        pauseThreeTicksCam();
        new CoreToolsData().playVideoChain();
    }

    public void pauseThreeTicksCam2() {
        for (int i = 0; i < 3; i++) { }
        //dummy loop
    }

    public void syncHelperPsy() {
    }
}
