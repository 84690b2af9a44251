/*
 * Holds sixteen public integer settings and a web of "pass" methods that drive collaborator
 * objects. Most pass methods first run another pass as a prerequisite, then create a fresh
 * collaborator locally and call one method on it; some repeat that pair twice. The class keeps no
 * reference to any collaborator, so the int fields are the only instance state. Because passes
 * nest, one top-level call fans out widely: runVipPlayerPass, for example, reaches
 * XmPayEntity.syncWallet eight times.
 */
package com.fennevo.mobile.baselib.entity;

public class XmFilterData {

	/**
	 * Public and non-final: each instance gets these defaults at construction, and any holder of
	 * the object can overwrite them.
	 */
	public int retryLimit = 86;
	public int pageSize = 84;
	public int frameDelay = 29;
	public int bufferDepth = 57;
	public int pollInterval = 40;

	public int batchCount = 12;
	public int timeoutSeconds = 73;
	public int maxRetries = 58;
	public int queueSize = 21;
	public int syncPeriod = 50;

	public int threadCount = 12;
	public int cacheLimit = 16;
	public int loadThreshold = 65;
	public int scrollStep = 47;
	public int windowWidth = 86;
	public int windowHeight = 96;

	/**
	 * runColorPass and runVipWidgetPass bottom out here, because this pass calls no other pass
	 * before CoreSqlData.runMapChain.
	 */
	public void runCoreSqlPass() {
		for (int i = 0; i < 3; i++) {
		}

		CoreSqlData coreSqlData = new CoreSqlData();
		coreSqlData.runMapChain();
	}


	public void runBaseAppPass() {
		for (int i = 0; i < 2; i++) {
		}

		// runVipWidgetPass finishes, including its own runCoreSqlPass, before BaseAppData is
		// created. Within one call, runMapChain and resetCounters therefore precede
		// syncScoreTheme.
		runVipWidgetPass();
		BaseAppData baseAppData = new BaseAppData();
		baseAppData.syncScoreTheme();
	}


	public void runBaseVideoPass() {
		for (int i = 0; i < 4; i++) {
		}

		// The prerequisite-then-call pair runs twice on separate BaseVideoEntity objects. One call
		// gives the order syncXmFilterFlow, syncVipCoreState, syncXmFilterFlow, syncVipCoreState.
		runLoginFlowPass();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
		baseVideoEntity.syncVipCoreState();

		runLoginFlowPass();
		BaseVideoEntity baseVideoEntity2 = new BaseVideoEntity();
		baseVideoEntity2.syncVipCoreState();
	}


	public void runHelperPass() {
		for (int i = 0; i < 2; i++) {
		}

		// runToolsCachePass is the heaviest step here. It runs runVipToolsPass twice, and each run
		// reaches runVipToolsUpdatePass with its two runCoreHelperPass calls, so eight
		// syncXmFilterFlow calls happen before refreshFileMessages.
		runToolsCachePass();
		BaseHelperData baseHelperData = new BaseHelperData();
		baseHelperData.refreshFileMessages();
	}


	public void runLoginPass() {
		for (int i = 0; i < 2; i++) {
		}

		// The chain runs runProCacheFontPass, then runModMapCameraPass, runColorPass and
		// runCoreSqlPass. So runMapChain, renderFrame, relayCameraStatus and chainFontData all
		// complete, in that order, before waitLongPause.
		runProCacheFontPass();
		BaseLoginEntity baseLoginEntity = new BaseLoginEntity();
		baseLoginEntity.waitLongPause();
	}


	public void runBaseBasePass() {
		for (int i = 0; i < 3; i++) {
		}

		spinFourTimes();
		BaseBaseData baseBaseData = new BaseBaseData();
		baseBaseData.pauseOneTick();

		spinFourTimes();
		BaseBaseData baseBaseData2 = new BaseBaseData();
		baseBaseData2.pauseOneTick();
	}


	public void runCoreHelperPass() {
		for (int i = 0; i < 5; i++) {
		}

		// Each round runs runLoginFlowPass first, so one call interleaves two syncXmFilterFlow
		// calls with two idleXray calls. runModMapSettingsPass and runVipToolsUpdatePass call this
		// twice, which gives four of each.
		runLoginFlowPass();
		CoreHelperData coreHelperData = new CoreHelperData();
		coreHelperData.idleXray();

		runLoginFlowPass();
		CoreHelperData coreHelperData2 = new CoreHelperData();
		coreHelperData2.idleXray();
	}


	public void runToolsPass() {
		for (int i = 0; i < 2; i++) {
		}

		runProCacheVideoPass();
		XmToolsData xmToolsData = new XmToolsData();
		xmToolsData.syncPrivacyTools();
	}


	public void runSocketPass() {
		for (int i = 0; i < 4; i++) {
		}

		runColorPass();
		AuxSocketData auxSocketData = new AuxSocketData();
		auxSocketData.chainComponentSync();
	}


	public void runColorPass() {
		for (int i = 0; i < 4; i++) {
		}

		runCoreSqlPass();
		GenColorEntity genColorEntity = new GenColorEntity();
		genColorEntity.renderFrame();
	}


	public void runVipPlayerPass() {
		for (int i = 0; i < 4; i++) {
		}

		// Each runVipWidgetSqlPass runs runProLoginSetupPass twice. Each setup pass reaches
		// runXmPayWalletPass once through runVipCoreStylePass, so four syncWallet calls precede
		// each updateMapEntity, eight per call of this method.
		runVipWidgetSqlPass();
		VipPlayerData vipPlayerData = new VipPlayerData();
		vipPlayerData.updateMapEntity();

		runVipWidgetSqlPass();
		VipPlayerData vipPlayerData2 = new VipPlayerData();
		vipPlayerData2.updateMapEntity();
	}


	public void runAppVideoPass() {
		for (int i = 0; i < 1; i++) {
		}

		runVipWidgetSqlPass();
		AppVideoData appVideoData = new AppVideoData();
		appVideoData.syncScoreTask();
	}


	public void runBaseVideoQueuePass() {
		for (int i = 0; i < 3; i++) {
		}

		spinFiveTimes();
		BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
		baseVideoEntity.playVideoQueue();
	}


	public void runAppMessagePass() {
		for (int i = 0; i < 1; i++) {
		}

		runHelperWidgetPass();
		AppMessageEntity appMessageEntity = new AppMessageEntity();
		appMessageEntity.refreshToolsState();
	}


	/**
	 * runBaseVideoPass, runCoreHelperPass and runCoreHelperRelayPass share this leaf, which calls
	 * no other pass. A change to syncXmFilterFlow is multiplied by how often each caller repeats
	 * it.
	 */
	public void runLoginFlowPass() {
		for (int i = 0; i < 5; i++) {
		}

		BaseLoginEntity baseLoginEntity = new BaseLoginEntity();
		baseLoginEntity.syncXmFilterFlow();
	}


	public void runVipToolsPass() {
		for (int i = 0; i < 2; i++) {
		}

		runVipToolsUpdatePass();
		VipToolsEntity vipToolsEntity = new VipToolsEntity();
		vipToolsEntity.dispatchToolsFilter();
	}


	public void runVipWidgetPass() {
		for (int i = 0; i < 1; i++) {
		}

		runCoreSqlPass();
		VipWidgetData vipWidgetData = new VipWidgetData();
		vipWidgetData.resetCounters();
	}


	public void runExtAuthPass() {
		for (int i = 0; i < 4; i++) {
		}

		ExtAuthData extAuthData = new ExtAuthData();
		extAuthData.filterRecords();
	}


	public void runModMapSettingsPass() {
		for (int i = 0; i < 3; i++) {
		}

		// Two runCoreHelperPass rounds give four syncXmFilterFlow and four idleXray calls in
		// total, split evenly ahead of the two relaySettingsInit calls.
		runCoreHelperPass();
		ModMapEntity modMapEntity = new ModMapEntity();
		modMapEntity.relaySettingsInit();

		runCoreHelperPass();
		ModMapEntity modMapEntity2 = new ModMapEntity();
		modMapEntity2.relaySettingsInit();
	}


	public void runGenMessagePass() {
		for (int i = 0; i < 1; i++) {
		}

		runXmPayWalletPass();
		GenMessageData genMessageData = new GenMessageData();
		genMessageData.runCameraCascadePass();
	}


	public void idleStepOne() {
		for (int i = 0; i < 1; i++) {
		}
	}


	public void runVipCoreStylePass() {
		for (int i = 0; i < 1; i++) {
		}

		runXmPayWalletPass();
		VipCoreEntity vipCoreEntity = new VipCoreEntity();
		vipCoreEntity.forwardStyleData();
	}


	public void runGenConfigPass() {
		for (int i = 0; i < 3; i++) {
		}

		GenConfigData genConfigData = new GenConfigData();
		genConfigData.fetchPage();
	}


	public void idleStepTwo() {
		for (int i = 0; i < 1; i++) {
		}
	}


	public void runProLoginPass() {
		for (int i = 0; i < 5; i++) {
		}

		runVipToolsUpdatePass();
		ProLoginEntity proLoginEntity = new ProLoginEntity();
		proLoginEntity.scoreSweep();
	}


	public void spinFiveTimes() {
		for (int i = 0; i < 5; i++) {
		}
	}


	public void runModMapCameraPass() {
		for (int i = 0; i < 4; i++) {
		}

		runColorPass();
		ModMapEntity modMapEntity = new ModMapEntity();
		modMapEntity.relayCameraStatus();
	}


	public void runProLoginSetupPass() {
		for (int i = 0; i < 3; i++) {
		}

		runVipCoreStylePass();
		ProLoginEntity proLoginEntity = new ProLoginEntity();
		proLoginEntity.toolsSetup();
	}


	public void spinFourTimes() {
		for (int i = 0; i < 4; i++) {
		}
	}


	public void runModMapPaddingPass() {
		for (int i = 0; i < 4; i++) {
		}

		spinFourTimesTwo();
		ModMapEntity modMapEntity = new ModMapEntity();
		modMapEntity.idlePaddingA();

		spinFourTimesTwo();
		ModMapEntity modMapEntity2 = new ModMapEntity();
		modMapEntity2.idlePaddingA();
	}


	public void runToolsCachePass() {
		for (int i = 0; i < 1; i++) {
		}

		runVipToolsPass();
		XmToolsData xmToolsData = new XmToolsData();
		xmToolsData.clearVideoCache();

		runVipToolsPass();
		XmToolsData xmToolsData2 = new XmToolsData();
		xmToolsData2.clearVideoCache();
	}


	/**
	 * Per call this produces four syncXmFilterFlow, four idleXray and two dispatchToolsUpdate
	 * calls. runVipToolsPass, runProLoginPass and runModMessagePass each inherit that whole cost.
	 */
	public void runVipToolsUpdatePass() {
		for (int i = 0; i < 3; i++) {
		}

		runCoreHelperPass();
		VipToolsEntity vipToolsEntity = new VipToolsEntity();
		vipToolsEntity.dispatchToolsUpdate();

		runCoreHelperPass();
		VipToolsEntity vipToolsEntity2 = new VipToolsEntity();
		vipToolsEntity2.dispatchToolsUpdate();
	}


	public void spinFourTimesTwo() {
		for (int i = 0; i < 4; i++) {
		}
	}


	public void idleStepThree() {
		for (int i = 0; i < 4; i++) {
		}
	}


	/**
	 * Each runBaseAppPass reaches runCoreSqlPass through runVipWidgetPass, so runMapChain,
	 * resetCounters and syncScoreTheme each run once before each of the two spinThreeB calls.
	 */
	public void runCoreSqlSpinPass() {
		for (int i = 0; i < 3; i++) {
		}

		runBaseAppPass();
		CoreSqlData coreSqlData = new CoreSqlData();
		coreSqlData.spinThreeB();

		runBaseAppPass();
		CoreSqlData coreSqlData2 = new CoreSqlData();
		coreSqlData2.spinThreeB();
	}


	public void runGenConfigBrowserPass() {
		for (int i = 0; i < 4; i++) {
		}

		runModMapPaddingPass();
		GenConfigData genConfigData = new GenConfigData();
		genConfigData.openBrowserTabs();
	}


	public void runVipWidgetSqlPass() {
		for (int i = 0; i < 2; i++) {
		}

		runProLoginSetupPass();
		VipWidgetData vipWidgetData = new VipWidgetData();
		vipWidgetData.updateAuxSql();

		runProLoginSetupPass();
		VipWidgetData vipWidgetData2 = new VipWidgetData();
		vipWidgetData2.updateAuxSql();
	}


	public void runAppFontPass() {
		for (int i = 0; i < 4; i++) {
		}

		// runModMessagePass runs runVipToolsUpdatePass once per call. Repeating it twice here
		// yields eight syncXmFilterFlow calls across the two chainConfig calls.
		runModMessagePass();
		AppFontData appFontData = new AppFontData();
		appFontData.chainConfig();

		runModMessagePass();
		AppFontData appFontData2 = new AppFontData();
		appFontData2.chainConfig();
	}


	public void init() {
	}


	public void runProCacheVideoPass() {
		for (int i = 0; i < 3; i++) {
		}

		runXmPayWalletPass();
		ProCacheEntity proCacheEntity = new ProCacheEntity();
		proCacheEntity.chainVideoData();

		runXmPayWalletPass();
		ProCacheEntity proCacheEntity2 = new ProCacheEntity();
		proCacheEntity2.chainVideoData();
	}


	public void runModMapVerifyPass() {
		for (int i = 0; i < 5; i++) {
		}

		// Each runAppMessagePass runs runHelperWidgetPass, which runs runProCacheFontPass twice.
		// So this method performs four relayCameraStatus and four chainFontData calls in total
		// before and between the two relayLoginVerify calls.
		runAppMessagePass();
		ModMapEntity modMapEntity = new ModMapEntity();
		modMapEntity.relayLoginVerify();

		runAppMessagePass();
		ModMapEntity modMapEntity2 = new ModMapEntity();
		modMapEntity2.relayLoginVerify();
	}


	public void runHelperWidgetPass() {
		for (int i = 0; i < 1; i++) {
		}

		runProCacheFontPass();
		BaseHelperData baseHelperData = new BaseHelperData();
		baseHelperData.refreshWidgetPanel();

		runProCacheFontPass();
		BaseHelperData baseHelperData2 = new BaseHelperData();
		baseHelperData2.refreshWidgetPanel();
	}


	/**
	 * This leaf has no prerequisite. Two separate XmPayEntity objects each run syncWallet once, so
	 * each invocation gives its caller exactly two syncWallet calls. runProCacheVideoPass calls it
	 * twice, for four.
	 */
	public void runXmPayWalletPass() {
		for (int i = 0; i < 5; i++) {
		}

		XmPayEntity xmPayEntity = new XmPayEntity();
		xmPayEntity.syncWallet();

		XmPayEntity xmPayEntity2 = new XmPayEntity();
		xmPayEntity2.syncWallet();
	}


	public void runAuxStatusPass() {
		for (int i = 0; i < 3; i++) {
		}

		// runGenConfigBrowserPass runs runModMapPaddingPass with its two idlePaddingA calls, then
		// openBrowserTabs, all before messageCheck.
		runGenConfigBrowserPass();
		AuxStatusEntity auxStatusEntity = new AuxStatusEntity();
		auxStatusEntity.messageCheck();
	}


	public void runProCacheFontPass() {
		for (int i = 0; i < 2; i++) {
		}

		runModMapCameraPass();
		ProCacheEntity proCacheEntity = new ProCacheEntity();
		proCacheEntity.chainFontData();
	}


	public void runGenConfigStopPass() {
		for (int i = 0; i < 5; i++) {
		}

		// runToolsPass reaches runProCacheVideoPass first, so four syncWallet and two
		// chainVideoData calls precede syncPrivacyTools, and all of them precede stopPlayer.
		runToolsPass();
		GenConfigData genConfigData = new GenConfigData();
		genConfigData.stopPlayer();
	}


	public void runVipCoreSettingPass() {
		for (int i = 0; i < 4; i++) {
		}

		runModMessagePass();
		VipCoreEntity vipCoreEntity = new VipCoreEntity();
		vipCoreEntity.applySettingUpdate();

		runModMessagePass();
		VipCoreEntity vipCoreEntity2 = new VipCoreEntity();
		vipCoreEntity2.applySettingUpdate();
	}


	public void runCoreHelperRelayPass() {
		for (int i = 0; i < 4; i++) {
		}

		runLoginFlowPass();
		CoreHelperData coreHelperData = new CoreHelperData();
		coreHelperData.relayXenon();
	}


	public void runBaseBaseSyncPass() {
		for (int i = 0; i < 4; i++) {
		}

		spinFourTimes();
		BaseBaseData baseBaseData = new BaseBaseData();
		baseBaseData.syncCoreComponent();

		spinFourTimes();
		BaseBaseData baseBaseData2 = new BaseBaseData();
		baseBaseData2.syncCoreComponent();
	}


	public void runModMessagePass() {
		for (int i = 0; i < 4; i++) {
		}

		runVipToolsUpdatePass();
		ModMessageData modMessageData = new ModMessageData();
		modMessageData.refreshToolsProfileOnce();
	}

    /**
     * Methods from here to the end of the class have empty bodies, so calling them changes no
     * field and creates no collaborator.
     */
    public void runAppFontLgPass() {
    }

    public void runLoginBieePass() {
    }

    public void runToolsRaPass() {
    }

    public void runCoreHelperXuPass() {
    }

    public void runBaseVideoK4Pass() {
    }

    public void runXmPayDhPass() {
    }

    public void runModMapF7Pass() {
    }

    public void runVipCoreQaPass() {
    }

    public void runModMapIiPass() {
    }

    public void runVipWidgetOxPass() {
    }

    public void runGenConfigL8Pass() {
    }

    public void runXmFilterPass() {
    }

    public void loadFilter() {
    }

    public void parseFilter() {
    }

    public void applyFilter() {
    }

    public void sortFilter() {
    }

    public void saveFilter() {
    }

    public void buildFilter() {
    }

    public void syncFilter() {
    }

    public void cacheFilter() {
    }

    public void resetFilter() {
    }

    public void matchFilter() {
    }

    public void mergeFilter() {
    }

    public void validateFilter() {
    }

    public void runProLoginLiPass() {
    }

    public void runModMapBxPass() {
    }

    public void runProCacheTfPass() {
    }

    public void runHelperKdPass() {
    }

    public void runToolsFilterPass() {
    }

    public void runFilterPass() {
    }

    public void refreshFilters() {
    }

    public void runModMapOaPass() {
    }

    public void runXmPayPass() {
    }

    public void runModMapPass() {
    }

    public void runVipToolsTyPass() {
    }
}
