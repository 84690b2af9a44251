/*
 * Holds a set of public int settings with preset values that none of the methods here read, plus
 * chained methods that leave this object unchanged. Each method counts through an empty loop,
 * calls another method of this class, then calls one method on a newly created object of another
 * type. Several methods run an inner chain twice, so one outer call fans out into many calls on
 * other objects.
 */
package com.fennevo.mobile.baselib.data;

public class VipStatusData {
    public int weightA = 83;
    public int weightB = 50;
    public int weightC = 89;
    public int priorityLevel = 5;
    public int errorCode = 0;
    public int maxItems = 62;
    public int modeFlag = 2;
    public int frameRate = 41;
    public int colorIndex = 40;
    public int volumeLevel = 46;
    public int delayMillis = 24;
    public int widthUnits = 58;
    public int heightUnits = 67;
    public int gainLevel = 41;
    public int offsetValue = 71;
    public int streamCount = 9;
    public void init() {
    }
    public void spinStatusTwo() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
    }
    /**
     * Makes two ExtToolsData.loadProfileOnce calls, each on a new object after a one-pass spin.
     */
    public void runToolsChain() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        spinOnceStatus();
        ExtToolsData t = new ExtToolsData();
        t.loadProfileOnce();
        spinOnceStatus();
        ExtToolsData t2 = new ExtToolsData();
        t2.loadProfileOnce();
    }
    public void spinOnceStatus() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
    }
    public void runCacheChain() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runToolsChain();
        XmCacheEntity x = new XmCacheEntity();
        x.reloadAppSearch();
    }
    public void spinFiveStatus() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
    }
    public void runTeamFour() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        spinStatusTwo();
        ProTeamEntity p = new ProTeamEntity();
        p.syncProfileBatch();
    }
    public void runConfigFlow() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        spinStatusTwo();
        ModConfigEntity c = new ModConfigEntity();
        c.applyAuxFileConfig();
    }
    /**
     * Runs runTeamFour twice, giving two ProTeamEntity calls and two ModEditData calls in
     * alternating order.
     */
    public void runEditChain() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runTeamFour();
        ModEditData m = new ModEditData();
        m.waitFourTicksAgain();
        runTeamFour();
        ModEditData m2 = new ModEditData();
        m2.waitFourTicksAgain();
    }
    /**
     * Runs runToolsChain twice, so one call yields four loadProfileOnce calls and two
     * refreshNetworkEntries calls.
     */
    public void runProfilePair() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runToolsChain();
        ExtProfileData e = new ExtProfileData();
        e.refreshNetworkEntries();
        runToolsChain();
        ExtProfileData e2 = new ExtProfileData();
        e2.refreshNetworkEntries();
    }
    /**
     * Each pass goes into VipEntityData.runTeamHelp, which goes through runHelpChain and a
     * ProTeamEntity call; it runs twice.
     */
    public void runVipPair() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        spinStatusTwo();
        VipEntityData v = new VipEntityData();
        v.runTeamHelp();
        spinStatusTwo();
        VipEntityData v2 = new VipEntityData();
        v2.runTeamHelp();
    }

    /**
     * Both remaining methods have empty bodies, so a call returns at once.
     */
    public void prepareStatusLog() {
    }

    public void runCameraChain() {
    }
}
