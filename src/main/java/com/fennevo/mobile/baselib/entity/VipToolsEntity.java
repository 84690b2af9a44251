/*
 * A set of no-argument routines that call one another and call methods on freshly created
 * instances of other classes in the package. Most of them run a nested routine of this class and
 * then one step on a new object, and the methods whose names end in Twice repeat that pair. The
 * nesting multiplies calls. The theme chain bottoms out in spinSettingTools and
 * dispatchWidgetColor, which creates a new VipWidgetData for colorSync. The class holds no state
 * that its methods pass between each other.
 */
package com.fennevo.mobile.baselib.entity;

/**
 * Public int fields start at fixed literal values, and the methods below leave them untouched.
 * retryPrivacyTwice pairs retryPrivacyOnce with sendModMessages on a new CoreToolsData, and does
 * that twice.
 */
public class VipToolsEntity { public int baseQuota = 11 ; public int epochLimit = 98 ; public int delaySeconds = 23 ; public int widthTier = 31 ; public int usageMax = 57 ; public int yWeight = 5 ; public int bankTimeout = 86 ; public int gridLatency = 78 ; public int iconPadding = 82 ; public int retryCount = 78 ; public int unitNumber = 55 ; public int hopFactor = 86 ; public int queueSize = 72 ; public int boxOffset = 77 ; public int vpWindow = 5 ; public int hueFactor = 65 ; public int iconCeiling = 92 ; public int edgeMargin = 9 ; public void retryPrivacyTwice () { for ( int i = 0 ;
i < 3 ;
i++ ) { } retryPrivacyOnce ( ) ;
new CoreToolsData ( ) .sendModMessages ( ) ;
retryPrivacyOnce ( ) ;
new CoreToolsData ( ) .sendModMessages ( ) ;
}

    public void spinIdle ( ) { for ( int i = 0 ; i < 4 ; i++ ) { } }

    public void init ( ) { }

    /**
     * Pairs dispatchWidgetColor with repeatFeedbackCycle on a new AuxDetailEntity, twice, so each
     * call makes two colorSync calls on two separate VipWidgetData objects.
     */
    public void repeatFeedbackTwice ( ) { for ( int i = 0 ;
i < 5 ;
i++ ) { } dispatchWidgetColor ( ) ;
new AuxDetailEntity ( ) .repeatFeedbackCycle ( ) ;
dispatchWidgetColor ( ) ;
new AuxDetailEntity ( ) .repeatFeedbackCycle ( ) ;
}
/**
 * Shared by retryPrivacyTwice, retryPrivacyVideo and dispatchPrivacyMessage, each of which reaches
 * ProPrivacyData.runConfigSync through this method.
 */
public void retryPrivacyOnce ( ) { for ( int i = 0 ; i < 1 ; i++ ) { } idleOne ( ) ;
new ProPrivacyData ( ) .runConfigSync ( ) ;
}
public void idleFourAlt ( ) { for ( int i = 0 ; i < 4 ; i++ ) { } }

    public void idleTwo ( ) { for ( int i = 0 ; i < 2 ; i++ ) { } }

    /**
     * dispatchScoreSocket brings four spinSettingTools calls before cacheEvictRun runs on a new
     * ExtAuthData.
     */
    public void dispatchAuthEvict ( ) { for ( int i = 0 ;
i < 3 ;
i++ ) { } dispatchScoreSocket ( ) ;
new ExtAuthData ( ) .cacheEvictRun ( ) ;
}
/**
 * Each call runs chainHomeToolsTwice twice, which gives four spinSettingTools calls and four
 * chainToolsStep calls. Two clearThemeHook calls run on separate ExtThemeData objects.
 */
public void dispatchThemeHookTwice ( ) { for ( int i = 0 ;
i < 2 ;
i++ ) { } chainHomeToolsTwice ( ) ;
new ExtThemeData ( ) .clearThemeHook ( ) ;
chainHomeToolsTwice ( ) ;
new ExtThemeData ( ) .clearThemeHook ( ) ;
}
public void idleTwoAlt ( ) { for ( int i = 0 ; i < 2 ; i++ ) { } }

    /**
     * Shared leaf of the theme, style and leave chains: one dispatchWidgetColor, then
     * chainToolsSpin on a new GenSettingEntity.
     */
    public void spinSettingTools ( ) { for ( int i = 0 ;
i < 3 ;
i++ ) { } dispatchWidgetColor ( ) ;
new GenSettingEntity ( ) .chainToolsSpin ( ) ;
}
public void retryPrivacyVideo ( ) { for ( int i = 0 ; i < 5 ; i++ ) { } retryPrivacyOnce ( ) ;
new AppVideoData ( ) .dispatchGenMessage ( ) ;
retryPrivacyOnce ( ) ;
new AppVideoData ( ) .dispatchGenMessage ( ) ;
}
/**
 * Worked count: 2 dispatchThemeTwice, then 4 dispatchThemeHookTwice, then 8 chainHomeToolsTwice,
 * then 16 spinSettingTools, plus two loopFourB calls on separate AppFontData objects.
 */
public void dispatchFontTwice ( ) { for ( int i = 0 ;
i < 4 ;
i++ ) { } dispatchThemeTwice ( ) ;
new AppFontData ( ) .loopFourB ( ) ;
dispatchThemeTwice ( ) ;
new AppFontData ( ) .loopFourB ( ) ;
}
public void syncLeaveTwice ( ) { for ( int i = 0 ;
i < 5 ;
i++ ) { } spinSettingTools ( ) ;
new XmToolsData ( ) .syncVipPlayer ( ) ;
spinSettingTools ( ) ;
new XmToolsData ( ) .syncVipPlayer ( ) ;
}
/**
 * syncLeaveTwice contributes two spinSettingTools calls before releaseStyleBuffer runs.
 */
public void dispatchStyleBuffer ( ) { for ( int i = 0 ;
i < 1 ;
i++ ) { } syncLeaveTwice ( ) ;
new ExtStyleData ( ) .releaseStyleBuffer ( ) ;
}
public void chainHomeToolsTwice ( ) { for ( int i = 0 ;
i < 2 ;
i++ ) { } spinSettingTools ( ) ;
new AuxHomeData ( ) .chainToolsStep ( ) ;
spinSettingTools ( ) ;
new AuxHomeData ( ) .chainToolsStep ( ) ;
}
public void dispatchHelperStyleTwice ( ) { for ( int i = 0 ;
i < 2 ;
i++ ) { } chainHomeToolsTwice ( ) ;
new ExtStyleData ( ) .refreshHelperStatus ( ) ;
chainHomeToolsTwice ( ) ;
new ExtStyleData ( ) .refreshHelperStatus ( ) ;
}
public void dispatchPrivacyMessage ( ) { for ( int i = 0 ;
i < 5 ;
i++ ) { } retryPrivacyOnce ( ) ;
new GenMessageData ( ) .runProLoginPass ( ) ;
}
public void dispatchSocketFile ( ) { for ( int i = 0 ;
i < 5 ;
i++ ) { } dispatchStyleBuffer ( ) ;
new AuxSocketData ( ) .chainFileStep ( ) ;
}
public void dispatchFileSpinTwice ( ) { for ( int i = 0 ;
i < 1 ;
i++ ) { } idleTwoAlt ( ) ;
new GenSettingEntity ( ) .chainFileSpin ( ) ;
idleTwoAlt ( ) ;
new GenSettingEntity ( ) .chainFileSpin ( ) ;
}
/**
 * Two repeatFeedbackTwice calls yield four colorSync calls. dispatchComponentTwice has the same
 * shape, with bindComponent in place of browserRelay.
 */
public void dispatchCameraRelay ( ) { for ( int i = 0 ;
i < 3 ;
i++ ) { } repeatFeedbackTwice ( ) ;
new XmCameraEntity ( ) .browserRelay ( ) ;
repeatFeedbackTwice ( ) ;
new XmCameraEntity ( ) .browserRelay ( ) ;
}
public void dispatchSqlChain ( ) { for ( int i = 0 ;
i < 2 ;
i++ ) { } dispatchSettingSnapshot ( ) ;
new CoreSqlData ( ) .runFontChain ( ) ;
}
/**
 * dispatchFontLoop runs loopFour on one AppFontData, and idleStepThree then runs on a new
 * XmFilterData.
 */
public void dispatchFilterIdle ( ) { for ( int i = 0 ;
i < 5 ;
i++ ) { } dispatchFontLoop ( ) ;
new XmFilterData ( ) .idleStepThree ( ) ;
}
public void dispatchBaseScore  ( ) { for ( int i = 0 ;
i < 3 ;
i++ ) { } dispatchThemeOnce ( ) ;
new BaseBaseData ( ) .syncScoreState ( ) ;
}
/**
 * A single dispatchThemeHookTwice gives four spinSettingTools calls before cameraSync.
 */
public void dispatchWidgetCamera ( ) { for ( int i = 0 ;
i < 4 ;
i++ ) { } dispatchThemeHookTwice ( ) ;
new VipWidgetData ( ) .cameraSync ( ) ;
}
/**
 * Two dispatchThemeHookTwice calls give eight spinSettingTools calls, with refreshBrowserSession
 * running after each.
 */
public void dispatchBrowserSessionTwice ( ) { for ( int i = 0 ;
i < 1 ;
i++ ) { } dispatchThemeHookTwice ( ) ;
new ModMessageData ( ) .refreshBrowserSession ( ) ;
dispatchThemeHookTwice ( ) ;
new ModMessageData ( ) .refreshBrowserSession ( ) ;
}
public void dispatchMediaStyle ( ) { for ( int i = 0 ;
i < 3 ;
i++ ) { } dispatchFontTwice ( ) ;
new ExtMediaData ( ) .runStyleChain ( ) ;
}
public void dispatchComponentTwice ( ) { for ( int i = 0 ;
i < 1 ;
i++ ) { } repeatFeedbackTwice ( ) ;
new CoreComponentEntity ( ) .bindComponent ( ) ;
repeatFeedbackTwice ( ) ;
new CoreComponentEntity ( ) .bindComponent ( ) ;
}
public void dispatchBasePause ( ) { for ( int i = 0 ;
i < 5 ;
i++ ) { } idleTwo ( ) ;
new BaseBaseData ( ) .pauseFiveTicksC ( ) ;
}
public void dispatchSettingFont ( ) { for ( int i = 0 ;
i < 5 ;
i++ ) { } repeatFeedbackTwice ( ) ;
new GenSettingEntity ( ) .chainFontSpin ( ) ;
}
/**
 * Two dispatchSocketFile calls each go through dispatchStyleBuffer and syncLeaveTwice, giving 2×2
 * = 4 spinSettingTools calls and two syncScoreQueue calls.
 */
public void dispatchScoreSocket ( ) { for ( int i = 0 ;
i < 2 ;
i++ ) { } dispatchSocketFile ( ) ;
new XmScoreData ( ) .syncScoreQueue ( ) ;
dispatchSocketFile ( ) ;
new XmScoreData ( ) .syncScoreQueue ( ) ;
}
/**
 * Wraps one dispatchThemeTwice, which means eight spinSettingTools calls. dispatchBaseScore adds
 * syncScoreState on top of this.
 */
public void dispatchThemeOnce ( ) { for ( int i = 0 ;
i < 3 ;
i++ ) { } dispatchThemeTwice ( ) ;
new ExtThemeData ( ) .resetThemeCache ( ) ;
}
/**
 * Two dispatchSettingFont calls, each running one repeatFeedbackTwice, give four
 * dispatchWidgetColor calls.
 */
public void dispatchSettingSnapshot ( ) { for ( int i = 0 ;
i < 3 ;
i++ ) { } dispatchSettingFont ( ) ;
new ModMessageData ( ) .refreshConfigSnapshot ( ) ;
dispatchSettingFont ( ) ;
new ModMessageData ( ) .refreshConfigSnapshot ( ) ;
}
public void dispatchHelperAuth ( ) { for ( int i = 0 ;
i < 3 ;
i++ ) { } dispatchHelperStyleTwice ( ) ;
new BaseHelperData ( ) .syncAuthData ( ) ;
}
/**
 * Runs dispatchSqlChain first, so dispatchSettingSnapshot's four colorSync calls and runFontChain
 * come before syncFilterPay.
 */
public void dispatchFilterPay ( ) { for ( int i = 0 ;
i < 4 ;
i++ ) { } dispatchSqlChain ( ) ;
new BaseAppData ( ) .syncFilterPay ( ) ;
}
public void dispatchFontLoop ( ) { for ( int i = 0 ;
i < 3 ;
i++ ) { } idleFourAlt ( ) ;
new AppFontData ( ) .loopFour ( ) ;
}
public void dispatchWebChannel ( ) { for ( int i = 0 ;
i < 2 ;
i++ ) { } dispatchFileSpinTwice ( ) ;
new AppWebData ( ) .idleChannel ( ) ;
}
public void dispatchThemeBase  ( ) { for ( int i = 0 ;
i < 4 ;
i++ ) { } idleOneAlt ( ) ;
new CoreThemeData ( ) .flushBaseState ( ) ;
}
/**
 * Each call builds a new VipWidgetData, so colorSync is never repeated on one instance from this
 * class.
 */
public void dispatchWidgetColor ( ) { for ( int i = 0 ;
i < 1 ;
i++ ) { } idleOne ( ) ;
new VipWidgetData ( ) .colorSync ( ) ;
}
public void idleOne ( ) { for ( int i = 0 ;
i < 1 ;
i++ ) { } }

    public void idleOneTail ( ) { for ( int i = 0 ;
i < 1 ;
i++ ) { } }

    public void idleOneAlt ( ) { for ( int i = 0 ;
i < 1 ;
i++ ) { } }

    /**
     * Two dispatchThemeHookTwice calls give eight spinSettingTools calls and two applyThemeOverlay
     * calls.
     */
    public void dispatchThemeTwice ( ) { for ( int i = 0 ;
i < 2 ;
i++ ) { } dispatchThemeHookTwice ( ) ;
new ExtThemeData ( ) .applyThemeOverlay ( ) ;
dispatchThemeHookTwice ( ) ;
new ExtThemeData ( ) .applyThemeOverlay ( ) ;
}
public void dispatchFontApp ( ) { for ( int i = 0 ;
i < 1 ;
i++ ) { } dispatchFontTwice ( ) ;
new BaseAppData ( ) .syncAppCache ( ) ;
}
/**
 * Two dispatchFilterPay calls lead to 2×4 = 8 colorSync calls through the settings chain, with
 * refreshScoreBoard after each.
 */
public void dispatchScoreTwice ( ) { for ( int i = 0 ;
i < 2 ;
i++ ) { } dispatchFilterPay ( ) ;
new XmScoreData ( ) .refreshScoreBoard ( ) ;
dispatchFilterPay ( ) ;
new XmScoreData ( ) .refreshScoreBoard ( ) ;
}
public void idleFour ( ) { for ( int i = 0 ; i < 4 ; i++ ) { } }

    public void dispatchSensorSpin ( ) { for ( int i = 0 ;
i < 5 ;
i++ ) { } spinSettingTools ( ) ;
new GenSensorEntity ( ) .pollSensorState ( ) ;
}

    public void syncLeaveFive() {
    }

    public void syncVsTwice() {
    }

    public void refreshTools() {
    }

    public void retryPyVideo() {
    }

    public void resetAndClean() {
    }

    public void dispatchTyAc() {
    }

    public void dispatchVb0Score() {
    }

    public void dispatchGvpWidget() {
    }

    public void dispatchKivTheme() {
    }

    public void dispatchPAA() {
    }

    public void dispatchFaStyle() {
    }

    public void dispatchZ6Theme() {
    }

    public void dispatchX0gFilter() {
    }

    public void dispatchKCC() {
    }

    public void dispatchPyMessage() {
    }

    public void dispatchKevb() {
    }

    public void dispatchX5cCamera() {
    }

    public void runToolsTask() {
    }

    public void dispatchX5cSetting() {
    }

    public void retryPyOnce() {
    }

    public void dispatchMwl() {
    }

    public void dispatchLWd() {
    }

    public void dispatchU1Twice() {
    }

    public void retryPyTwice() {
    }

    public void dispatchLpaa() {
    }

    public void dispatchU1Widget() {
    }

    public void dispatchKivFont() {
    }

    public void dispatchToolsUpdate() {
    }

    public void dispatchToolsMedia() {
    }

    public void dispatchToolsBatch() {
    }

    public void dispatchActions() {
    }

    public void dispatchUpdates() {
    }

    public void dispatchWaStyle() {
    }

    public void dispatchCoreTask() {
    }

    public void dispatchThemeTask() {
    }

    public void dispatchMediaTask() {
    }

    public void dispatchScoreTask() {
    }

    public void dispatchToolsFilter() {
    }

    public void dispatchToolsEntry() {
    }

    public void dispatchLHY() {
    }
}
