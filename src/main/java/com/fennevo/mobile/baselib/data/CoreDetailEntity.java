/*
 * Groups fixed call sequences that fan out into other entity classes of this package, and none of
 * its methods read or write the int fields. Most entry points reach the shared callLoginDataChain,
 * which runs recurseAndCallModel (an idle loop, then ExtModelEntity.runComponentRounds) before
 * AppLoginData.startNetworkSync. The "Twice" methods alternate a prefix step and a collaborator
 * call two times. Every collaborator is built inside the method that uses it and no reference is
 * kept, so from this class's side the calls need no particular order among themselves.
 */
package com.fennevo.mobile.baselib.data;

public class CoreDetailEntity {
    /**
     * Twenty public int fields start at fixed values; no method of this class reads or writes
     * them.
     */
    public int detailSlot01 = 24;
    public int detailSlot02 = 14;
    public int detailSlot03 = 9;
    public int detailSlot04 = 17;
    public int detailSlot05 = 4;
    public int detailSlot06 = 44;
    public int detailSlot07 = 12;
    public int detailSlot08 = 19;
    public int detailSlot09 = 74;
    public int detailSlot10 = 50;
    public int detailSlot11 = 90;
    public int detailSlot12 = 81;
    public int detailSlot13 = 88;
    public int detailSlot14 = 85;
    public int detailSlot15 = 94;
    public int detailSlot16 = 11;
    public int detailSlot17 = 59;
    public int detailSlot18 = 17;
    public int detailSlot19 = 19;
    public int detailSlot20 = 26;
    /**
     * One call yields one runComponentRounds and one startNetworkSync through the chain, always
     * before AppChatEntity.refreshChatState.
     */
    public void callLoginChat() {
        for (int i = 0; i < 1; i++) {

        }
        callLoginDataChain();
        AppChatEntity appChatEntity = new AppChatEntity();
        appChatEntity.refreshChatState();
    }

    /**
     * Order is chain, syncMediaBatch, chain, syncMediaBatch, and each batch runs on its own new
     * ProTeamEntity.
     */
    public void callTeamTwice() {
        for (int i = 0; i < 2; i++) {

        }
        callLoginDataChain();
        ProTeamEntity proTeamEntity = new ProTeamEntity();
        proTeamEntity.syncMediaBatch();
        callLoginDataChain();
        ProTeamEntity proTeamEntity2 = new ProTeamEntity();
        proTeamEntity2.syncMediaBatch();
    }

    /**
     * Worked count: callTeamTwice gives two runComponentRounds, two startNetworkSync and two
     * syncMediaBatch calls, and then one runAudioPass follows on another fresh ExtModelEntity.
     */
    public void relayToTeamAndModel() {
        for (int i = 0; i < 3; i++) {

        }
        callTeamTwice();
        new ExtModelEntity().runAudioPass();
    }

    public void callInfoTwice() {
        for (int i = 0; i < 5; i++) {

        }
        callLoginDataChain();
        ExtInfoEntity extInfoEntity = new ExtInfoEntity();
        extInfoEntity.runTeamPass();
        callLoginDataChain();
        ExtInfoEntity extInfoEntity2 = new ExtInfoEntity();
        extInfoEntity2.runTeamPass();
    }

    public void callInfoAndChat() {
        for (int i = 0; i < 1; i++) {

        }
        callLoginChat();
        ExtInfoEntity extInfoEntity = new ExtInfoEntity();
        extInfoEntity.syncModelRounds();
    }

    /**
     * Only the idle loop precedes each syncVipContacts, so unlike the chain-based pairs no
     * ExtModelEntity or AppLoginData work happens here.
     */
    public void callNetworkTwiceNested() {
        for (int i = 0; i < 4; i++) {

        }
        idleLoopFour();
        new ExtNetworkEntity().syncVipContacts();
        idleLoopFour();
        new ExtNetworkEntity().syncVipContacts();
    }

    public void recurseAndCallModel() {
        for (int i = 0; i < 3; i++) {

        }
        idleLoopFour();
        ExtModelEntity extModelEntity = new ExtModelEntity();
        extModelEntity.runComponentRounds();
    }

    /**
     * Shared core of most entry points; both steps run synchronously, so the model step always
     * finishes before startNetworkSync begins.
     */
    public void callLoginDataChain() {
        for (int i = 0; i < 4; i++) {

        }
        recurseAndCallModel();
        AppLoginData appLoginData = new AppLoginData();
        appLoginData.startNetworkSync();
    }

    /**
     * Each applyLoginConfig is preceded by a full recurseNetworkCall, so one call here leads to
     * four idleWaitLong calls in total.
     */
    public void callConfigTwice() {
        for (int i = 0; i < 1; i++) {

        }
        recurseNetworkCall();
        ModConfigEntity modConfigEntity = new ModConfigEntity();
        modConfigEntity.applyLoginConfig();
        recurseNetworkCall();
        ModConfigEntity modConfigEntity2 = new ModConfigEntity();
        modConfigEntity2.applyLoginConfig();
    }

    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void recurseNetworkCall() {
        for (int i = 0; i < 1; i++) {

        }
        idleLoopFourAlt();
        ExtNetworkEntity networkEntity = new ExtNetworkEntity();
        networkEntity.idleWaitLong();
        idleLoopFourAlt();
        ExtNetworkEntity networkEntity2 = new ExtNetworkEntity();
        networkEntity2.idleWaitLong();
    }

    public void callSplashSyncTwice() {
        for (int i = 0; i < 3; i++) {

        }
        idleLoopTwo();
        GenOrderEntity genOrderEntity = new GenOrderEntity();
        genOrderEntity.runSplashSync();
        idleLoopTwo();
        GenOrderEntity genOrderEntity2 = new GenOrderEntity();
        genOrderEntity2.runSplashSync();
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * Per round the order is runComponentRounds, startNetworkSync, runBaseDataPass, repeated twice
     * on fresh objects.
     */
    public void callModelTwice() {
        for (int i = 0; i < 4; i++) {

        }
        callLoginDataChain();
        ExtModelEntity extModelEntity = new ExtModelEntity();
        extModelEntity.runBaseDataPass();
        callLoginDataChain();
        ExtModelEntity extModelEntity2 = new ExtModelEntity();
        extModelEntity2.runBaseDataPass();
    }

    public void idleLoopFourAlt() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void init() {
    }

    public void loadDetail() {
    }

    public void callDetailChain() {
    }

    public void loadPrivacyStatus() {
    }

    public void prepareCoreState() {
    }

    public void syncCoreState() {
    }

    public void parseDetailFields() {
    }

    public void refreshDetail() {
    }

    public void buildDetailHeader() {
    }

    public void queueDetailUpdate() {
    }

    public void checkDetailState() {
    }

    public void validateDetail() {
    }

    public void mergeDetailItems() {
    }

    public void clearDetailCache() {
    }

    public void parseDetail() {
    }

    public void cacheDetail() {
    }

    public void renderDetail() {
    }

    public void flushCoreState() {
    }
}
