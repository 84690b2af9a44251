/*
 * Builds chains of no-argument calls. Each chain method runs an empty counted loop, calls a method
 * of this class, and then calls a method on a newly built object of another class in this package;
 * some chains repeat that pair. The loop-only methods end every chain inside this class, and no
 * chain calls back into itself, so each top-level call finishes after a fixed number of steps. No
 * method here reads or writes the public int fields, and every outside object is built fresh for
 * one call, so calls share no state through this class.
 */
package com.fennevo.mobile.baselib.entity;

public class AppFontData {
    public int loadLimit = 6;
    public int retryCount = 55;
    public int timeoutMs = 46;

    public void warmupOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void warmupFour() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Calls chainWeb twice, and each chainWeb calls chainLogin twice, so one call makes four
     * ProLoginEntity.loginSync calls, four AppWebData.syncThemeState calls and two
     * XmFilterData.spinFourTimesTwo calls.
     */
    public void chainFilterLoop() {
        for (int i = 0; i < 5; i++) {}
        this.chainWeb();
        new XmFilterData().spinFourTimesTwo();
        this.chainWeb();
        new XmFilterData().spinFourTimesTwo();
    }

    /**
     * Gives two VipWidgetData.commonConfigSync calls through chainVipTwice, then one
     * GenColorEntity.refreshLayout call; chainConfig and chainExtTheme add one further call each
     * after this.
     */
    public void chainColorTheme() {
        for (int i = 0; i < 1; i++) {}
        this.chainVipTwice();
        new GenColorEntity().refreshLayout();
    }

    public void loopFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void chainConfig() {
        for (int i = 0; i < 3; i++) {}
        this.chainColorTheme();
        new GenConfigData().playMedia();
    }

    /**
     * The deepest chain here, running through chainStatusC into chainFilterLoop, so it carries all
     * four loginSync calls before it reaches syncVideoCache and baseDataSync; chainThemeB then
     * adds refreshThemeState.
     */
    public void chainTheme() {
        for (int i = 0; i < 2; i++) {}
        this.chainStatusC();
        new VipWidgetData().baseDataSync();
    }

    public void loopFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void chainMessage() {
        for (int i = 0; i < 4; i++) {}
        this.chainLogin();
        new GenMessageData().runCameraCascadePass();
    }

    public void chainPlayer() {
        for (int i = 0; i < 5; i++) {}
        this.loopFive();
        new AppPlayerData().reloadListEntity();
        this.loopFive();
        new AppPlayerData().reloadListEntity();
    }

    public void chainExtTheme() {
        for (int i = 0; i < 2; i++) {}
        this.chainColorTheme();
        new ExtThemeData().queryCoreHelper();
    }

    /**
     * One chainWeb gives two loginSync and two syncThemeState calls before AuxSqlData.loadThemes;
     * chainStatus reaches this through chainMessageC and then adds idleVipTools and
     * AuxStatusEntity.loginSync.
     */
    public void chainSql() {
        for (int i = 0; i < 1; i++) {}
        this.chainWeb();
        new AuxSqlData().loadThemes();
    }

    public void chainMessageAlt() {
        for (int i = 0; i < 1; i++) {}
        this.loopFourB();
        new AppMessageEntity().pollCameraState();
    }

    public void recurseSensor() {
        for (int i = 0; i < 2; i++) {}
        this.loopTwo();
        new GenSensorEntity().runMessageLinkPass();
        this.loopTwo();
        new GenSensorEntity().runMessageLinkPass();
    }

    public void loopThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void loopThreeB() {
        for (int i = 0; i < 3; i++) {}
    }

    public void chainVipWidget() {
        for (int i = 0; i < 5; i++) {}
        this.warmupFour();
        new VipWidgetData().messageEntitySync();
    }

    public void chainStatus() {
        for (int i = 0; i < 3; i++) {}
        this.chainMessageC();
        new AuxStatusEntity().loginSync();
    }

    public void chainStatusB() {
        for (int i = 0; i < 4; i++) {}
        this.loopThree();
        new AuxStatusEntity().checkPayment();
    }

    /**
     * The outside calls alternate, giving pollCameraState, refreshWidgetQueue, pollCameraState,
     * refreshWidgetQueue; chainCamera and chainAuth follow the same two-pass pattern.
     */
    public void chainVideo() {
        for (int i = 0; i < 2; i++) {}
        this.chainMessageAlt();
        new AppVideoData().refreshWidgetQueue();
        this.chainMessageAlt();
        new AppVideoData().refreshWidgetQueue();
    }

    public void chainWeb() {
        for (int i = 0; i < 3; i++) {}
        this.chainLogin();
        new AppWebData().syncThemeState();
        this.chainLogin();
        new AppWebData().syncThemeState();
    }

    /**
     * A base step for the chains above: loopFive does no outside work, so the only effect is one
     * ProLoginEntity.loginSync.
     */
    public void chainLogin() {
        for (int i = 0; i < 5; i++) {}
        this.loopFive();
        new ProLoginEntity().loginSync();
    }

    public void chainMessageB() {
        for (int i = 0; i < 3; i++) {}
        this.loopFour();
        new AppMessageEntity().dispatchMessageTask();
        this.loopFour();
        new AppMessageEntity().dispatchMessageTask();
    }

    public void loopTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void chainMessageC() {
        for (int i = 0; i < 1; i++) {}
        this.chainSql();
        new AppMessageEntity().idleVipTools();
    }

    public void loopTwoB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void chainVipTwice() {
        for (int i = 0; i < 2; i++) {}
        this.warmupFour();
        new VipWidgetData().commonConfigSync();
        this.warmupFour();
        new VipWidgetData().commonConfigSync();
    }

    public void init() {}

    public void chainSocket() {
        for (int i = 0; i < 4; i++) {}
        this.warmupOne();
        new AuxSocketData().chainMessageDouble();
        this.warmupOne();
        new AuxSocketData().chainMessageDouble();
    }

    public void chainCamera() {
        for (int i = 0; i < 1; i++) {}
        this.chainMessageAlt();
        new XmCameraEntity().fontRelay();
        this.chainMessageAlt();
        new XmCameraEntity().fontRelay();
    }

    public void chainAuth() {
        for (int i = 0; i < 3; i++) {}
        this.chainMessageAlt();
        new ExtAuthData().sendWebScore();
        this.chainMessageAlt();
        new ExtAuthData().sendWebScore();
    }

    /**
     * chainMessageB makes two dispatchMessageTask calls per run, so one call here makes four of
     * those and two BaseLoginEntity.syncAppMessage calls.
     */
    public void chainLoginB() {
        for (int i = 0; i < 2; i++) {}
        this.chainMessageB();
        new BaseLoginEntity().syncAppMessage();
        this.chainMessageB();
        new BaseLoginEntity().syncAppMessage();
    }

    public void chainThemeB() {
        for (int i = 0; i < 4; i++) {}
        this.chainTheme();
        new ExtThemeData().refreshThemeState();
    }

    public void chainFeedback() {
        for (int i = 0; i < 3; i++) {}
        this.recurseSensor();
        new XmFeedbackEntity().themeStep();
    }

    /**
     * Two chainVipTwice runs give four commonConfigSync calls in all, with a
     * refreshToolsProfileOnce call after each pair.
     */
    public void chainModMessage() {
        for (int i = 0; i < 1; i++) {}
        this.chainVipTwice();
        new ModMessageData().refreshToolsProfileOnce();
        this.chainVipTwice();
        new ModMessageData().refreshToolsProfileOnce();
    }

    public void chainTools() {
        for (int i = 0; i < 1; i++) {}
        this.chainHelper();
        new VipToolsEntity().syncLeaveFive();
    }

    /**
     * Each recurseSensor makes two runMessageLinkPass calls, so this makes four of them and two
     * idleIndia calls; chainTools then adds one syncLeaveFive.
     */
    public void chainHelper() {
        for (int i = 0; i < 2; i++) {}
        this.recurseSensor();
        new CoreHelperData().idleIndia();
        this.recurseSensor();
        new CoreHelperData().idleIndia();
    }

    public void chainStatusC() {
        for (int i = 0; i < 1; i++) {}
        this.chainFilterLoop();
        new AuxStatusEntity().syncVideoCache();
    }

    public void loopTwoC() {
        for (int i = 0; i < 2; i++) {}
    }

    public void loopFourB() {
        for (int i = 0; i < 4; i++) {}
    }

    public int batchSize = 35;
    public int maxRetries = 58;
    public int pollInterval = 55;
    public int bufferSize = 23;
    public int threadCount = 45;
    public int queueDepth = 7;
    public int chunkSize = 65;
    public int priority = 4;
    public int windowSize = 38;
    public int levelCode = 25;
    public int offsetValue = 44;
    public int sampleRate = 17;
    public int cacheSize = 83;
    public int flushInterval = 47;

    public void loadFontData() {
    }

    public void loadFontMetrics() {
    }

    public void applyFontScale() {
    }

    public void resolveFontFamily() {
    }

    public void refreshFontCache() {
    }

    public void syncFontStyle() {
    }

    public void resetFontState() {
    }

    public void flushFontQueue() {
    }

    public void chainFontStyle() {
    }

    public void applyFontStyle() {
    }

    public void loopTwice() {
    }

    public void applyFontStep() {
    }
}
