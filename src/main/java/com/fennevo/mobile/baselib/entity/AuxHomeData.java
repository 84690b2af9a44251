/*
 * Holds eighteen public int fields with preset values, alongside methods that chain calls. A
 * typical non-empty method runs a short counted loop, calls one helper of this class, and then
 * calls one method on a newly created instance of another class in this package. No method here
 * writes a field, keeps a reference to an object it creates, or returns a value.
 */
package com.fennevo.mobile.baselib.entity;

public class AuxHomeData {

    public int valueOne = 12;
    public int valueTwo = 66;
    public int valueThree = 61;
    public int valueFour = 10;
    public int valueFive = 90;
    public int valueSix = 13;
    public int valueSeven = 26;
    public int valueEight = 68;
    public int valueNine = 22;
    public int valueTen = 75;
    public int valueEleven = 70;
    public int valueTwelve = 40;
    public int valueThirteen = 2;
    public int valueFourteen = 30;
    public int valueFifteen = 49;
    public int valueSixteen = 71;
    public int valueSeventeen = 44;
    public int valueEighteen = 69;

    /**
     * Runs lengthyWait, then flushListEntries on a new GenListEntity. chainPrivacyStep reaches
     * this method before it makes its own ProPrivacyData call.
     */
    public void syncZoneA() {
        for (int i = 0; i < 5; i++) {
        }
        lengthyWait();
        GenListEntity periodDataManager = new GenListEntity();
        periodDataManager.flushListEntries();
    }

    public void pauseShort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushLongZone() {
        for (int i = 0; i < 1; i++) {
        }
        shortWait();
        AppVideoData appDataManager = new AppVideoData();
        appDataManager.flushComponentEntity();
    }

    public void syncZoneB() {
        for (int i = 0; i < 5; i++) {
        }
        lengthyWait();
        AppMessageEntity svipDataManager = new AppMessageEntity();
        svipDataManager.resetCoreHelper();
    }

    /**
     * Runs flushLongZone first, which itself runs shortWait and AppVideoData.flushComponentEntity.
     * Only after that does it call routeHelperMessages on a new BaseVideoEntity.
     */
    public void flushZoneC() {
        for (int i = 0; i < 1; i++) {
        }
        flushLongZone();
        BaseVideoEntity baseDataManager = new BaseVideoEntity();
        baseDataManager.routeHelperMessages();
    }

    public void idleWait() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Calls refreshWidgetState twice, each time on a separate new VipWidgetData, with idleWait
     * before each call. The two calls share no instance.
     */
    public void dualIdleWait() {
        for (int i = 0; i < 3; i++) {
        }
        idleWait();
        VipWidgetData toolCacheManager = new VipWidgetData();
        toolCacheManager.refreshWidgetState();
        idleWait();
        new VipWidgetData().refreshWidgetState();
    }

    /**
     * Follows the chain chainLoginSync, then chainConfigSync, then GenConfigData.mergeHelpers,
     * then BaseLoginEntity.refreshVipWidget. Last, it calls AuxSocketData.chainVideoSync, which
     * expands in that class into a longer chain of its own.
     */
    public void chainSocketSync() {
        for (int i = 0; i < 2; i++) {
        }
        chainLoginSync();
        AuxSocketData cameraManager = new AuxSocketData();
        cameraManager.chainVideoSync();
    }

    public void notifyIdle() {
        for (int i = 0; i < 2; i++) {
        }
        idleWait();
        ModMessageData moduleDataManager = new ModMessageData();
        moduleDataManager.pauseIdleLong();
    }

    public void chainLoginSync() {
        for (int i = 0; i < 2; i++) {
        }
        chainConfigSync();
        BaseLoginEntity playerEntity = new BaseLoginEntity();
        playerEntity.refreshVipWidget();
    }

    /**
     * Runs the whole syncZoneA chain before calling runConfigSync on a new ProPrivacyData.
     */
    public void chainPrivacyStep() {
        for (int i = 0; i < 2; i++) {
        }
        syncZoneA();
        ProPrivacyData vipManager = new ProPrivacyData();
        vipManager.runConfigSync();
    }

    public void init() {
    }

    public void shortWait() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void chainConfigSync() {
        for (int i = 0; i < 5; i++) {
        }
        lengthyWait();
        GenConfigData settingDataManager = new GenConfigData();
        settingDataManager.mergeHelpers();
    }

    public void pauseBrief() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Runs pauseBrief and then dispatchX5cCamera on a new VipToolsEntity. That class is the same
     * one the activity uses in startGuideSplashConfig.
     */
    public void chainToolsStep() {
        for (int i = 0; i < 2; i++) {
        }
        pauseBrief();
        VipToolsEntity paymentEntity = new VipToolsEntity();
        paymentEntity.dispatchX5cCamera();
    }

    public void lengthyWait() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncAboutState() {
    }

    public void syncHomeCache() {
    }

    public void loadHome() {
    }

    public void parseHome() {
    }

    public void buildHome() {
    }

    public void bindHome() {
    }

    public void renderHome() {
    }

    public void refreshHome() {
    }

    public void refreshHomeState() {
    }

    public void syncZoneD() {
    }

    public void runHomeStep() {
    }

    public void refreshHomeCache() {
    }
}
