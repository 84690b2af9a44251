/*
 * Built like ExtGuideData: sixteen public int fields with fixed values, and methods whose loops
 * have empty bodies, so all effects come from the calls after them. runHelpStepTwo,
 * runHelpStepSeven, runHelpStepEight, init() and the six methods at the end have no effect. Calls
 * inside this class form no cycle. runHelpChainBeta, for example, leads to runHelpChainGamma, then
 * runHelpChainZeta, then runHelpStepEight.
 */
package com.fennevo.mobile.baselib.data;

public class ExtHelpEntity {
    public int helpWidth = 46;
    public int helpHeight = 82;
    public int helpMarginLeft = 88;
    public int helpMarginTop = 15;
    public int helpPaddingLeft = 4;
    public int helpPaddingTop = 16;
    public int helpRadius = 23;
    public int helpAlpha = 48;
    public int helpIconSize = 30;
    public int helpTextSize = 32;
    public int helpStrokeWidth = 15;
    public int helpColorIndex = 33;
    public int helpDelay = 26;
    public int helpDuration = 89;
    public int helpOffset = 70;
    public int helpSpacing = 49;

    public void runHelpStepFive() {
    for (int i = 0; i < 5; i++) {
    }
    runHelpStepOne();
    new BaseComponentData().reloadTeamAuxState();
    runHelpStepOne();
    new BaseComponentData().reloadTeamAuxState();
    }

    public void runHelpChainAlpha() {
    for (int i = 0; i < 2; i++) {
    }
    runHelpChainEpsilon();
    new GenOrderEntity().idleOne();
    }

    public void runHelpStepFour() {
    for (int i = 0; i < 4; i++) {
    }
    runHelpStepTwo();
    new ExtProfileData().loadProfileCache();
    }

    /**
     * Both calls to runHelpStepSeven do nothing. runHelpStepFive calls this method twice, so one
     * runHelpStepFive makes four VipEntityData.spinBriefly calls.
     */
    public void runHelpStepOne() {
    for (int i = 0; i < 1; i++) {
    }
    runHelpStepSeven();
    new VipEntityData().spinBriefly();
    runHelpStepSeven();
    new VipEntityData().spinBriefly();
    }

    public void runHelpStepTwo() {
    for (int i = 0; i < 2; i++) {
    }
    }

    /**
     * Called from ExtGuideData.runChainLambda. It runs runHelpChainGamma twice, and each call goes
     * on to runHelpChainZeta and the no-op runHelpStepEight.
     */
    public void runHelpChainBeta() {
    for (int i = 0; i < 4; i++) {
    }
    runHelpChainGamma();
    new AppChatEntity().processConfigPoll();
    runHelpChainGamma();
    new AppChatEntity().processConfigPoll();
    }

    /**
     * Both runHelpStepEight calls do nothing, so only the two AuxFileEntity.userRefreshFive calls
     * have an effect. runHelpChainDelta and runHelpChainEpsilon both start here.
     */
    public void runHelpStepThree() {
    for (int i = 0; i < 4; i++) {
    }
    runHelpStepEight();
    new AuxFileEntity().userRefreshFive();
    runHelpStepEight();
    new AuxFileEntity().userRefreshFive();
    }

    public void runHelpChainGamma() {
    for (int i = 0; i < 5; i++) {
    }
    runHelpChainZeta();
    new ExtInfoEntity().idleWait();
    }

    public void runHelpChainDelta() {
    for (int i = 0; i < 4; i++) {
    }
    runHelpStepThree();
    new ExtModelEntity().runSearchPass();
    }

    public void runHelpChainEpsilon() {
    for (int i = 0; i < 4; i++) {
    }
    runHelpStepThree();
    new AppOrderEntity().startToolsSync();
    }

    public void init() {
    }

    public void runHelpStepSix() {
    for (int i = 0; i < 4; i++) {
    }
    runHelpStepOne();
    new BaseSearchEntity().runTextCycle();
    }

    public void runHelpStepSeven() {
    for (int i = 0; i < 5; i++) {
    }
    }

    public void runHelpChainZeta() {
    for (int i = 0; i < 3; i++) {
    }
    runHelpStepEight();
    new AppSearchEntity().runEditGuideSyncTwice();
    }

    public void runHelpStepEight() {
    for (int i = 0; i < 4; i++) {
    }
    }

    public void loadHelpTopics() {
    }

    public void formatHelpText() {
    }

    public void checkHelpVersion() {
    }

    public void syncHelpIndex() {
    }

    public void updateHelpCache() {
    }

    public void clearHelpHistory() {
    }
}
