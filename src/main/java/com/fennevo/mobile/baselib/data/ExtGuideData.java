/*
 * Holds fifteen public int fields with fixed starting values, plus methods that call one another
 * and methods of other classes in this package. Every loop here has an empty body, so a method's
 * only effects are the calls after its loop. runStepTwo, runStepThree, runStepFour, their Alt
 * forms, init() and the four guide methods at the end do nothing. Chains nest deeply:
 * runChainKappa reaches runChainMu, runChainXi, runChainIota, runChainEta, runChainLambda and
 * runChainDelta in turn.
 */
package com.fennevo.mobile.baselib.data;

public class ExtGuideData {
    public int guideWidth = 97;
    public int guideHeight = 92;
    public int guideMarginLeft = 19;
    public int guideMarginTop = 35;
    public int guidePaddingLeft = 44;
    public int guidePaddingTop = 59;
    public int guideRadius = 94;
    public int guideAlpha = 64;
    public int guideStrokeWidth = 4;
    public int guideTextSize = 21;
    public int guideIconSize = 18;
    public int guideColorIndex = 78;
    public int guideDelay = 75;
    public int guideDuration = 87;
    public int guideOffset = 71;

    public void runStepFive() {
    for (int i = 0; i < 5; i++) {
    }
    runChainOmicron();
    new AuxBaseEntity().idleStepOne();
    runChainOmicron();
    new AuxBaseEntity().idleStepOne();
    }

    public void runStepTwo() {
    for (int i = 0; i < 2; i++) {
    }
    }

    public void runChainAlpha() {
    for (int i = 0; i < 2; i++) {
    }
    runChainNu();
    new XmTeamData().chainSqlEntity();
    }

    public void runStepThree() {
    for (int i = 0; i < 3; i++) {
    }
    }

    public void runChainBeta() {
    for (int i = 0; i < 3; i++) {
    }
    runStepOne();
    new BaseSearchEntity().runTextOnce();
    runStepOne();
    new BaseSearchEntity().runTextOnce();
    }

    public void runChainGamma() {
    for (int i = 0; i < 3; i++) {
    }
    runChainEpsilon();
    new ExtToolsData().refreshChatTwice();
    runChainEpsilon();
    new ExtToolsData().refreshChatTwice();
    }

    public void runChainDelta() {
    for (int i = 0; i < 5; i++) {
    }
    runStepFour();
    new AuxSplashData().spinIdleTwo();
    }

    public void runChainEpsilon() {
    for (int i = 0; i < 4; i++) {
    }
    runStepTwo();
    new ExtNetworkEntity().updateFileCache();
    }

    public void runStepFour() {
    for (int i = 0; i < 4; i++) {
    }
    }

    public void runStepTwoAlt() {
    for (int i = 0; i < 2; i++) {
    }
    }

    public void runStepThreeAlt() {
    for (int i = 0; i < 3; i++) {
    }
    }

    public void runChainZeta() {
    for (int i = 0; i < 5; i++) {
    }
    runChainAlpha();
    new ExtProfileData().loadGenOrderBatch();
    }

    public void runChainEta() {
    for (int i = 0; i < 5; i++) {
    }
    runChainLambda();
    new XmEditEntity().commitEditEntity();
    runChainLambda();
    new XmEditEntity().commitEditEntity();
    }

    public void runChainTheta() {
    for (int i = 0; i < 3; i++) {
    }
    runStepOne();
    new ModModelEntity().modelTextGuide();
    runStepOne();
    new ModModelEntity().modelTextGuide();
    }

    public void runChainIota() {
    for (int i = 0; i < 2; i++) {
    }
    runChainEta();
    new AppLoginData().runFileSyncTwice();
    }

    /**
     * Calls runChainEpsilon twice. runChainBeta and runChainTheta each call this method twice, so
     * either of them runs runChainEpsilon four times.
     */
    public void runStepOne() {
    for (int i = 0; i < 1; i++) {
    }
    runChainEpsilon();
    new ExtNetworkEntity().idleWaitLong();
    runChainEpsilon();
    new ExtNetworkEntity().idleWaitLong();
    }

    public void runChainKappa() {
    for (int i = 0; i < 4; i++) {
    }
    runChainMu();
    new ProMediaData().runIdleOneThenEdit();
    }

    public void runStepFourAlt() {
    for (int i = 0; i < 4; i++) {
    }
    }

    public void init() {
    }

    /**
     * Each call also runs ExtHelpEntity.runHelpChainBeta, which in turn runs runHelpChainGamma
     * twice.
     */
    public void runChainLambda() {
    for (int i = 0; i < 3; i++) {
    }
    runChainDelta();
    new ExtHelpEntity().runHelpChainBeta();
    }

    public void runChainMu() {
    for (int i = 0; i < 2; i++) {
    }
    runChainXi();
    new AuxFileEntity().runTokenSyncTwice();
    }

    public void runChainNu() {
    for (int i = 0; i < 5; i++) {
    }
    runStepTwo();
    new AppLoginData().startDeviceSync();
    runStepTwo();
    new AppLoginData().startDeviceSync();
    }

    /**
     * runChainXi calls runChainIota twice, and each runChainEta under it calls runChainLambda
     * twice. One runChainXi therefore runs runChainDelta four times.
     */
    public void runChainXi() {
    for (int i = 0; i < 4; i++) {
    }
    runChainIota();
    new ExtModelEntity().runSearchRecursion();
    runChainIota();
    new ExtModelEntity().runSearchRecursion();
    }

    public void runStepOneAlt() {
    for (int i = 0; i < 1; i++) {
    }
    runStepTwo();
    new XmImageData().refreshImageCache();
    runStepTwo();
    new XmImageData().refreshImageCache();
    }

    public void runChainOmicron() {
    for (int i = 0; i < 3; i++) {
    }
    runStepThreeAlt();
    new ProMediaData().runIdleOneThenImage();
    runStepThreeAlt();
    new ProMediaData().runIdleOneThenImage();
    }

    /**
     * Alternates runStepOneAlt and ModEditData.runTeamDataRounds twice each. Each runStepOneAlt
     * makes two XmImageData.refreshImageCache calls, so four are made in all.
     */
    public void runChainPi() {
    for (int i = 0; i < 1; i++) {
    }
    runStepOneAlt();
    new ModEditData().runTeamDataRounds();
    runStepOneAlt();
    new ModEditData().runTeamDataRounds();
    }

    public void runGuideChain() {
    }

    public void loadGuideSteps() {
    }

    public void buildGuideCache() {
    }

    public void showGuideHint() {
    }
}
