/*
 * Holds chart-related integer settings and a set of methods that trace fixed call chains through
 * other classes of the package. Each method either counts through a short loop and returns, or
 * calls a local helper and then one method on a freshly created collaborator. The "Twice" and
 * similar methods repeat that pair, so call counts multiply as the chains nest. Within this class
 * no chain calls back into itself. Every chain ends in idleOnce, prepareOnce, idleFive or
 * loopFive, none of which calls anything further.
 */
package com.fennevo.mobile.user.entity;

public class ModChartEntity {
    /**
     * Public per-instance defaults that any holder of the object can overwrite. The methods in
     * this class never read them, so changing them does not alter which calls the chains make.
     */
    public int chartMarginTop = 74;
    public int chartMarginLeft = 80;
    public int markerSize = 37;
    public int axisLabelSize = 26;
    public int gridAlpha = 97;
    public int gridStroke = 29;
    public int lineWidth = 98;
    public int pointRadius = 92;
    public int pointSpacing = 21;
    public int seriesCount = 53;
    public int tickLength = 3;
    public int titleSize = 25;
    public int legendGap = 98;
    public int zoomLevel = 9;
    public int cornerRadius = 22;
    public int shadowDepth = 57;
    public int fillAlpha = 1;
    public int dashLength = 47;

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Reaches three collaborators in order: locationCheck runs deviceCheck, which calls
     * BaseDeviceData.idleProbe, then AppLocationEntity.invokeLayoutOnce, and finally
     * AuxImageEntity.idleStep. A new instance is created at each call site, so nothing held on
     * those instances carries over between calls.
     */
    public void refreshAllCharts() {
        for (int i = 0; i < 4; i++) {
        }
        locationCheck();
        new AuxImageEntity().idleStep();
    }

    /**
     * commonRefresh runs first each time, so imageRefresh and AuxCommonData.chainModuleEmj always
     * precede each AuxSettingData.loginCheck. One call gives two of each.
     */
    public void syncTwiceDevices() {
        for (int i = 0; i < 2; i++) {
        }
        commonRefresh();
        new AuxSettingData().loginCheck();
        commonRefresh();
        new AuxSettingData().loginCheck();
    }

    public void scanVideoPass() {
        for (int i = 0; i < 2; i++) {
        }
        imageRefresh();
        new VipVideoEntity().startVideoSync();
    }

    public void reloadSettingsTwice() {
        for (int i = 0; i < 2; i++) {
        }
        mainSyncOnce();
        new AuxCommonData().chainLocationTj();
        mainSyncOnce();
        new AuxCommonData().chainLocationTj();
    }

    public void buildExtension() {
        for (int i = 0; i < 3; i++) {
        }
        prepareOnce();
        new XmExtensionEntity().relayCoreLayout();
    }

    public void orderSyncTwice() {
        for (int i = 0; i < 4; i++) {
        }
        profileCheck();
        new ModOrderData().idleCycleFour();
        profileCheck();
        new ModOrderData().idleCycleFour();
    }

    public void init() {
    }

    /**
     * Shared by refreshAllCharts, videoCheck and loginSyncTwice. Any change here repeats once for
     * each path that reaches it.
     */
    public void locationCheck() {
        for (int i = 0; i < 4; i++) {
        }
        deviceCheck();
        new AppLocationEntity().invokeLayoutOnce();
    }

    public void videoCheck() {
        for (int i = 0; i < 3; i++) {
        }
        locationCheck();
        new VipVideoEntity().checkVideoState();
    }

    public void prepareOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadGenList() {
        for (int i = 0; i < 1; i++) {
        }
        splashCheck();
        new GenListData().reloadVipVideo();
    }

    /**
     * The counts multiply through the nesting. One call runs reloadSettingsTwice twice, and each
     * of those runs mainSyncOnce twice. That gives 4 mainSyncOnce calls, 4 chainLocationTj calls
     * and 2 chainPictureEntity calls, in interleaved order.
     */
    public void commonSyncTwice() {
        for (int i = 0; i < 1; i++) {
        }
        reloadSettingsTwice();
        new AuxCommonData().chainPictureEntity();
        reloadSettingsTwice();
        new AuxCommonData().chainPictureEntity();
    }

    public void splashCheck() {
        for (int i = 0; i < 1; i++) {
        }
        deviceCheck();
        new VipSplashData().runApiLoad();
    }

    public void commonRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        imageRefresh();
        new AuxCommonData().chainModuleEmj();
    }

    public void loginSyncTwice() {
        for (int i = 0; i < 3; i++) {
        }
        locationCheck();
        new ModLoginData().loginSqlCheck();
        locationCheck();
        new ModLoginData().loginSqlCheck();
    }

    public void recurseDevice() {
        for (int i = 0; i < 4; i++) {
        }
        prepareOnce();
        new BaseDeviceData().loadProfile();
        prepareOnce();
        new BaseDeviceData().loadProfile();
    }

    public void videoSyncOnce() {
        for (int i = 0; i < 3; i++) {
        }
        videoCheck();
        new ModOrderData().refreshOrderStatus();
    }

    public void imageSyncTwice() {
        for (int i = 0; i < 2; i++) {
        }
        genListPoll();
        new VipImageEntity().spinFourC();
        genListPoll();
        new VipImageEntity().spinFourC();
    }

    public void mainRun() {
        for (int i = 0; i < 5; i++) {
        }
        idleOnce();
        new CoreMainData().syncFontMain();
    }

    public void mainSyncOnce() {
        for (int i = 0; i < 4; i++) {
        }
        profileCheck();
        new CoreMainData().syncVipImageMain();
    }

    /**
     * Worked count for one call: imageOrder runs twice and calls videoSyncOnce twice each time.
     * That gives 4 videoSyncOnce, 4 checkVideoState, 4 refreshOrderStatus and 4 componentPairThree
     * calls, plus 2 verifyLoginState calls.
     */
    public void profileSyncTwice() {
        for (int i = 0; i < 3; i++) {
        }
        imageOrder();
        new ProDeviceData().verifyLoginState();
        imageOrder();
        new ProDeviceData().verifyLoginState();
    }

    public void recurseLayout() {
        for (int i = 0; i < 5; i++) {
        }
        idleFive();
        new CoreLayoutData().syncSqlPanel();
        idleFive();
        new CoreLayoutData().syncSqlPanel();
    }

    public void mainCommon() {
        for (int i = 0; i < 3; i++) {
        }
        mainSyncOnce();
        new AuxCommonData().chainListData();
    }

    public void splashOnce() {
        for (int i = 0; i < 1; i++) {
        }
        genListPoll();
        new VipSplashData().flushStage();
    }

    public void profileCheck() {
        for (int i = 0; i < 3; i++) {
        }
        prepareOnce();
        new ProDeviceData().emptyPass();
    }

    /**
     * Each videoSyncOnce walks videoCheck, then locationCheck, then deviceCheck before
     * ModOrderData.refreshOrderStatus. The deepest work happens before componentPairThree.
     */
    public void imageOrder() {
        for (int i = 0; i < 3; i++) {
        }
        videoSyncOnce();
        new VipImageEntity().componentPairThree();
        videoSyncOnce();
        new VipImageEntity().componentPairThree();
    }

    public void loopFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void genListPoll() {
        for (int i = 0; i < 2; i++) {
        }
        loopFive();
        new GenListData().idleCheck();
    }

    public void imageRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        idleOnce();
        new AuxImageEntity().loadModuleOrder();
    }

    public void deviceCheck() {
        for (int i = 0; i < 3; i++) {
        }
        prepareOnce();
        new BaseDeviceData().idleProbe();
    }

    public void splashLink() {
        for (int i = 0; i < 4; i++) {
        }
        buildExtension();
        new ModSplashEntity().refreshGenInfo();
    }

    public void imageRead() {
        for (int i = 0; i < 3; i++) {
        }
        splashLink();
        new AuxImageEntity().updateProDevice();
    }

    /**
     * imageRead runs splashLink, which runs buildExtension and then refreshGenInfo, before
     * updateProDevice. Doing this twice gives 2 relayCoreLayout and 2 syncVipImageLayout calls per
     * invocation.
     */
    public void layoutSyncTwice() {
        for (int i = 0; i < 2; i++) {
        }
        imageRead();
        new CoreLayoutData().syncVipImageLayout();
        imageRead();
        new CoreLayoutData().syncVipImageLayout();
    }

    public void updateChart() {
    }

    public void commonLoad() {
    }

    public void parseChart() {
    }

    public void drawChart() {
    }

    public void commonSyncOnce() {
    }

    public void clearChart() {
    }

    public void loopThreeTimes() {
    }

    public void initChartGuide() {
    }

    public void cacheChartGuide() {
    }

    public void finishChartGuide() {
    }

    public void refreshChart() {
    }
}
