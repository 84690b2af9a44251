/*
 * Groups no-argument methods that each run a chain of calls. A chain method may first run a helper
 * or another chain of this class, then builds a fresh instance of another entity and calls one
 * method on it. "Twice" and "Double" variants repeat that pair. Within this class the chains form
 * no cycle, but nested chains multiply, so one call can fan out widely.
 */
package com.fennevo.mobile.baselib.entity;

public class ProCacheEntity {
    /**
     * Twelve public mutable ints with fixed starting values; any holder of the object can change
     * them, and init leaves them as set.
     */
    public int thresholdAlpha  = 63;
    public int thresholdBeta  = 97;
    public int thresholdGamma  = 85;
    public int thresholdDelta  = 30;
    public int thresholdEpsilon  = 86;
    public int thresholdZeta  = 72;
    public int thresholdEta  = 29;
    public int thresholdTheta  = 70;
    public int thresholdIota  = 10;
    public int thresholdKappa  = 97;
    public int thresholdLambda  = 12;
    public int thresholdMu  = 98;

    public void init() {
    }

    public void idleWarmupA(){
        for(int i=0;i<3;i++){};
    }

    public void idleWarmupB(){
        for(int i=0;i<4;i++){};
    }

    public void chainMessageModule(){
        for(int i=0;i<4;i++){};
        idleWarmupA();
        new ModMessageData().refreshAuthTokenTwice();
    }

    public void chainWebAppData(){
        for(int i=0;i<1;i++){};
        idleWarmupA();
        new AppWebData().syncWidgetEntity();
    }

    public void chainLoginPro(){
        for(int i=0;i<2;i++){};
        chainWebAppData();
        new ProLoginEntity().pauseWarmup();
    }

    public void chainMessageSync(){
        for(int i=0;i<4;i++){};
        chainBaseBase();
        new AppMessageEntity().syncProLogin();
    }

    public void chainMessageCore(){
        for(int i=0;i<5;i++){};
        chainToolsDouble();
        new AppMessageEntity().refreshScoreBoard();
    }

    public void chainVideoData(){
        for(int i=0;i<2;i++){};
        chainUserData();
        new AppVideoData().idleFontTask();
    }

    /**
     * Fan-out example: each chainMessageCore runs chainToolsDouble once, which runs chainAuthTwice
     * twice, and each of those calls openBrowserStyle twice. One call here thus reaches
     * ExtAuthData.openBrowserStyle 8 times and CoreToolsData.runProToolsChain 4 times.
     */
    public void chainVideoTwice(){
        for(int i=0;i<1;i++){};
        chainMessageCore();
        new BaseVideoEntity().refreshVideoState();
        chainMessageCore();
        new BaseVideoEntity().refreshVideoState();
    }

    public void chainBaseBase(){
        for(int i=0;i<2;i++){};
        idleWarmupA();
        new BaseBaseData().syncPlayerScores();
    }

    public void chainUserData(){
        for(int i=0;i<2;i++){};
        idleWarmupA();
        new BaseUserData().bootBaseSync();
    }

    public void chainAuthSingle(){
        for(int i=0;i<5;i++){};
        chainUserData();
        new ExtAuthData().noopTimerA();
    }

    public void chainAuthTwice(){
        for(int i=0;i<1;i++){};
        idleWarmupA();
        new ExtAuthData().openBrowserStyle();
        idleWarmupA();
        new ExtAuthData().openBrowserStyle();
    }

    /**
     * Runs chainToolsDouble twice, so one call reaches openBrowserStyle 8 times and
     * runProToolsChain 4 times, plus toolsPayloadSync twice.
     */
    public void chainBrowserTwice(){
        for(int i=0;i<4;i++){};
        chainToolsDouble();
        new ExtBrowserData().toolsPayloadSync();
        chainToolsDouble();
        new ExtBrowserData().toolsPayloadSync();
    }

    public void chainToolsDouble(){
        for(int i=0;i<4;i++){};
        chainAuthTwice();
        new CoreToolsData().runProToolsChain();
        chainAuthTwice();
        new CoreToolsData().runProToolsChain();
    }

    public void chainSocketData(){
        for(int i=0;i<3;i++){};
        chainBaseBase();
        new AuxSocketData().chainVideoSync();
    }

    public void chainEditData(){
        for(int i=0;i<5;i++){};
        chainFontData();
        new GenEditData().refreshEditState();
    }

    public void chainFontData(){
        for(int i=0;i<5;i++){};
        chainWebAppData();
        new AppFontData().chainHelper();
    }

    /**
     * Each chainEditData goes through chainFontData, chainWebAppData and idleWarmupA, so one call
     * here runs that path twice and detailUpdate twice on separate ProLoginEntity objects.
     */
    public void chainLoginTwice(){
        for(int i=0;i<4;i++){};
        chainEditData();
        new ProLoginEntity().detailUpdate();
        chainEditData();
        new ProLoginEntity().detailUpdate();
    }

    /**
     * Through chainAuthSingle and chainUserData this reaches BaseUserData.bootBaseSync and
     * ExtAuthData.noopTimerA before syncSettingsTools.
     */
    public void chainToolsWrite(){
        for(int i=0;i<1;i++){};
        chainAuthSingle();
        new XmToolsData().syncSettingsTools();
    }

    public void chainToolsLookup(){
        for(int i=0;i<4;i++){};
        chainMessageCore();
        new XmToolsData().resetToolsFlags();
    }

    /**
     * Shares the chainAuthSingle path with chainToolsWrite and ends with AuxSqlData.syncTools.
     */
    public void chainSqlData(){
        for(int i=0;i<1;i++){};
        chainAuthSingle();
        new AuxSqlData().syncTools();
    }

}
