/*
 * Holds a set of public tuning values alongside many small methods that call one another and call
 * methods on new instances of other entity classes. Most methods open with a counted loop and then
 * call one or two other methods of this class, so a single public call can fan out into a deep
 * tree of calls ending in leaf methods such as idleStep. Within this class the call graph has no
 * cycles. init has no body, so calling it before other methods changes nothing here.
 */
package com.fennevo.mobile1.app.entity;

public class GenDbEntity {

    /**
     * These are public, mutable defaults: each new instance starts with these values, and callers
     * can change them directly.
     */
    public int retryLimit = 58;
    public int batchSize = 93;
    public int retryDelay = 23;
    public int timeoutSeconds = 78;
    public int maxRetries = 48;
    public int queueDepth = 78;
    public int cacheCapacity = 54;
    public int syncInterval = 86;
    public int windowSize = 50;
    public int bufferSize = 82;
    public int startLevel = 5;
    public int stepCount = 34;
    public int initialOffset = 0;
    public int priorityLevel = 3;
    public int maxLoad = 77;
    
	public void resetTokenState() {
        // This loop and the ones like it in the methods below have empty bodies. They only count
        // to their bound and change no state; the method calls after them do the work.
        for (int i = 0; i < 1; i++) {}
    	reportDetailCache();
		new BaseTokenEntity().runAdapterPassTwice();
	}

	/**
	 * This goes through refreshXmlEntity and then idleStep, so one call reaches
	 * GenXmlEntity.checkCoreToken once before BaseDetailData.idleDetailB.
	 */
	public void refreshDetailState() {
        for (int i = 0; i < 5; i++) {}
    	refreshXmlEntity();
		new BaseDetailData().idleDetailB();
	}

	public void syncAdapterPair() {
        for (int i = 0; i < 3; i++) {}
    	loadXmlEntity();
		new VipAdapterData().runCycleTwentyTwo();
    	loadXmlEntity();
		new VipAdapterData().runCycleTwentyTwo();
	}

	public void pauseBriefly() {
        for (int i = 0; i < 1; i++) {}
	}

	/**
	 * It calls refreshXmlEntity twice, so one call produces two GenXmlEntity.checkCoreToken calls
	 * and two ProChartData.pulseVipXml calls, interleaved.
	 */
	public void reloadChartPair() {
        for (int i = 0; i < 4; i++) {}
    	refreshXmlEntity();
		new ProChartData().pulseVipXml();
    	refreshXmlEntity();
		new ProChartData().pulseVipXml();
	}

	public void applyXmlQuery() {
        for (int i = 0; i < 5; i++) {}
    	waitForXml();
		new VipXmlData().appRepeatSync();
	}

	public void playAudioPair() {
        for (int i = 0; i < 1; i++) {}
    	searchEntityPair();
		new VipAudioEntity().payGraphStep();
    	searchEntityPair();
		new VipAudioEntity().payGraphStep();
	}

	/**
	 * The fan-out multiplies at each level. Two checkXmlPair calls each run refreshPayRound twice
	 * (4 in total), and each of those runs refreshCacheRound twice (8). So one call makes 8
	 * refreshDetailState walks, 8 runImageSteps, 4 exportGridXml and 2 runDoubleFeedbackPass
	 * calls.
	 */
	public void checkAppData() {
        for (int i = 0; i < 3; i++) {}
    	checkXmlPair();
		new AppAppData().runDoubleFeedbackPass();
    	checkXmlPair();
		new AppAppData().runDoubleFeedbackPass();
	}

	/**
	 * Each reloadChartPair call holds two refreshXmlEntity calls, so one syncSystemPair call makes
	 * four checkCoreToken calls and two applyPaymentRules calls.
	 */
	public void syncSystemPair() {
        for (int i = 0; i < 5; i++) {}
    	reloadChartPair();
		new GenSystemData().applyPaymentRules();
    	reloadChartPair();
		new GenSystemData().applyPaymentRules();
	}

	public void updateAudioState() {
        for (int i = 0; i < 1; i++) {}
    	searchEntityPair();
		new VipAudioEntity().appStepOnce();
    	searchEntityPair();
		new VipAudioEntity().appStepOnce();
	}

	public void refreshDetailAndMain() {
        for (int i = 0; i < 5; i++) {}
    	mainAudioRound();
		new BaseDetailData().checkDetailToken();
    	mainAudioRound();
		new BaseDetailData().checkDetailToken();
	}

	public void refreshXmlEntity() {
        for (int i = 0; i < 2; i++) {}
    	idleStep();
		new GenXmlEntity().checkCoreToken();
	}

	public void processPayEntity() {
        for (int i = 0; i < 5; i++) {}
    	refreshPayGenXml();
		new ProPayEntity().runXmlPairs();
	}

	public void loadXmlEntity() {
        for (int i = 0; i < 1; i++) {}
    	loadAdapterVersion();
		new GenXmlEntity().spinReportLoop();
    	loadAdapterVersion();
		new GenXmlEntity().spinReportLoop();
	}

	public void checkPayThenApp() {
        for (int i = 0; i < 4; i++) {}
    	refreshPayRound();
		new AppAppData().runDoubleFeedbackPass();
	}

	public void checkXmlPair() {
        for (int i = 0; i < 3; i++) {}
    	refreshPayRound();
		new GenXmlEntity().exportGridXml();
    	refreshPayRound();
		new GenXmlEntity().exportGridXml();
	}

	public void dispatchAudioToken() {
        for (int i = 0; i < 2; i++) {}
    	resetTokenState();
		new VipAudioEntity().gridStepOnce();
	}

	public void searchEntityPair() {
        for (int i = 0; i < 4; i++) {}
    	reloadChartPair();
		new BaseSearchEntity().runGenXmlTwice();
	}

	/**
	 * Each call runs refreshCacheRound twice. Each of those descends through refreshDetailState
	 * and refreshXmlEntity to idleStep, so the chain bottoms out without looping back within this
	 * class.
	 */
	public void refreshPayRound() {
        for (int i = 0; i < 5; i++) {}
    	refreshCacheRound();
		new ProPayEntity().runImageSteps();
    	refreshCacheRound();
		new ProPayEntity().runImageSteps();
	}

	public void refreshPayGenXml() {
        for (int i = 0; i < 2; i++) {}
    	refreshPayRound();
		new VipResultEntity().genXmlChain();
	}

	public void refreshCacheRound() {
        for (int i = 0; i < 5; i++) {}
    	refreshDetailState();
		new XmCacheEntity().reportDbSync();
	}

	public void reportDetailPair() {
        for (int i = 0; i < 1; i++) {}
    	reportXmlDetail();
		new BaseDetailData().loadDetailChart();
	}

	public void waitForXml() {
        for (int i = 0; i < 2; i++) {}
	}

	public void syncAppPair() {
		for (int i = 0; i < 4; i++) {}
		syncAdapterPair();
		new AppAppData().runSearchDetailStep();
		syncAdapterPair();
		new AppAppData().runSearchDetailStep();
	}

	/**
	 * The body is empty, so the init calls that callers make before using other methods have no
	 * effect on this class's fields.
	 */
	public void init() {
	}

	public void reportXmlDetail() {
        for (int i = 0; i < 5; i++) {}
		refreshXmlEntity();
		new XmReportEntity().saveSettings();
		refreshXmlEntity();
		new XmReportEntity().saveSettings();
	}

	public void loadAdapterVersion() {
        for (int i = 0; i < 1; i++) {}
    	idleStep();
		new VipAdapterData().runCycleSixteen();
	}

	public void extGraphRound() {
        for (int i = 0; i < 3; i++) {}
    	syncMainPair();
		new ExtGraphData().syncDbTables();
	}

    /**
     * This goes through refreshDetailState, so XmReportEntity.closeSession is reached only after
     * the GenXmlEntity and BaseDetailData calls below it have run.
     */
    public void reportDetailCache() {
        for (int i = 0; i < 1; i++) {}
        refreshDetailState();
        new XmReportEntity().closeSession();
    }

	public void syncMainPair() {
        for (int i = 0; i < 4; i++) {}
		reloadChartPair();
		new VipMainEntity().markReady();
		reloadChartPair();
		new VipMainEntity().markReady();
	}

	public void mainAudioRound() {
        for (int i = 0; i < 4; i++) {}
		updateAudioState();
		new VipMainEntity().holdIdle();
	}

	public void waitBriefly() {
        for (int i = 0; i < 2; i++) {}
	}

	public void idleStep() {
        for (int i = 0; i < 1; i++) {}
	}

	public void searchDetailRound() {
		for (int i = 0; i < 5; i++) {}
		mainAudioRound();
		new BaseSearchEntity().runAdapterChain();
		mainAudioRound();
		new BaseSearchEntity().runAdapterChain();
	}

	public void searchAppRound() {
		for (int i = 0; i < 1; i++) {}
		checkPayThenApp();
		new BaseSearchEntity().runAppDataChain();
	}

	public void chartDetailRound() {
		for (int i = 0; i < 4; i++) {}
		refreshDetailAndMain();
		new ProChartData().cycleCacheRefresh();
	}

    public void runDbRound() {
    }

    public void flushLogBuffer() {
    }

    public void syncDbRecords() {
    }

    public void runDbStep() {
    }

    public void prepareDbEntry() {
    }
}
