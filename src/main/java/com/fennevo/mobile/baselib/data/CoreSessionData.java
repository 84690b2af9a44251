/*
 * Chains fixed call sequences into other entity classes, with higher-level methods reusing lower
 * ones: callMediaChain goes through callChatTwice, which runs callOrderOnce twice, and each of
 * those runs callSearchTwice. Collaborators are created inside each method and dropped on return,
 * and no method reads or writes the int fields.
 */
package com.fennevo.mobile.baselib.data;

public class CoreSessionData {
    public void callMediaChain() {
        for (int i = 0; i < 5; i++) {

        }
        // Worked count for one call: two callOrderOnce runs each make two startGuideSearch calls,
        // so four searches, two repeatTeamRefresh and two spinIdleOne happen before
        // runIdleOneThenSearch.
        callChatTwice();
        ProMediaData proMediaData = new ProMediaData();
        proMediaData.runIdleOneThenSearch();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * Two callSearchTwice rounds give four startGuideSearch calls, each pair followed by one
     * syncModelRounds.
     */
    public void callInfoTwiceSession() {
        for (int i = 0; i < 5; i++) {

        }
        callSearchTwice();
        ExtInfoEntity extInfoEntity = new ExtInfoEntity();
        extInfoEntity.syncModelRounds();
        callSearchTwice();
        ExtInfoEntity extInfoEntity2 = new ExtInfoEntity();
        extInfoEntity2.syncModelRounds();
    }

    public void callSearchTwice() {
        for (int i = 0; i < 5; i++) {

        }
        idleLoopOne();
        new AppSearchEntity().startGuideSearch();
        idleLoopOne();
        new AppSearchEntity().startGuideSearch();
    }

    public void idleLoopOne() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void callChatTwice() {
        for (int i = 0; i < 3; i++) {

        }
        callOrderOnce();
        new AppChatEntity().spinIdleOne();
        callOrderOnce();
        new AppChatEntity().spinIdleOne();
    }

    public void recurseAuxSplash() {
        for (int i = 0; i < 3; i++) {

        }
        new AuxSplashData().tickOnce();
    }

    /**
     * Alternates userRefreshFive and pauseBriefly two times, each on a newly created object.
     */
    public void callDeviceChain() {
        for (int i = 0; i < 4; i++) {

        }
        callFileEntity();
        GenDeviceData deviceData = new GenDeviceData();
        deviceData.pauseBriefly();
        callFileEntity();
        GenDeviceData deviceData2 = new GenDeviceData();
        deviceData2.pauseBriefly();
    }

    public void init() {
    }

    public void callOrderOnce() {
        for (int i = 0; i < 5; i++) {

        }
        // Each call brings two startGuideSearch calls ahead of one repeatTeamRefresh.
        callSearchTwice();
        new GenOrderEntity().repeatTeamRefresh();
    }

    public void callFileEntity() {
        for (int i = 0; i < 5; i++) {

        }
        AuxFileEntity fileEntity = new AuxFileEntity();
        fileEntity.userRefreshFive();
    }

    public void callVipSqlOnce() {
        for (int i = 0; i < 2; i++) {

        }
        // recurseAuxSplash ends in a single tickOnce, which always runs before spinThrice here.
        recurseAuxSplash();
        new VipSqlEntity().spinThrice();
    }

    /**
     * Nineteen public int fields with fixed start values; no method of this class reads or writes
     * them.
     */
    public int sessionSlot01 = 79;
    public int sessionSlot02 = 11;
    public int sessionSlot03 = 54;
    public int sessionSlot04 = 91;
    public int sessionSlot05 = 89;
    public int sessionSlot06 = 2;
    public int sessionSlot07 = 62;
    public int sessionSlot08 = 36;
    public int sessionSlot09 = 86;
    public int sessionSlot10 = 84;
    public int sessionSlot11 = 79;
    public int sessionSlot12 = 74;
    public int sessionSlot13 = 48;
    public int sessionSlot14 = 91;
    public int sessionSlot15 = 4;
    public int sessionSlot16 = 55;
    public int sessionSlot17 = 8;
    public int sessionSlot18 = 28;
    public int sessionSlot19 = 20;
}
