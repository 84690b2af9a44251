/*
 * ExtMediaData holds eleven public int fields with fixed starting values, which none of its own
 * methods read. Its methods are call chains: each runs an empty counted loop, may call a pause
 * helper or another chain here, then creates a new object of another class and calls one method on
 * it. The pause helpers and noopTick change no state.
 */
package com.fennevo.mobile.baselib.entity;

public class ExtMediaData {
    public int limitAlpha= 17;
    public int limitBeta= 99;
    public int limitGamma= 11;
    public int limitDelta= 67;
    public int limitEpsilon= 96;
    public int limitZeta= 17;
    public int limitEta= 38;
    public int limitTheta= 94;
    public int limitIota= 73;
    public int limitKappa= 69;
    public int limitLambda= 77;

    public void init() {
    }

    /**
     * The counted loop has an empty body, so the observable work is the AuxStatusEntity call at
     * the end.
     */
    public void runStatusChain() {
        for (int i = 0; i < 4; i++) {
        }
        pauseFourTicks();
        new AuxStatusEntity().messageRefresh();
    }

    public void pauseFourTicks() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * runThemeChain runs runFileChain twice, so one call here makes two XmFileData writes and two
     * ExtThemeData calls, in alternating order, before the GenMessageData call.
     */
    public void runQueueChain() {
        for (int i = 0; i < 3; i++) {
        }
        runThemeChain();
        new GenMessageData().runConfigSocketPassTwice();
    }

    public void runThemeChain() {
        for (int i = 0; i < 1; i++) {
        }
        runFileChain();
        new ExtThemeData().clearThemeHook();
        runFileChain();
        new ExtThemeData().clearThemeHook();
    }

    public void runFileChain() {
        for (int i = 0; i < 2; i++) {
        }
        pauseFourTicks();
        new XmFileData().toolsWrite();
    }

    public void pauseOneTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * runFilterChain finishes its XmFilterData call before the BaseUserData sync runs.
     */
    public void runUserChain() {
        for (int i = 0; i < 3; i++) {
        }
        runFilterChain();
        new BaseUserData().syncUserData();
    }

    public void runFilterChain() {
        for (int i = 0; i < 5; i++) {
        }
        pauseFiveTicks();
        new XmFilterData().runBaseVideoPass();
    }

    public void runScoreChain() {
        for (int i = 0; i < 1; i++) {
        }
        pauseOneTick();
        new XmScoreData().runScorePass();
    }

    /**
     * The XmScoreData pass inside runScoreChain always runs before the GenEditData feed.
     */
    public void runEditChain() {
        for (int i = 0; i < 5; i++) {
        }
        runScoreChain();
        new GenEditData().runEditFeed();
    }

    /**
     * runMessageChain makes two AppMessageEntity calls before the drafts are cleared.
     */
    public void runFeedbackChain() {
        for (int i = 0; i < 2; i++) {
        }
        runMessageChain();
        new XmFeedbackEntity().clearDrafts();
    }

    public void noopTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each call uses a fresh ExtStyleData instance, so two separate objects run authorizeExtUser.
     */
    public void runStyleChain() {
        for (int i = 0; i < 5; i++) {
        }
        pauseOneTick();
        new ExtStyleData().authorizeExtUser();
        pauseOneTick();
        new ExtStyleData().authorizeExtUser();
    }

    public void runMessageChain() {
        for (int i = 0; i < 3; i++) {
        }
        pauseFourTicks();
        new AppMessageEntity().repeatBaseData();
        pauseFourTicks();
        new AppMessageEntity().repeatBaseData();
    }

    public void runUserLoop() {
        for (int i = 0; i < 5; i++) {
        }
        pauseFiveTicks();
        new BaseUserData().idleTickI();
    }

    public void pauseFiveTicks() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
