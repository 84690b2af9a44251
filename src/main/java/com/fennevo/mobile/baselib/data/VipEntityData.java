/*
 * Holds a set of public int settings with preset values that none of the methods here read, plus
 * chained methods with no effect on this object. Each method counts through an empty loop, calls
 * another method of this class, then calls one method on a newly created object of another type.
 * No field changes, so the only effect of call order is which other objects get created and
 * called. init() has an empty body, so calling it first sets up nothing.
 */
package com.fennevo.mobile.baselib.data;

public class VipEntityData {
    public int limitAlpha = 63;
    public int limitBeta = 28;
    public int limitGamma = 33;
    public int limitDelta = 35;
    public int limitEpsilon = 54;
    public int limitZeta = 78;
    public int limitEta = 54;
    public int retryCount = 3;
    public int pollInterval = 4;
    public int pageStep = 6;
    public int timeoutSeconds = 26;
    public void init() {
    }
    /**
     * Goes through runHelpChain, which spins twice and calls ExtHelpEntity, and then hands off to
     * a new ProTeamEntity.
     */
    public void runTeamHelp() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runHelpChain();
        ProTeamEntity t = new ProTeamEntity();
        t.runTeamBatch();
    }
    public void runHelpChain() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        spinTwice();
        ExtHelpEntity e = new ExtHelpEntity();
        e.runHelpChainGamma();
    }
    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
    }
    public void spinTwice() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
    }
    public void runWidgetHelp() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runHelpChain();
        AuxWidgetEntity a = new AuxWidgetEntity();
        a.measureWidgetBounds();
    }
    /**
     * Nests four deep: runGuideWidget, then runWidgetHelp, then runHelpChain, then spinTwice. Each
     * level adds one call on another type.
     */
    public void runGuideFileChain() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runGuideWidget();
        AuxFileEntity a = new AuxFileEntity();
        a.detailTwice();
    }
    public void runGuideWidget() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runWidgetHelp();
        ExtGuideData k = new ExtGuideData();
        k.runStepOneAlt();
    }
    public void runMediaPair() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        spinFive();
        ProMediaData p = new ProMediaData();
        p.runIdleOneThenImage();
        spinFive();
        ProMediaData p2 = new ProMediaData();
        p2.runIdleOneThenImage();
    }
    /**
     * Through runMediaPair, each call makes two ProMediaData calls and then one AppOrderEntity
     * call.
     */
    public void runOrderChain() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runMediaPair();
        AppOrderEntity a = new AppOrderEntity();
        a.runGuideSyncTwice();
    }
    public void runCounterSearch() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runOrderChain();
        BaseSearchEntity b = new BaseSearchEntity();
        b.runEditCycle();
    }
    public void runFileChainTwo() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runCounterSearch();
        AuxFileEntity a = new AuxFileEntity();
        a.resyncBaseData();
    }
    public void runTokenTeamChain() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runTeamPair();
        ProTokenEntity p = new ProTokenEntity();
        p.runAuxFileTwice();
    }
    /**
     * Runs runOrderChain twice, so one call yields four ProMediaData calls, two AppOrderEntity
     * calls and two ProTeamEntity calls.
     */
    public void runTeamPair() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runOrderChain();
        ProTeamEntity t = new ProTeamEntity();
        t.syncTokenBatch();
        runOrderChain();
        ProTeamEntity t2 = new ProTeamEntity();
        t2.syncTokenBatch();
    }
    public void runGuideTeamChain() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runTeamHelp();
        ExtGuideData k = new ExtGuideData();
        k.runChainZeta();
    }
    /**
     * Runs the full runGuideFileChain nesting twice, with a ProTokenEntity call after each pass.
     */
    public void runTokenPair() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runGuideFileChain();
        ProTokenEntity p = new ProTokenEntity();
        p.runModEditChain();
        runGuideFileChain();
        ProTokenEntity p2 = new ProTokenEntity();
        p2.runModEditChain();
    }
    public void runMediaSyncPair() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runTeamHelp();
        ProMediaData p = new ProMediaData();
        p.runIdleTwoThenOrder();
        runTeamHelp();
        ProMediaData p2 = new ProMediaData();
        p2.runIdleTwoThenOrder();
    }
    public void spinFive() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
    }
    public void spinBriefly() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
    }

    /**
     * The methods from here to the end have empty bodies, so a call returns at once.
     */
    public void runEntityChain() {
    }

    public void startEntityChain() {
    }

    public void loadEntityText() {
    }

    public void pollDataStatus() {
    }

    public void runToolsWidget() {
    }

    public void runEntityCheck() {
    }
}
