/*
 * Chains camera-side relays. Most methods call one other method of this class and then one method
 * on a newly created collaborator, so collaborator calls run from the deepest step outward. The
 * longest chain starts at captureSweep and runs authSync, filterRelay, sensorRelay, authRelay,
 * userRelay, userAuthRelay and emptyStep. No method takes arguments, returns a value or changes a
 * field, and every collaborator is a fresh local object.
 */
package com.fennevo.mobile.baselib.entity;

public class XmCameraEntity {
    public int apertureValue = 82;
    public int brightnessLevel = 95;
    public int zoomSteps = 25;
    public int focusDistance = 92;
    public int shutterSpeed = 46;
    public int isoValue = 22;
    public int gainLimit = 66;
    public int whiteBalance = 90;
    public int sharpnessLevel = 58;
    public int contrastLevel = 55;
    public int saturationLevel = 44;
    public int frameCount = 7;
    public int flashMode = 46;

    public void captureSweep() {
        for (int i = 0; i < 5; i++) {}
        authSync();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseVideoEntity.updateStatusScores();
    }

    public void browserRelay() {
        for (int i = 0; i < 5; i++) {}
        spinCount();
        ExtBrowserData extBrowserData = new ExtBrowserData();
        extBrowserData.playerRefresh();
    }

    public void authSync() {
        for (int i = 0; i < 4; i++) {}
        filterRelay();
        ExtAuthData extAuthData = new ExtAuthData();
        extAuthData.fetchCacheEntry();
    }

    /**
     * browserRelay, which is spinCount followed by playerRefresh, runs before
     * XmFeedbackEntity.listStep, and listStep starts that class's configStep chain.
     */
    public void feedbackRelay() {
        for (int i = 0; i < 2; i++) {}
        browserRelay();
        XmFeedbackEntity xmFeedbackEntity = new XmFeedbackEntity();
        xmFeedbackEntity.listStep();
    }

    public void messageRelay() {
        for (int i = 0; i < 1; i++) {}
        authChain();
        GenMessageData genMessageData = new GenMessageData();
        genMessageData.runCameraCascadePass();
    }

    public void userAuthRelay() {
        for (int i = 0; i < 1; i++) {}
        emptyStep();
        ExtAuthData extAuthData = new ExtAuthData();
        extAuthData.resolveComponent();
    }

    /**
     * After captureSweep, this method creates a new VipWidgetData and calls its privacySync. The
     * two classes call into each other: VipWidgetData reaches authChain here through its
     * cameraSync.
     */
    public void widgetRelay() {
        for (int i = 0; i < 5; i++) {}
        captureSweep();
        VipWidgetData vipWidgetData = new VipWidgetData();
        vipWidgetData.privacySync();
    }

    public void coreRelay() {
        for (int i = 0; i < 3; i++) {}
        authChain();
        VipCoreEntity vipCoreEntity = new VipCoreEntity();
        vipCoreEntity.applySettingUpdate();
    }

    public void emptyStep() {
        for (int i = 0; i < 2; i++) {}
    }

    public void sensorRelay() {
        for (int i = 0; i < 2; i++) {}
        authRelay();
        GenSensorEntity genSensorEntity = new GenSensorEntity();
        genSensorEntity.runHelperFivePass();
    }

    public void colorRelay() {
        for (int i = 0; i < 5; i++) {}
        spinCount();
        GenColorEntity genColorEntity = new GenColorEntity();
        genColorEntity.refreshLayout();
    }

    /**
     * sensorRelay, and through it the whole authRelay chain, runs before runModMapBxPass. Both
     * authSync and fontRelay share this method.
     */
    public void filterRelay() {
        for (int i = 0; i < 5; i++) {}
        sensorRelay();
        XmFilterData xmFilterData = new XmFilterData();
        xmFilterData.runModMapBxPass();
    }

    public void authRelay() {
        for (int i = 0; i < 3; i++) {}
        userRelay();
        ExtAuthData extAuthData = new ExtAuthData();
        extAuthData.readConfigCascade();
    }

    public void init() {
    }

    public void userRelay() {
        for (int i = 0; i < 1; i++) {}
        userAuthRelay();
        BaseUserData baseUserData = new BaseUserData();
        baseUserData.idleTickF();
    }

    /**
     * Worked order of collaborator calls: after emptyStep come ExtAuthData.resolveComponent,
     * BaseUserData.idleTickF, ExtAuthData.readConfigCascade, XmToolsData.syncSqlDataTools and
     * finally ExtAuthData.filterHelperItems. Each call runs on its own new object.
     */
    public void authChain() {
        for (int i = 0; i < 1; i++) {}
        toolsRelay();
        ExtAuthData extAuthData = new ExtAuthData();
        extAuthData.filterHelperItems();
    }

    public void fontRelay() {
        for (int i = 0; i < 5; i++) {}
        filterRelay();
        AppFontData appFontData = new AppFontData();
        appFontData.chainConfig();
    }

    public void toolsRelay() {
        for (int i = 0; i < 1; i++) {}
        authRelay();
        XmToolsData xmToolsData = new XmToolsData();
        xmToolsData.syncSqlDataTools();
    }

    public void waitIdle() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Runs two passes of spinCount followed by refreshStyleAuth, each on its own BaseHelperData.
     */
    public void helperRelay() {
        for (int i = 0; i < 4; i++) {}
        spinCount();
        BaseHelperData baseHelperData = new BaseHelperData();
        baseHelperData.refreshStyleAuth();
        spinCount();
        baseHelperData = new BaseHelperData();
        baseHelperData.refreshStyleAuth();
    }

    public void spinCount() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pollCamera() {
    }

    public void cameraRelay() {
    }
}
