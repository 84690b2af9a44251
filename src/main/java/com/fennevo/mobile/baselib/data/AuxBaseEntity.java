/*
 * Provides chain methods that each run a short counted loop with an empty body, then call other
 * methods of this class and methods on newly created objects of other classes, often repeating a
 * pair of calls twice. Among the methods of this class the calls form a tree in which no method
 * calls back into one of its callers. The repeats multiply with depth, so the deeper chains
 * construct many objects per call. The class also holds fifteen public int fields with preset
 * values and four methods with empty bodies, init among them.
 */
package com.fennevo.mobile.baselib.data;

public class AuxBaseEntity {

    public void idleStepOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleStepFive() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Each of the two tokenRefreshTwice calls runs on its own new BaseComponentData, so nothing is
     * shared between the pair.
     */
    public void recurseBase() {
        for (int i = 0; i < 3; i++) {}
        idleStepOne();
        new BaseComponentData().tokenRefreshTwice();
        idleStepOne();
        new BaseComponentData().tokenRefreshTwice();
    }

    public void pollTeamTwice() {
        for (int i = 0; i < 5; i++) {}
        loadMediaChain();
        new ProTeamEntity().syncAudioBatch();
        loadMediaChain();
        new ProTeamEntity().syncAudioBatch();
    }

    public void loadEditTeam() {
        for (int i = 0; i < 5; i++) {}
        loadEditChain();
        new ProTeamEntity().idleFour();
        loadEditChain();
        new ProTeamEntity().idleFour();
    }

    public void loadMediaChain() {
        for (int i = 0; i < 5; i++) {}
        noopStep();
        new ProMediaData().runIdleFourThenImage();
    }

    public void loadDeviceTokens() {
        for (int i = 0; i < 1; i++) {}
        loadDeviceChain();
        new ProTokenEntity().syncExtWeb();
    }

    /**
     * Calls loadMediaChain twice, so one call here constructs two ProMediaData and two
     * GenDeviceData objects.
     */
    public void loadDeviceChain() {
        for (int i = 0; i < 1; i++) {}
        loadMediaChain();
        new GenDeviceData().runTeamCycle();
        loadMediaChain();
        new GenDeviceData().runTeamCycle();
    }

    /**
     * Each loadTokenMedia call reaches loadModelRecordChain once, which runs loadChatChain twice,
     * and each of those runs loadTeamDataChain twice; so one call here runs loadTeamDataChain 2 ×
     * 4 = 8 times.
     */
    public void pumpEditTwice() {
        for (int i = 0; i < 2; i++) {}
        loadTokenMedia();
        new ModEditData().runModelRounds();
        loadTokenMedia();
        new ModEditData().runModelRounds();
    }

    public void loadDataChain() {
        for (int i = 0; i < 3; i++) {}
        loadConfigChain();
        new BaseDataData().runCacheChainA();
    }

    public void loadVipChain() {
        for (int i = 0; i < 1; i++) {}
        loadNetworkChain();
        new VipAppData().refreshVipState();
    }

    public void loadNetworkChain() {
        for (int i = 0; i < 4; i++) {}
        noopStep();
        new ExtNetworkEntity().idleWaitMedium();
    }

    public void loadModelChain() {
        for (int i = 0; i < 3; i++) {}
        loadNetworkChain();
        new ModModelEntity().modelGuideSync();
    }

    public void loadTokenChain() {
        for (int i = 0; i < 4; i++) {}
        loadModelRecordChain();
        new ProTokenEntity().spinOneTick();
    }

    public void loadChatChain() {
        for (int i = 0; i < 2; i++) {}
        loadTeamDataChain();
        new AppChatEntity().processLoginBatch();
        loadTeamDataChain();
        new AppChatEntity().processLoginBatch();
    }

    public void loadTeamChain() {
        for (int i = 0; i < 1; i++) {}
        loadCommonTwice();
        new ProTeamEntity().relayEdit();
    }

    /**
     * Runs loadChatChain twice, and so runs loadTeamDataChain and loadModelChain four times each,
     * plus two ExtModelEntity constructions.
     */
    public void loadModelRecordChain() {
        for (int i = 0; i < 5; i++) {}
        loadChatChain();
        new ExtModelEntity().runCacheRounds();
        loadChatChain();
        new ExtModelEntity().runCacheRounds();
    }

    public void loadEditChain() {
        for (int i = 0; i < 3; i++) {}
        loadLoginChain();
        new ModEditData().runDeviceMediaRound();
    }

    public void loadConfigChain() {
        for (int i = 0; i < 5; i++) {}
        loadChatPrefix();
        new ModConfigEntity().applyAuxConfig();
    }

    public void loadChatPrefix() {
        for (int i = 0; i < 3; i++) {}
        loadNetworkChain();
        new AppChatEntity().processLocationSync();
    }

    /**
     * Calls pumpEditTwice twice, so by the count given there, one call here runs loadTeamDataChain
     * 16 times; loadTeamChain takes on that cost through its single call.
     */
    public void loadCommonTwice() {
        for (int i = 0; i < 4; i++) {}
        pumpEditTwice();
        new XmCommonData().idleWaitMid();
        pumpEditTwice();
        new XmCommonData().idleWaitMid();
    }

    public void loadLoginChain() {
        for (int i = 0; i < 3; i++) {}
        loadCommonChain();
        new AppLoginData().prepareLoginPay();
    }

    public void loadCacheChain() {
        for (int i = 0; i < 5; i++) {}
        loadLoginChain();
        new XmCacheEntity().spinIdleA();
    }

    public void loadResultChain() {
        for (int i = 0; i < 3; i++) {}
        loadTokenMedia();
        new ModResultData().resultGuideSync();
    }

    public void loadTeamDataChain() {
        for (int i = 0; i < 3; i++) {}
        loadModelChain();
        new XmTeamData().chainDetailEntity();
    }

    /**
     * Like idleStepOne and idleStepFive, this only runs an empty counted loop and changes no
     * state.
     */
    public void noopStep() {
        for (int i = 0; i < 1; i++) {}
    }

    public void loadTokenMedia() {
        for (int i = 0; i < 5; i++) {}
        loadTokenChain();
        new ProMediaData().pumpMediaTokens();
    }

    public void loadCommonChain() {
        for (int i = 0; i < 4; i++) {}
        noopStep();
        new XmCommonData().idleWaitY();
        noopStep();
        new XmCommonData().idleWaitY();
    }

  public void recurseData() {
        for (int i = 0; i < 4; i++) {}
        idleStepFive();
        new BaseDataData().runEditChainD();
    }
    /**
     * Each instance starts with these values; they are public and mutable, so any caller may
     * change them on a single object.
     */
    public int limitAlpha = 64;
    public int limitBeta = 43;
    public int limitGamma = 81;
    public int limitDelta = 21;
    public int limitEpsilon = 73;
    public int limitZeta = 50;
    public int limitEta = 44;
    public int limitTheta = 80;
    public int limitIota = 16;
    public int limitKappa = 20;
    public int limitLambda = 77;
    public int limitMu = 78;
    public int limitNu = 40;
    public int limitXi = 56;
    public int limitOmicron = 11;

    /**
     * init and the three methods after it have empty bodies, so calling them changes no state.
     */
    public void init() {
    }

    public void applyGraphFilter() {
    }

    public void refreshCacheState() {
    }

    public void loadBaseState() {
    }
}
