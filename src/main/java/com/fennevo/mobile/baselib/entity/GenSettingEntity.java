/*
 * Holds nineteen public int fields with fixed start values, plus methods that chain calls into
 * other entity classes. Most methods run a counted loop with an empty body, call another method of
 * this class, then create a new instance of some other type and call one method on it. Some repeat
 * that pair twice. The chains nest, so one outer call fans out into many calls, each on a freshly
 * created object.
 */
package com.fennevo.mobile.baselib.entity;

public class GenSettingEntity {
    public int settingAlpha37 = 37;
    public int settingBeta75 = 75;
    public int settingGamma15 = 15;
    public int settingDelta52 = 52;
    public int settingEpsilon95 = 95;
    public int settingZeta24 = 24;
    public int settingEta98 = 98;
    public int settingTheta78 = 78;
    public int settingIota78 = 78;
    public int settingKappa46 = 46;
    public int settingLambda42 = 42;
    public int settingMu39 = 39;
    public int settingNu28 = 28;
    public int settingXi43 = 43;
    public int settingOmicron96 = 96;
    public int settingPi51 = 51;
    public int settingRho76 = 76;
    public int settingSigma31 = 31;
    public int settingTau32 = 32;

    public void spinFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Calls chainEditSpin twice, so one call leads to two GenEditData.editSpinStep calls and two
     * AppFontData.chainMessageB calls, each on a new object.
     */
    public void runFontPairs() {
        for (int i = 0; i < 5; i++) {
        }
        chainEditSpin();

        AppFontData obj = new AppFontData();
        obj.chainMessageB();

        chainEditSpin();

        AppFontData obj2 = new AppFontData();
        obj2.chainMessageB();
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Reached from chainBaseSpin; ends with syncLoginState on a new VipPlayerData.
     */
    public void chainPlayerSpin() {
        for (int i = 0; i < 1; i++) {
        }
        spinFour();

        VipPlayerData obj = new VipPlayerData();
        obj.syncLoginState();
    }

    public void chainAuthSpin() {
        for (int i = 0; i < 1; i++) {
        }
        chainEditSpin();

        ExtAuthData obj = new ExtAuthData();
        obj.fetchCacheEntry();
    }

    public void spinTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void chainEditSpin() {
        for (int i = 0; i < 5; i++) {
        }
        pulseOne();

        GenEditData obj = new GenEditData();
        obj.editSpinStep();
    }

    public void pulseFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Goes through chainFontSpin, then chainPlayerPairs, which runs chainFileSpin twice. One call
     * therefore makes two XmFileData.loginChunk, two VipPlayerData.applyStyles, one
     * AppFontData.loopFour and then one componentSync call.
     */
    public void chainFontSocket() {
        for (int i = 0; i < 5; i++) {
        }
        chainFontSpin();

        CoreComponentEntity obj = new CoreComponentEntity();
        obj.componentSync();
    }

    public void recurseTwice() {
        for (int i = 0; i < 2; i++) {
        }
        spinTwo();

        ExtAuthData obj = new ExtAuthData();
        obj.warmUpCache();

        spinTwo();

        ExtAuthData obj2 = new ExtAuthData();
        obj2.warmUpCache();
    }

    /**
     * Runs spinFive and then processProTools on a new VipWidgetData, and repeats that pair, giving
     * two processProTools calls per call.
     */
    public void recurseFive() {
        for (int i = 0; i < 5; i++) {
        }
        spinFive();

        VipWidgetData obj = new VipWidgetData();
        obj.processProTools();

        spinFive();

        VipWidgetData obj2 = new VipWidgetData();
        obj2.processProTools();
    }

    /**
     * recurseToolsFour runs twice here, and each run calls recurseFive twice. One call therefore
     * makes 8 processProTools, 4 dispatchZ6Theme and 2 dispatchMwl calls.
     */
    public void chainToolsSpin() {
        for (int i = 0; i < 2; i++) {
        }
        recurseToolsFour();

        VipToolsEntity obj = new VipToolsEntity();
        obj.dispatchMwl();

        recurseToolsFour();

        VipToolsEntity obj2 = new VipToolsEntity();
        obj2.dispatchMwl();
    }

    /**
     * Same shape as runFontPairs but goes through chainSocketSpin, so each half also calls
     * AuxSocketData.chainHelperSync.
     */
    public void runFontPairsLoop() {
        for (int i = 0; i < 5; i++) {
        }
        chainSocketSpin();

        AppFontData obj = new AppFontData();
        obj.chainMessageB();

        chainSocketSpin();

        AppFontData obj2 = new AppFontData();
        obj2.chainMessageB();
    }

    public void chainFontSpin() {
        for (int i = 0; i < 3; i++) {
        }
        chainPlayerPairs();

        AppFontData obj = new AppFontData();
        obj.loopFour();
    }

    public void pulseOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Two rounds of pulseFive, each followed by runThemeChainA on a fresh CoreSqlData, so
     * runThemeChainA is called twice.
     */
    public void chainSqlSpin() {
        for (int i = 0; i < 1; i++) {
        }
        pulseFive();

        CoreSqlData obj = new CoreSqlData();
        obj.runThemeChainA();

        pulseFive();

        CoreSqlData obj2 = new CoreSqlData();
        obj2.runThemeChainA();
    }

    public void pulseSpin() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * One call leads first to VipPlayerData.syncLoginState through chainPlayerSpin and then to
     * BaseBaseData.pauseFiveTicksC.
     */
    public void chainBaseSpin() {
        for (int i = 0; i < 4; i++) {
        }
        chainPlayerSpin();

        BaseBaseData obj = new BaseBaseData();
        obj.pauseFiveTicksC();
    }

    public void init() {
    }

    /**
     * Each recurseFive call makes two processProTools calls, so this method makes four of those
     * plus two dispatchZ6Theme calls.
     */
    public void recurseToolsFour() {
        for (int i = 0; i < 4; i++) {
        }
        recurseFive();

        VipToolsEntity obj = new VipToolsEntity();
        obj.dispatchZ6Theme();

        recurseFive();

        VipToolsEntity obj2 = new VipToolsEntity();
        obj2.dispatchZ6Theme();
    }

    public void chainFileSpin() {
        for (int i = 0; i < 3; i++) {
        }
        pulseOne();

        XmFileData obj = new XmFileData();
        obj.loginChunk();
    }

    /**
     * Ends with one runToolkitCycle call on a new ProPrivacyData after pulseSpin.
     */
    public void recurseProPrivacy() {
        for (int i = 0; i < 5; i++) {
        }
        pulseSpin();

        ProPrivacyData obj = new ProPrivacyData();
        obj.runToolkitCycle();
    }

    public void chainPlayerPairs() {
        for (int i = 0; i < 5; i++) {
        }
        chainFileSpin();

        VipPlayerData obj = new VipPlayerData();
        obj.applyStyles();

        chainFileSpin();

        VipPlayerData obj2 = new VipPlayerData();
        obj2.applyStyles();
    }

    /**
     * Only spinOne runs before chainHelperSync on a new AuxSocketData; runFontPairsLoop uses this
     * method twice.
     */
    public void chainSocketSpin() {
        for (int i = 0; i < 5; i++) {
        }
        spinOne();

        AuxSocketData obj = new AuxSocketData();
        obj.chainHelperSync();
    }

    public void applySetting() {
    }

    public void applySettings() {
    }

    public void syncSettingState() {
    }

    public void refreshGenSetting() {
    }

    public void loadGenSettingCache() {
    }
}
