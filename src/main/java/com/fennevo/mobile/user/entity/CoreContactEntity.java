/*
 * Offers a set of routines that call one another and call methods on newly created objects of
 * other classes, with every object discarded after its one call. No method reads or changes the
 * delay fields or keeps any state. The for loops have empty bodies, so the only effect of each
 * routine is the chain of calls it makes. init and the four contact methods at the end have empty
 * bodies.
 */
package com.fennevo.mobile.user.entity;

public class CoreContactEntity {

    public int delayAlpha = 84;
    public int delayBravo = 86;
    public int delayCharlie = 11;
    public int delayDelta = 26;
    public int delayEcho = 27;
    public int delayFoxtrot = 61;
    public int delayGolf = 83;
    public int delayHotel = 49;
    public int delayIndia = 58;
    public int delayJuliet = 20;
    public int delayKilo = 23;
    public int delayLima = 86;
    public int delayMike = 42;
    public int delayNovember = 86;
    public int delayOscar = 79;
    public int delayPapa = 94;
    public int delayQuebec = 34;
    public int delayRomeo = 22;

    public void init() {
    }

    /**
     * Runs the whole refreshComponent chain first, so one call reaches refreshMain twice before
     * syncAppApiState.
     */
    public void refreshFont() {
        for (int i = 0; i < 1; i++) {}
        refreshComponent();
        new CoreFontEntity().syncAppApiState();
    }

    public void refreshComponent() {
        for (int i = 0; i < 2; i++) {}
        refreshMain();
        new ExtComponentData().loadServerComponent();
        refreshMain();
        new ExtComponentData().loadServerComponent();
    }

    public void refreshMain() {
        for (int i = 0; i < 3; i++) {}
        pauseBrief();
        new CoreMainData().syncLoginResult();
    }

    public void refreshLoginSession() {
        for (int i = 0; i < 2; i++) {}
        pauseShort();
        new ModLoginData().loginInfoIdle();
        pauseShort();
        new ModLoginData().loginInfoIdle();
    }

    public void pauseShort() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Traced call: refreshFont, then refreshComponent, then refreshMain twice with
     * loadServerComponent twice, then syncAppApiState, and finally runPluginChain.
     */
    public void refreshApi() {
        for (int i = 0; i < 4; i++) {}
        refreshFont();
        new AppApiEntity().runPluginChain();
    }

    public void refreshLayoutBase() {
        for (int i = 0; i < 3; i++) {}
        pauseLong();
        new AuxImageEntity().idleLoop();
    }

    public void refreshLayout() {
        for (int i = 0; i < 3; i++) {}
        refreshLayoutBase();
        new CoreLayoutData().syncLoginLayout();
        refreshLayoutBase();
        new CoreLayoutData().syncLoginLayout();
    }

    public void refreshDevice() {
        for (int i = 0; i < 5; i++) {}
        pauseMedium();
        new ProDeviceData().checkLoginModule();
        pauseMedium();
        new ProDeviceData().checkLoginModule();
    }

    public void pauseMedium() {
        for (int i = 0; i < 5; i++) {}
    }

    public void refreshCommon() {
        for (int i = 0; i < 5; i++) {}
        refreshSplash();
        new AuxCommonData().chainApiEntityTwo();
    }

    public void refreshSplash() {
        for (int i = 0; i < 3; i++) {}
        pauseMedium();
        new ModSplashEntity().pauseTwo();
    }

    public void refreshVip() {
        for (int i = 0; i < 1; i++) {}
        pauseBrief();
        new VipModuleData().runServerSync();
    }

    /**
     * Shares the refreshFont chain with refreshApi, then calls runDbSync.
     */
    public void refreshVipMode() {
        for (int i = 0; i < 2; i++) {}
        refreshFont();
        new VipModuleData().runDbSync();
    }

    /**
     * refreshLayout runs twice, and each run calls refreshLayoutBase twice. One call therefore
     * makes four pauseLong and idleLoop calls, four syncLoginLayout calls and two loginModuleTwice
     * calls.
     */
    public void refreshLogin() {
        for (int i = 0; i < 4; i++) {}
        refreshLayout();
        new ModLoginData().loginModuleTwice();
        refreshLayout();
        new ModLoginData().loginModuleTwice();
    }

    public void pauseBrief() {
        for (int i = 0; i < 2; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncContact() {
    }

    public void syncContacts() {
    }

    public void loadContacts() {
    }

    public void saveContacts() {
    }
}
