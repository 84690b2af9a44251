/*
 * Holds thirteen public integer weights with fixed defaults, alongside sync methods that chain
 * into one another and into new collaborator objects, including a BaseAppData. Most chains start
 * with a short counting loop, call a local helper, then call one method on a freshly constructed
 * collaborator, often repeating that pair twice. Collaborators are built per call and nothing but
 * the weights is stored, so repeated pairs run independent work rather than sharing results. The
 * deepest chain runs from syncVideoMedia through syncMediaPrivacy, syncPrivacyState and
 * syncScoreStatus down to syncHelperWidgets, where the doubled calls multiply.
 */
package com.fennevo.mobile.baselib.entity;

public class BaseBaseData {
    /**
     * Each new BaseBaseData starts with these values, including the one
     * BaseAppData.restoreBaseState builds on every call, since that method never reuses an
     * instance.
     */
    public int scoreWeightAlpha = 80;

    public int scoreWeightBeta = 74;

    public int scoreWeightGamma = 42;

    public int scoreWeightDelta = 53;

    public int scoreWeightEpsilon = 67;

    public int scoreWeightZeta = 47;

    public int scoreWeightEta = 33;

    public int scoreWeightTheta = 69;

    public int scoreWeightIota = 66;

    public int scoreWeightKappa = 55;

    public int scoreWeightLambda = 26;

    public int scoreWeightMu = 59;

    public int scoreWeightNu = 13;

    public void pauseFiveTicksC() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
    }

    public void syncSensorState() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
        syncHelperWidgets();
        new GenSensorEntity().runScorePass();
    }

    public void syncVideoMedia() {
        for (int i = 0; i < 3; i++) { }
        //dummy loop
        syncMediaPrivacy();
        new BaseVideoEntity().syncVideoState();
    }

    public void pauseFiveTicksD() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
    }

    /**
     * Called from BaseAppData.restoreBaseState. syncVideoScores runs twice here and each run calls
     * syncAppMessage twice, so one call reaches AppMessageEntity.syncSqlData four times and
     * BaseVideoEntity.bootAppChain four times.
     */
    public void syncPlayerScores() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
        syncVideoScores();
        new VipPlayerData().applyFilterSettings();
        syncVideoScores();
        new VipPlayerData().applyFilterSettings();
    }

    public void syncWidgetHelpers() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
        pauseFiveTicksD();
        new VipWidgetData().spinWait();
    }

    public void pauseOneTick() {
        for (int i = 0; i < 1; i++) { }
        //dummy loop
    }

    public void pauseFourTicksB() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
    }

    /**
     * syncFilterHelper calls this twice, so BaseHelperData.applyStyleConfig runs twice per
     * syncFilterHelper call, each time on its own instance.
     */
    public void syncHelperData() {
        for (int i = 0; i < 1; i++) { }
        //dummy loop
        pauseTwoTicksB();
        new BaseHelperData().applyStyleConfig();
    }

    public void recurseBaseHelper() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
        pauseFourTicksB();
        new BaseHelperData().syncFileStorage();
    }

    public void syncPrivacyState() {
        for (int i = 0; i < 1; i++) { }
        //dummy loop
        syncScoreStatus();
        new ProPrivacyData().runFeedbackCycle();
    }

    public void syncCoreHelperState() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
        syncSensorState();
        new CoreHelperData().relayGolf();
        syncSensorState();
        new CoreHelperData().relayGolf();
    }

    public void syncVideoScores() {
        for (int i = 0; i < 3; i++) { }
        //dummy loop
        syncAppMessage();
        new BaseVideoEntity().bootAppChain();
        syncAppMessage();
        new BaseVideoEntity().bootAppChain();
    }

    public void pauseTwoTicks() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
    }

    public void pauseFourTicksC() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
    }

    public void syncCoreComponent() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
        syncHelperWidgets();
        new CoreComponentEntity().bindComponent();
        syncHelperWidgets();
        new CoreComponentEntity().bindComponent();
    }

    public void syncStatusAux() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
        syncCoreHelperState();
        new AuxStatusEntity().webSync();
        syncCoreHelperState();
        new AuxStatusEntity().webSync();
    }

    public void syncAppMessage() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
        pauseTwoTicksB();
        new AppMessageEntity().syncSqlData();
    }

    public void syncFilterHelper() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
        syncHelperData();
        new XmFilterData().runModMessagePass();
        syncHelperData();
        new XmFilterData().runModMessagePass();
    }

    public void pauseFourTicksD() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
    }

    /**
     * Each syncCoreHelperState run makes two syncSensorState passes, so one call here makes four,
     * interleaved with two VipToolsEntity.dispatchX5cSetting calls.
     */
    public void syncToolsRound() {
        for (int i = 0; i < 1; i++) { }
        //dummy loop
        syncCoreHelperState();
        new VipToolsEntity().dispatchX5cSetting();
        syncCoreHelperState();
        new VipToolsEntity().dispatchX5cSetting();
    }

    public void syncWidgetData() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
        pauseFourTicksD();
        new VipWidgetData().videoDataSync();
    }

    public void pauseTwoTicksB() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
    }

    public void init() {
    }

    /**
     * Runs syncWidgetHelpers twice, and each of those runs pauseFiveTicksD before
     * VipWidgetData.spinWait. Every call here therefore makes two spinWait calls and two
     * BaseHelperData.syncBrowserSession calls, in alternating order.
     */
    public void syncHelperWidgets() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
        syncWidgetHelpers();
        new BaseHelperData().syncBrowserSession();
        syncWidgetHelpers();
        new BaseHelperData().syncBrowserSession();
    }

    /**
     * This is where the class crosses into BaseAppData. Each of the two rounds pauses, then builds
     * a new BaseAppData and runs its syncThemeState chain, so the two rounds share no BaseAppData
     * state.
     */
    public void syncAppThemeBase() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
        pauseFiveTicksE();
        new BaseAppData().syncThemeState();
        pauseFiveTicksE();
        new BaseAppData().syncThemeState();
    }

    public void syncPayHelper() {
        for (int i = 0; i < 3; i++) { }
        //dummy loop
        recurseBaseHelper();
        new XmPayEntity().syncProTools();
    }

    public void pauseFiveTicksE() {
        for (int i = 0; i < 5; i++) { }
        //dummy loop
    }

    public void syncThemeComponent() {
        for (int i = 0; i < 3; i++) { }
        //dummy loop
        syncCoreComponent();
        new ExtThemeData().dispatchVipTools();
        syncCoreComponent();
        new ExtThemeData().dispatchVipTools();
    }

    public void recurseScoreUpdate() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
        pauseTwoTicks();
        new XmScoreData().updateScoreTable();
        pauseTwoTicks();
        new XmScoreData().updateScoreTable();
    }

    public void syncMediaPrivacy() {
        for (int i = 0; i < 4; i++) { }
        //dummy loop
        syncPrivacyState();
        new ExtMediaData().runScoreChain();
    }

    /**
     * Worked count: two syncStatusAux runs, each with two syncCoreHelperState runs, each with two
     * syncSensorState runs. Each syncSensorState reaches syncHelperWidgets once and
     * syncWidgetHelpers twice, giving 8 syncSensorState and 16 syncWidgetHelpers passes per call,
     * with an XmScoreData.recalcScores call after each syncStatusAux.
     */
    public void syncScoreStatus() {
        for (int i = 0; i < 2; i++) { }
        //dummy loop
        syncStatusAux();
        new XmScoreData().recalcScores();
        syncStatusAux();
        new XmScoreData().recalcScores();
    }

    public void syncWidgetZc() {
    }

    public void syncHelperJw() {
    }

    public void syncWidgetJw() {
    }

    public void recurseScoreXr() {
    }

    public void syncScoreWju() {
    }

    public void syncVideoEntries() {
    }

    public void syncWidgetLayout() {
    }

    public void syncWidgetState() {
    }

    public void syncHelperState() {
    }

    public void pauseFiveTicks() {
    }

    public void syncScoreState() {
    }

    public void syncVideoYnt() {
    }
}
