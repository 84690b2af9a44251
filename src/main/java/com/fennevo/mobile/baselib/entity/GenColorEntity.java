/*
 * Holds eleven public integer levels with fixed starting values, plus methods that only call each
 * other and methods of other entity classes in a fixed order. Calls inside the class run one way,
 * from outer methods such as scanDevices, pollStatus, resetSession and closeChannel down to
 * spinIdle and waitBriefly, with no cycle among them. openStream also reaches
 * GenConfigData.loadPaymentRecords, which fans out into many further calls.
 */
package com.fennevo.mobile.baselib.entity;

public class GenColorEntity {
    /**
     * No method of this class reads or writes these levels; they keep their starting values unless
     * other code changes them.
     */
    public int redLevel = 82;
    public int greenLevel = 1;
    public int blueLevel = 70;
    public int alphaLevel = 68;
    public int contrastLevel = 50;
    public int brightnessLevel = 92;
    public int saturationLevel = 67;
    public int hueShift = 26;
    public int gammaLevel = 24;
    public int sharpnessLevel = 61;
    public int noiseLevel = 85;

    public void init() {
    }

    /**
     * The chain runs openStream, renderFrame, syncPlayback, waitBriefly, then dispatchAuth on a
     * new VipWidgetData, then GenConfigData.loadPaymentRecords, and finally relayConfigSetup.
     */
    public void scanDevices() {
        for (int i = 0; i < 1; i++) {
        }
        openStream();
        new ModMapEntity().relayConfigSetup();
    }

    public void dispatchEvents() {
        for (int i = 0; i < 4; i++) {
        }
        spinIdle();
        new AuxStatusEntity().pauseMedium();
    }

    public void flushQueue() {
        for (int i = 0; i < 4; i++) {
        }
        refreshLayout();
        new GenMessageData().runThemePassTwice();
    }

    /**
     * Both queueTask calls run dispatchEvents, so one poll makes two calls each of pauseMedium,
     * componentSync and syncExtAuth.
     */
    public void pollStatus() {
        for (int i = 0; i < 3; i++) {
        }
        queueTask();
        new AppMessageEntity().syncExtAuth();
        queueTask();
        new AppMessageEntity().syncExtAuth();
    }

    public void syncPlayback() {
        for (int i = 0; i < 1; i++) {
        }
        waitBriefly();
        new VipWidgetData().dispatchAuth();
    }

    /**
     * syncPlayback is called twice, so waitBriefly, dispatchAuth and fetchCoreHelper each run
     * twice per reset.
     */
    public void resetSession() {
        for (int i = 0; i < 4; i++) {
        }
        syncPlayback();
        new ExtStyleData().fetchCoreHelper();
        syncPlayback();
        new ExtStyleData().fetchCoreHelper();
    }

    public void warmCache() {
        for (int i = 0; i < 2; i++) {
        }
        warmBuffers();
        new CoreHelperData().relayGolf();
    }

    public void renderFrame() {
        for (int i = 0; i < 5; i++) {
        }
        syncPlayback();
        new AppVideoData().refreshCameraEntity();
    }

    public void warmBuffers() {
        for (int i = 0; i < 4; i++) {
        }
        spinIdle();
        new AppVideoData().syncProCache();
    }

    /**
     * Calling warmCache twice doubles everything below it: two warmBuffers, two syncProCache, two
     * relayGolf and two mapSync calls.
     */
    public void bindSurface() {
        for (int i = 0; i < 2; i++) {
        }
        warmCache();
        new AuxStatusEntity().mapSync();
        warmCache();
        new AuxStatusEntity().mapSync();
    }

    public void refreshLayout() {
        for (int i = 0; i < 5; i++) {
        }
        warmCache();
        new CoreComponentEntity().refreshComponentLayout();
    }

    public void loadProfile() {
        for (int i = 0; i < 5; i++) {
        }
        renderFrame();
        new VipPlayerData().loadHomeData();
    }

    public void openStream() {
        for (int i = 0; i < 3; i++) {
        }
        renderFrame();
        new GenConfigData().loadPaymentRecords();
    }

    public void spinIdle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void queueTask() {
        for (int i = 0; i < 2; i++) {
        }
        dispatchEvents();
        new ProLoginEntity().componentSync();
    }

    /**
     * Inherits the doubled work of bindSurface, then adds one flushEdits call.
     */
    public void closeChannel() {
        for (int i = 0; i < 2; i++) {
        }
        bindSurface();
        new ProLoginEntity().flushEdits();
    }

    public void loadPalette() {
    }

    public void decodeColorImage() {
    }

    public void mixColors() {
    }

    public void applyColorFilter() {
    }

    public void renderColorPreview() {
    }

    public void releaseColorBuffers() {
    }
}
