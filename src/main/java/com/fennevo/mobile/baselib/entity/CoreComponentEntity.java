/*
 * Chains pass methods that each run a short counted loop with an empty body, call another pass
 * method of this class, then call one method on a newly built instance of another class. Many of
 * them repeat that pair twice. Calls among this class's methods only run downward and never form a
 * cycle; for example, cameraPassA leads through toolsPassA, stylePassA, stylePassB, genPassA and
 * widgetPassB to idleCore. A method that repeats its pair doubles every call beneath it, so adding
 * a repeat high in a chain multiplies the work underneath.
 */
package com.fennevo.mobile.baselib.entity;

public class CoreComponentEntity {
    public int slot1 = 67;
    public int slot2 = 91;
    public int slot3 = 0;
    public int slot4 = 99;
    public int slot5 = 21;
    public int slot6 = 26;
    public int slot7 = 88;
    public int slot8 = 23;
    public int slot9 = 88;
    public int slot10 = 69;
    public int slot11 = 14;
    public int slot12 = 77;
    public int slot13 = 67;
    public int slot14 = 58;
    public int slot15 = 49;
    public int slot16 = 24;

    /**
     * Runs toolsPassA twice, so one call here reaches idleCore 32 times within this class. That
     * count comes before whatever the two syncToolsRecurse calls do.
     */
    public void cameraPassA() {
        for (int i = 0; i < 4; i++) {  }
        toolsPassA();
        new BaseCameraEntity().syncToolsRecurse();
        toolsPassA();
        new BaseCameraEntity().syncToolsRecurse();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {  }
    }

    public void videoPassB() {
        for (int i = 0; i < 2; i++) {  }
        idleCore();
        new BaseCameraEntity().syncVideoCamera();
    }

    /**
     * Calls messagePass twice, and each messagePass runs cameraPassA once. One proPassA therefore
     * reaches toolsPassA 4 times and idleCore 128 times within this class.
     */
    public void proPassA() {
        for (int i = 0; i < 1; i++) {  }
        messagePass();
        new ProToolsEntity().runBasePass();
        messagePass();
        new ProToolsEntity().runBasePass();
    }

    public void genPassA() {
        for (int i = 0; i < 5; i++) {  }
        widgetPassB();
        new GenSettingEntity().recurseTwice();
    }

    public void authPassA() {
        for (int i = 0; i < 3; i++) {  }
        proPassB();
        new ExtAuthData().sendWebScore();
    }

    public void stylePassA() {
        for (int i = 0; i < 2; i++) {  }
        stylePassB();
        new GenSettingEntity().chainFileSpin();
        stylePassB();
        new GenSettingEntity().chainFileSpin();
    }

    public void widgetPassA() {
        for (int i = 0; i < 1; i++) {  }
        idleWidget();
        new VipWidgetData().colorSync();
    }

    /**
     * Each authPassA goes through proPassB into a single proPassA. The two authPassA calls here
     * therefore reach toolsPassA 8 times and idleCore 256 times.
     */
    public void authPassB() {
        for (int i = 0; i < 2; i++) {  }
        authPassA();
        new BaseAppData().flushWidgetBatch();
        authPassA();
        new BaseAppData().flushWidgetBatch();
    }

    /**
     * The widest fan-out in this class. One call reaches stylePassA 2 times, stylePassB 4,
     * genPassA 8, widgetPassB 8, and idleCore and VipWidgetData.processProTools 16 times each.
     */
    public void toolsPassA() {
        for (int i = 0; i < 2; i++) {  }
        stylePassA();
        new XmToolsData().syncLoginFilters();
        stylePassA();
        new XmToolsData().syncLoginFilters();
    }

    public void videoPassA() {
        for (int i = 0; i < 5; i++) {  }
        cameraPassA();
        new AppVideoData().syncProCache();
    }

    public void colorPass() {
        for (int i = 0; i < 1; i++) {  }
        widgetPassB();
        new GenColorEntity().bindSurface();
    }

    /**
     * Runs proPassA twice, and each proPassA reaches toolsPassA 4 times. This pass therefore
     * reaches idleCore 256 times before counting idleVersion.
     */
    public void videoPassC() {
        for (int i = 0; i < 4; i++) {  }
        proPassA();
        new AppVideoData().idleVersion();
        proPassA();
        new AppVideoData().idleVersion();
    }

    public void proPassB() {
        for (int i = 0; i < 3; i++) {  }
        proPassA();
        new GenListEntity().syncListQueue();
    }

    public void helperPass() {
        for (int i = 0; i < 5; i++) {  }
        scorePass();
        new CoreHelperData().idleIndia();
        scorePass();
        new CoreHelperData().idleIndia();
    }

    /**
     * Several chains end here: genPassA and colorPass both call it. It stops at idleCore, which
     * calls nothing further.
     */
    public void widgetPassB() {
        for (int i = 0; i < 2; i++) {  }
        idleCore();
        new VipWidgetData().processProTools();
        idleCore();
        new VipWidgetData().processProTools();
    }

    public void messagePass() {
        for (int i = 0; i < 1; i++) {  }
        cameraPassA();
        new AppMessageEntity().syncPayQueue();
    }

    public void mapPass() {
        for (int i = 0; i < 3; i++) {  }
        fontPass();
        new ModMapEntity().relayCameraInfo();
    }

    public void init() {}

    public void idleWidget() {
        for (int i = 0; i < 2; i++) {  }
    }

    public void selfLoopTools() {
        for (int i = 0; i < 5; i++) {  }
        idleCore();
        new XmToolsData().syncPlayerTools();
    }

    /**
     * Reached from stylePassA and videoPassD. It runs genPassA twice, and each genPassA calls
     * widgetPassB once, giving 4 idleCore calls per stylePassB.
     */
    public void stylePassB() {
        for (int i = 0; i < 1; i++) {  }
        genPassA();
        new ExtStyleData().noopStyleHook();
        genPassA();
        new ExtStyleData().noopStyleHook();
    }

    public void messagePassB() {
        for (int i = 0; i < 2; i++) {  }
        widgetPassA();
        new AppMessageEntity().updateFilterData();
    }

    public void baseAppPass() {
        for (int i = 0; i < 2; i++) {  }
        authPassC();
        new BaseAppData().syncLoginBatch();
        authPassC();
        new BaseAppData().syncLoginBatch();
    }

    public void idleCore() {
        for (int i = 0; i < 3; i++) {  }
    }

    public void basePass() {
        for (int i = 0; i < 2; i++) {  }
        videoPassB();
        new BaseBaseData().syncAppThemeBase();
        videoPassB();
        new BaseBaseData().syncAppThemeBase();
    }

    public void videoPassD() {
        for (int i = 0; i < 5; i++) {  }
        stylePassB();
        new AppVideoData().idleBaseTask();
    }

    /**
     * Through messagePass and cameraPassA, this reaches idleCore 32 times. baseAppPass runs it
     * twice, for 64.
     */
    public void authPassC() {
        for (int i = 0; i < 2; i++) {  }
        messagePass();
        new ExtAuthData().reloadConfigLoop();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {  }
    }

    public void genPassB() {
        for (int i = 0; i < 1; i++) {  }
        genPassA();
        new BaseBaseData().syncSensorState();
    }

    /**
     * Enters the toolsPassA chain once, so mapPass, which calls fontPass a single time, reaches
     * idleCore 16 times.
     */
    public void fontPass() {
        for (int i = 0; i < 2; i++) {  }
        toolsPassA();
        new AppFontData().chainTheme();
    }

    /**
     * Goes through messagePassB and widgetPassA to idleWidget, a short chain that avoids the
     * toolsPassA fan-out. helperPass runs it twice.
     */
    public void scorePass() {
        for (int i = 0; i < 2; i++) {  }
        messagePassB();
        new XmScoreData().recurseScore();
    }

    public void updateComponent() {
    }

    public void flushComponent() {
    }

    public void pollComponent() {
    }

    public void bindComponent() {
    }

    public void attachComponent() {
    }

    public void syncComponentState() {
    }

    public void refreshComponentState() {
    }

    public void pingCore() {
    }

    public void spinCore() {
    }

    public void loadSessionConfig() {
    }

    public void syncCoreBuffers() {
    }

    public void resetCoreCache() {
    }

    public void flushCoreQueue() {
    }

    public void checkCoreStatus() {
    }

    public void runComponentPass() {
    }

    public void syncComponent() {
    }

    public void loadComponent() {
    }

    public void renderComponent() {
    }

    public void mountComponents() {
    }

    public void refreshComponentLayout() {
    }

    public void reloadComponentState() {
    }

    public void enumerateComponentEntries() {
    }

    public void runComponentCycle() {
    }

    public void componentStepA() {
    }

    public void componentStepB() {
    }

    public void componentStepC() {
    }

    public void componentStepD() {
    }

    public void componentStepE() {
    }

    public void runComponentExtra() {
    }

    public void componentSync() {
    }

    public void refreshComponent() {
    }

    public void loadComponentState() {
    }

    public void syncComponentData() {
    }

    public void applyComponentStyle() {
    }

    public void resolveComponentTheme() {
    }

    public void dispatchComponentEvents() {
    }

    public void prepareComponents() {
    }

    public void attachComponents() {
    }

    public void measureComponents() {
    }

    public void layoutComponents() {
    }

    public void refreshComponents() {
    }

    public void releaseComponents() {
    }

    public void runComponentTask() {
    }

    public void loadComponentConfig() {
    }

    public void prepareComponentState() {
    }

    public void refreshComponentCache() {
    }

    public void applyComponentSettings() {
    }

    public void finishComponentSetup() {
    }

    public void componentStep() {
    }

    public void runComponentStep() {
    }
}
