/*
 * Chains no-argument calls. Each run method first runs an empty counting loop, then calls one or
 * two other run or spin methods of this class and creates a fresh helper object from the same
 * package to call one method on it, often repeating that pair twice. No method takes arguments or
 * returns a value, so results come only from the side effects of the helper calls. Because the run
 * methods nest, one top-level call fans out into many helper calls, and the nesting fixes their
 * order.
 */
package com.fennevo.mobile.user.data;

public class CoreUserData {

	/**
	 * Fourteen public, non-final ints with fixed starting values. Any holder of an instance can
	 * overwrite them, and each new CoreUserData starts again from these values.
	 */
	public int tuningValue1 = 64;
	public int tuningValue2 = 12;
	public int tuningValue3 = 41;
	public int tuningValue4 = 99;
	public int tuningValue5 = 66;
	public int tuningValue6 = 13;
	public int tuningValue7 = 9;
	public int tuningValue8 = 55;
	public int tuningValue9 = 42;
	public int tuningValue10 = 3;
	public int tuningValue11 = 44;
	public int tuningValue12 = 27;
	public int tuningValue13 = 43;
	public int tuningValue14 = 84;

	public void runHelpInit() {
		// The counting loop has an empty body, so it changes no state; the same holds for the
		// leading loop in every run method, whatever its bound.
		for (int i = 0; i < 1; i++) {}
		spinFive();
		(new ProHelpData()).idleSpin();
	}

	public void runJsonSync() {
		for (int i = 0; i < 1; i++) {}
		// runGridSync runs runMatchLoad, which runs runWidgetSync twice, so each runGridSync ends
		// in two ExtWidgetData.refreshWidgetState calls; doing it twice here gives four.
		runGridSync();
		(new ProJsonEntity()).themeJsonSession();
		runGridSync();
		(new ProJsonEntity()).themeJsonSession();
	}

	public void runGroupSync() {
		for (int i = 0; i < 1; i++) {}
		// Each runMainSync goes through runChartDigest and runChartLoad, and runChartLoad calls
		// runJsonSync twice. The two runMainSync calls here therefore mean four runJsonSync calls
		// and sixteen refreshWidgetState calls.
		runMainSync();
		(new AuxGroupData()).tickBase();
		runMainSync();
		(new AuxGroupData()).tickBase();
	}

	public void runGroupRefresh() {
		for (int i = 0; i < 4; i++) {}
		runGridSync();
		(new AuxGroupData()).idleTick();
		runGridSync();
		(new AuxGroupData()).idleTick();
	}

	public void runLocationSync() {
		for (int i = 0; i < 2; i++) {}
		// runLogSync performs a full runJsonSync before purging the log, so the two passes here
		// repeat that whole JSON chain before each runMatchTasks.
		runLogSync();
		(new ExtLocationData()).runMatchTasks();
		runLogSync();
		(new ExtLocationData()).runMatchTasks();
	}

	public void runCacheSync() {
		for (int i = 0; i < 5; i++) {}
		// runChartSetup reaches runHomeSync, which runs runChartInit twice and
		// XmHomeData.archiveBatches twice before AppCacheData.idleTick is called.
		runChartSetup();
		(new AppCacheData()).idleTick();
	}

	public void runWidgetSync() {
		for (int i = 0; i < 4; i++) {}
		spinFour();
		(new ExtWidgetData()).refreshWidgetState();
	}

	public void runThemeSetup() {
		for (int i = 0; i < 5; i++) {}
		runLogSync();
		(new CoreThemeEntity()).jsonStepTwice();
	}

	public void runChartSetup() {
		for (int i = 0; i < 2; i++) {}
		runHomeSync();
		(new BaseChartData()).recurseChartAux();
	}

	public void runThemeSync() {
		for (int i = 0; i < 1; i++) {}
		// Calling runCacheSync twice doubles the runHomeSync chain, so two archiveBatches pairs
		// and four runChartInit calls happen before the second reloadClient.
		runCacheSync();
		(new AuxThemeData()).reloadClient();
		runCacheSync();
		(new AuxThemeData()).reloadClient();
	}

	public void runMatchSync() {
		for (int i = 0; i < 3; i++) {}
		// runThemeLoad runs one runJsonSync, worth four refreshWidgetState calls, before
		// moduleRefreshLinks, so the two rounds here give eight refreshWidgetState calls.
		runThemeLoad();
		(new ExtMatchData()).refreshThemeMatches();
		runThemeLoad();
		(new ExtMatchData()).refreshThemeMatches();
	}

	public void runThemeLoad() {
		for (int i = 0; i < 5; i++) {}
		runJsonSync();
		(new CoreThemeEntity()).moduleRefreshLinks();
	}

	public void runWidgetRefresh() {
		for (int i = 0; i < 1; i++) {}
		spinFiveLast();
		(new ExtWidgetData()).idleWidgetTick();
		spinFiveLast();
		(new ExtWidgetData()).idleWidgetTick();
	}

	public void runChartRefresh() {
		for (int i = 0; i < 5; i++) {}
		runHomeSync();
		(new BaseChartData()).syncChartModule();
	}

	public void runLogSync() {
		for (int i = 0; i < 3; i++) {}
		runJsonSync();
		(new XmLogEntity()).purgeOld();
	}

	public void runThemeApply() {
		for (int i = 0; i < 2; i++) {}
		spinFour();
		(new CoreThemeEntity()).cacheAppTwice();
	}

	public void runBaseSync() {
		for (int i = 0; i < 3; i++) {}
		// Two runThemeSync calls each run runCacheSync twice, so one runBaseSync reaches
		// runHomeSync four times and runChartInit eight times.
		runThemeSync();
		(new GenBaseEntity()).refreshExtUtils();
		runThemeSync();
		(new GenBaseEntity()).refreshExtUtils();
	}

	public void runLogFlush() {
		for (int i = 0; i < 2; i++) {}
		runThemeLoad();
		(new XmLogEntity()).flushEntries();
		runThemeLoad();
		(new XmLogEntity()).flushEntries();
	}

	public void runUtilsSetup() {
		for (int i = 0; i < 5; i++) {}
		runThemeSetup();
		(new AuxUtilsEntity()).flushDbTwice();
	}

	public void runCacheRefresh() {
		for (int i = 0; i < 1; i++) {}
		runChartInit();
		(new AppCacheData()).refreshExtLocation();
	}

	public void runReportSync() {
		for (int i = 0; i < 3; i++) {}
		// Worked count: each runMatchSync gives eight refreshWidgetState calls, so the two here
		// give sixteen, with each round finishing before its refreshReportDigest.
		runMatchSync();
		(new ExtReportData()).refreshReportDigest();
		runMatchSync();
		(new ExtReportData()).refreshReportDigest();
	}

	public void init() {
	}

	public void spinFive() {
		for (int i = 0; i < 5; i++) {
			continue;
		}
	}

	public void runChartLoad() {
		for (int i = 0; i < 5; i++) {}
		runJsonSync();
		(new BaseChartData()).flushChartDb();
		runJsonSync();
		(new BaseChartData()).flushChartDb();
	}

	public void spinOnce() {
		for (int i = 0; i < 1; i++) {
			continue;
		}
	}

	public void spinFour() {
		for (int i = 0; i < 4; i++) {
			continue;
		}
	}

	/**
	 * Same body as spinFour and spinFourLast; the three differ only in name.
	 */
	public void spinFourLater() {
		for (int i = 0; i < 4; i++) {
			continue;
		}
	}

	public void runToolsSync() {
		for (int i = 0; i < 4; i++) {}
		runLogSync();
		(new VipToolsData()).runUserSyncTwice();
	}

	public void runLocationEntitySync() {
		for (int i = 0; i < 4; i++) {}
		runUtilsSetup();
		(new ExtLocationEntity()).updateUtilsRecords();
	}

	/**
	 * Same body as spinFive and spinFiveLast; the three differ only in name.
	 */
	public void spinFiveLater() {
		for (int i = 0; i < 5; i++) {
			continue;
		}
	}

	public void runChartLoadTwice() {
		for (int i = 0; i < 4; i++) {}
		runChartLoad();
		(new ProJsonEntity()).profileJsonLoad();
		runChartLoad();
		(new ProJsonEntity()).profileJsonLoad();
	}

	public void runDbSync() {
		for (int i = 0; i < 4; i++) {}
		runGroupSync();
		(new ExtDbEntity()).idleMinor();
	}

	public void runCacheLoad() {
		for (int i = 0; i < 2; i++) {}
		// runLocationEntitySync goes through runUtilsSetup, runThemeSetup and runLogSync down to
		// runJsonSync. The JSON chain and the log purge therefore finish before updateUtilsRecords
		// and then updateModule.
		runLocationEntitySync();
		(new AppCacheData()).updateModule();
	}

	public void runModuleMatch() {
		for (int i = 0; i < 1; i++) {}
		// runBaseLoad goes through runDbSync and runGroupSync, so the whole runMainSync chain runs
		// twice before runCacheStep.
		runBaseLoad();
		(new ModMatchData()).runCacheStep();
	}

	public void runHomeSync() {
		for (int i = 0; i < 4; i++) {}
		// runChartInit only spins and calls syncChartProJsonTwice, so each runHomeSync issues two
		// of those and two archiveBatches calls in alternating order.
		runChartInit();
		(new XmHomeData()).archiveBatches();
		runChartInit();
		(new XmHomeData()).archiveBatches();
	}

	public void runGridSync() {
		for (int i = 0; i < 2; i++) {}
		runMatchLoad();
		(new ExtGridData()).runGridMatchSync();
	}

	public void runThemeRefresh() {
		for (int i = 0; i < 2; i++) {}
		runDbSync();
		(new CoreThemeEntity()).widgetCacheStep();
	}

	public void spinFiveLast() {
		for (int i = 0; i < 5; i++) {
			continue;
		}
	}

	public void spinFourLast() {
		for (int i = 0; i < 4; i++) {
			continue;
		}
	}

	public void runChartDigest() {
		for (int i = 0; i < 1; i++) {}
		runChartLoad();
		(new AppSessionData()).emitReportDigest();
	}

	public void runMatchLoad() {
		for (int i = 0; i < 4; i++) {}
		runWidgetSync();
		(new ExtMatchData()).refreshUtilsMatches();
		runWidgetSync();
		(new ExtMatchData()).refreshUtilsMatches();
	}

	public void runMainSync() {
		for (int i = 0; i < 2; i++) {}
		runChartDigest();
		(new ExtMainData()).refreshThemeMain();
	}

	public void runBaseLoad() {
		for (int i = 0; i < 2; i++) {}
		runDbSync();
		(new GenBaseEntity()).refreshExtUtils();
	}

	public void runDbLoad() {
		for (int i = 0; i < 5; i++) {}
		// runChartRefresh runs runHomeSync before syncChartModule, so each of the two rounds
		// issues two archiveBatches calls ahead of ExtDbEntity.runWidgetSync. That method belongs
		// to ExtDbEntity and is not this class's runWidgetSync.
		runChartRefresh();
		(new ExtDbEntity()).runWidgetSync();
		runChartRefresh();
		(new ExtDbEntity()).runWidgetSync();
	}

	public void runMatchInit() {
		for (int i = 0; i < 1; i++) {}
		spinFive();
		(new ExtMatchData()).idleMatchB();
	}

	public void runChartInit() {
		for (int i = 0; i < 4; i++) {}
		spinFour();
		(new BaseChartData()).syncChartProJsonTwice();
	}

	public void runJsonInit() {
		for (int i = 0; i < 5; i++) {}
		// runCacheLoad reaches runJsonSync through the utils and theme setup chain, so noopReport
		// runs last, after updateModule.
		runCacheLoad();
		(new ProJsonEntity()).noopReport();
	}

    public void resetCoreState() {
    }

    public void loadUsers() {
    }

    public void checkUsers() {
    }
}
