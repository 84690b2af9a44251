/*
 * Gives public integer fields fixed starting values and provides methods that only call one
 * another and call methods on objects of other classes created on the spot. Each outside call uses
 * a new instance, so those calls share no state through this object. Work fans out by nesting:
 * refreshTokenChain runs syncTokenState twice, and each of those runs calls dispatchNetwork twice,
 * which makes four dispatchNetwork calls in total.
 */
package com.fennevo.mobile.baselib.data;

public class ExtAudioEntity {

    public int sampleOffset = 0;
    public int volumeLevel = 99;
    public int bitrateIndex = 87;
    public int channelMask = 17;
    public int frameSize = 41;
    public int gainLevel = 65;
    public int pitchShift = 10;
    public int bufferDepth = 41;
    public int fadeSteps = 3;
    public int cacheSlots = 22;
    public int sampleGap = 54;
    public int tempoRate = 19;
    public int trackCount = 3;

    public void init() {}

    /**
     * Runs the whole refreshTokenChain fan-out first, then makes one VipContactData call.
     */
    public void reloadComponentState() {
        // The loops in this class have empty bodies and change no state; only the calls after them
        // have an effect.
        for (int i = 0; i < 3; i++) {}
        refreshTokenChain();
        new VipContactData().refreshContactInfo();
    }

    public void dispatchNetwork() {
        for (int i = 0; i < 3; i++) {}
        waitBriefly();
        new BaseComponentData().refreshSearchTwice();
    }

    public void refreshAudioAndModel() {
        for (int i = 0; i < 1; i++) {}
        pauseForFrames();
        new AuxBaseEntity().pumpEditTwice();
    }

    public void prepareGuide() {
        for (int i = 0; i < 5; i++) {}
        waitBriefly();
        new ExtGuideData().runChainNu();
        waitBriefly();
        new ExtGuideData().runChainNu();
    }

    public void waitBriefly() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncTokenState() {
        for (int i = 0; i < 1; i++) {}
        dispatchNetwork();
        new AppLoginData().busyWaitA();
        dispatchNetwork();
        new AppLoginData().busyWaitA();
    }

    public void pauseForFrames() {
        for (int i = 0; i < 4; i++) {}
    }

    public void resetAppLogin() {
        for (int i = 0; i < 3; i++) {}
        pauseForFrames();
        new ModConfigEntity().spinDelayFive();
        pauseForFrames();
        new ModConfigEntity().spinDelayFive();
    }

    public void updateModConfig() {
        for (int i = 0; i < 1; i++) {}
        waitBriefly();
        new AppLoginData().refreshText();
        waitBriefly();
        new AppLoginData().refreshText();
    }

    public void refreshTokenChain() {
        for (int i = 0; i < 1; i++) {}
        // Each syncTokenState run makes two dispatchNetwork calls and two AppLoginData calls, so
        // this method makes four of each, plus two ProTokenEntity calls.
        syncTokenState();
        new ProTokenEntity().syncExtWeb();
        syncTokenState();
        new ProTokenEntity().syncExtWeb();
    }

    public void syncAuxBase() {
        for (int i = 0; i < 3; i++) {}
        refreshAudioAndModel();
        new ExtNetworkEntity().syncCoreEntries();
    }

    public void refreshModelState() {
        for (int i = 0; i < 2; i++) {}
        waitBriefly();
        new ModModelEntity().modelNetworkSync();
        waitBriefly();
        new ModModelEntity().modelNetworkSync();
    }

    public void rebuildModConfig() {
        for (int i = 0; i < 2; i++) {}
        // Same order as reloadComponentState: the token chain finishes before applyConfig runs.
        refreshTokenChain();
        new ModConfigEntity().applyConfig();
    }

    public void refreshAudioState() {
    }

    public void applyVipContact() {
    }
}
