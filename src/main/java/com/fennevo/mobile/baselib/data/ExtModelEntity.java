/*
 * Holds seventeen public int fields with preset values and no-argument methods that call one
 * another and then one method on a freshly created object of another class in this package. Most
 * call chains end in runWebPass, which runs pauseOnce and then ExtWebData.pauseShort. The int
 * fields are never read or changed by these methods, and the helper objects are dropped after each
 * call.
 */
package com.fennevo.mobile.baselib.data;

public class ExtModelEntity {
	public int slotSixteen = 16;
	public int slotSixtyEight = 68;
	public int slotThirtyFour = 34;
	public int slotEleven = 11;
	public int slotTwentyEight = 28;
	public int slotSixtyEight2 = 68;
	public int slotThirtyThree = 33;
	public int slotTwentyFour = 24;
	public int slotEighteen = 18;
	public int slotNinetyEight2 = 98;
	public int slotSeventySeven = 77;
	public int slotSeventyFive = 75;
	public int slotSixtyTwo = 62;
	public int slotSeventeen = 17;
	public int slotSeventyNine = 79;
	public int slotThree = 3;
	public int slotNineteen = 19;
	public void pauseOnce() {
		for (int i = 0; i < 1; i++) {}
	}
	public void runOrderRounds() {
		for (int i = 0; i < 5; i++) {}
		runModelPass();
		new GenOrderEntity().idleDelay();
		runModelPass();
		new GenOrderEntity().idleDelay();
	}
	public void idleSpin() {
		for (int i = 0; i < 5; i++) {}
	}
	public void runComponentRounds() {
		for (int i = 0; i < 4; i++) {}
		runModelPass();
		new BaseComponentData().textTwice();
		runModelPass();
		new BaseComponentData().textTwice();
	}
	/**
	 * Every runModelPass makes one runWebPass call and one modelEditCommit call.
	 */
	public void runModelPass() {
		for (int i = 0; i < 3; i++) {}
		runWebPass();
		new ModModelEntity().modelEditCommit();
	}
	public void runSearchPass() {
		for (int i = 0; i < 4; i++) {}
		pauseOnce();
		new BaseSearchEntity().idleSearchStep();
	}
	public void runBaseDataPass() {
		for (int i = 0; i < 3; i++) {}
		runCacheRounds();
		new BaseDataData().idleStepA();
	}
	/**
	 * Calls runComponentRounds twice, and each of those calls runModelPass twice, so one call here
	 * makes four runModelPass calls.
	 */
	public void runCachePassRounds() {
		for (int i = 0; i < 1; i++) {}
		runComponentRounds();
		new VipContactData().syncContactState();
		runComponentRounds();
		new VipContactData().syncContactState();
	}
	public void runSearchRecursion() {
		for (int i = 0; i < 3; i++) {}
		runSearchPass();
		new AppSearchEntity().startResultSync();
	}
	public void runAudioPass() {
		for (int i = 0; i < 5; i++) {}
		runWebPass();
		new ExtAudioEntity().dispatchNetwork();
	}
	public void init() {
	}
	public void runSessionPass() {
		for (int i = 0; i < 2; i++) {}
		runComponentRounds();
		new CoreSessionData().callSearchTwice();
	}
	/**
	 * Calls runCachePassRounds twice. That makes eight runModelPass calls, eight textTwice calls
	 * and four syncContactState calls, plus two updateProTeam calls.
	 */
	public void runCacheRounds() {
		for (int i = 0; i < 1; i++) {}
		runCachePassRounds();
		new XmCacheEntity().updateProTeam();
		runCachePassRounds();
		new XmCacheEntity().updateProTeam();
	}
	/**
	 * Makes four runModelPass calls through one runCachePassRounds before recurseSearch runs.
	 */
	public void runFileCheck() {
		for (int i = 0; i < 1; i++) {}
		runCachePassRounds();
		new AuxFileEntity().recurseSearch();
	}
	public void runWebPass() {
		for (int i = 0; i < 4; i++) {}
		pauseOnce();
		new ExtWebData().pauseShort();
	}

    public void syncModelState() {
    }

    public void runModelRecurse() {
    }
}
