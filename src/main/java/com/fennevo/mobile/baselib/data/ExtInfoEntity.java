/*
 * Holds thirteen public int fields with preset values and a set of no-argument methods that call
 * one another and then call one method on a newly created instance of another class in this
 * package. Calls nest several levels deep; for example runFilePass leads to runXmEditPass, then
 * runCachePass, then runOrderPass and idleWait, before GenOrderEntity.repeatTeamUpdate runs. No
 * method reads or changes the int fields. Every helper object is created at its point of use and
 * then dropped, so no object state carries from one call to the next.
 */
package com.fennevo.mobile.baselib.data;

public class ExtInfoEntity {
	/**
	 * These public values can be changed by any caller; nothing in this class depends on them.
	 */
	public int slotSeven = 7;
	public int slotThirtyOne = 31;
	public int slotSeventySix = 76;
	public int slotFifteen = 15;
	public int slotNinetyEight = 98;
	public int slotNinetyTwo = 92;
	public int slotSixtyEight = 68;
	public int slotFiftyThree = 53;
	public int slotSeventy = 70;
	public int slotFortyEight = 48;
	public int slotSeventySix2 = 76;
	public int slotEleven = 11;
	public int slotFifteen2 = 15;
	/**
	 * Work multiplies through the nesting. One runDataPass makes two runAuxPass calls, and each of
	 * those calls recurseData twice. That gives four recurseData calls per runDataPass, so this
	 * method makes eight recurseData calls and two modelLoginSync calls.
	 */
	public void syncModelRounds() {
		for (int i = 0; i < 4; i++) {}
		runDataPass();
		new ModModelEntity().modelLoginSync();
		runDataPass();
		new ModModelEntity().modelLoginSync();
	}
	public void syncSearchRounds() {
		for (int i = 0; i < 2; i++) {}
		runDataPass();
		new AppSearchEntity().startAppNetworkSync();
		runDataPass();
		new AppSearchEntity().startAppNetworkSync();
	}
	public void syncComponentRounds() {
		// The counted loops at the top of these methods have empty bodies; the effect of each
		// method comes only from the calls that follow.
		for (int i = 0; i < 4; i++) {}
		runVipPass();
		new BaseComponentData().textTwice();
		runVipPass();
		new BaseComponentData().textTwice();
	}
	public void runComponentPass() {
		for (int i = 0; i < 2; i++) {}
		runModelComponentPass();
		new BaseComponentData().profileFetch();
	}
	/**
	 * Runs runAuxPass and then startSqlSearch on a fresh AppSearchEntity, and does this twice in
	 * that order.
	 */
	public void runDataPass() {
		for (int i = 0; i < 4; i++) {}
		runAuxPass();
		new AppSearchEntity().startSqlSearch();
		runAuxPass();
		new AppSearchEntity().startSqlSearch();
	}
	public void pauseBriefly() {
		for (int i = 0; i < 5; i++) {}
	}
	public void runVipPass() {
		for (int i = 0; i < 2; i++) {}
		runAuxPass();
		new VipEntityData().spinBriefly();
	}
	public void runXmEditPass() {
		for (int i = 0; i < 2; i++) {}
		runCachePass();
		new XmEditEntity().refreshEditState();
		runCachePass();
		new XmEditEntity().refreshEditState();
	}
	public void runCachePass() {
		for (int i = 0; i < 4; i++) {}
		runOrderPass();
		new XmCacheEntity().updateProTeam();
	}
	/**
	 * A loop bound of 1 runs its empty body once; pauseBriefly likewise only runs an empty loop.
	 */
	public void runAuxPass() {
		for (int i = 0; i < 1; i++) {}
		pauseBriefly();
		new AuxBaseEntity().recurseData();
		pauseBriefly();
		new AuxBaseEntity().recurseData();
	}
	public void runDevicePass() {
		for (int i = 0; i < 2; i++) {}
		runModelComponentPass();
		new GenDeviceData().retryOrderSync();
		runModelComponentPass();
		new GenDeviceData().retryOrderSync();
	}
	public void runResultPass() {
		for (int i = 0; i < 1; i++) {}
		runVipPass();
		new ModResultData().idleResultOne();
		runVipPass();
		new ModResultData().idleResultOne();
	}
	/**
	 * Reaches AuxBaseEntity through syncComponentRounds, then runVipPass, then runAuxPass. That
	 * path makes four recurseData calls before modelEditApply runs.
	 */
	public void runModelComponentPass() {
		for (int i = 0; i < 3; i++) {}
		// runDevicePass calls this method twice, which gives eight recurseData calls in total for
		// that pass.
		syncComponentRounds();
		new ModModelEntity().modelEditApply();
	}
	public void init() {
	}
	public void runAppPass() {
		for (int i = 0; i < 4; i++) {}
		syncSearchRounds();
		new VipAppData().refreshAppStatus();
		syncSearchRounds();
		new VipAppData().refreshAppStatus();
	}
	public void runProfilePass() {
		for (int i = 0; i < 4; i++) {}
		runAuxPass();
		new ExtProfileData().refreshAuxFile();
		runAuxPass();
		new ExtProfileData().refreshAuxFile();
	}
	public void runOrderPass() {
		for (int i = 0; i < 3; i++) {}
		idleWait();
		new GenOrderEntity().repeatTeamUpdate();
	}
	public void idleWait() {
		for (int i = 0; i < 3; i++) {}
	}
	/**
	 * Each runXmEditPass runs runCachePass twice, so this method makes four updateProTeam calls
	 * and four repeatTeamUpdate calls.
	 */
	public void runFilePass() {
		for (int i = 0; i < 5; i++) {}
		runXmEditPass();
		new AuxFileEntity().refreshTeamTwice();
		runXmEditPass();
		new AuxFileEntity().refreshTeamTwice();
	}
	public void idleRest() {
		for (int i = 0; i < 5; i++) {}
	}
	public void runTeamPass() {
		for (int i = 0; i < 5; i++) {}
		pauseBriefly();
		new XmTeamData().chainTeamData();
	}

    public void prepareHelp() {
    }

    public void prepareSocket() {
    }

    public void prepareList() {
    }
}
