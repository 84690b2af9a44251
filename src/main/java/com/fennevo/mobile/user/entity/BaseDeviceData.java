/*
 * Holds device-related integers with fixed defaults and methods that chain into one another, each
 * followed by one call on a freshly built object of another class. Many paths bottom out in
 * refreshOrders, which runs idleProbe and then pauseOneAlt on a new ModOrderData. loadProfile and
 * showSplash both pass through it. Methods that repeat a local call plus an outside call double
 * the work below them, and nested repeats compound. No object state carries between steps, since
 * each outside call uses a new instance.
 */
package com.fennevo.mobile.user.entity;

public class BaseDeviceData {
    public int batteryLevel = 53;//53
    public int networkType = 34;//34
    public int screenWidth = 9;//9
    public int screenHeight = 80;//80
    public int dpiScale = 60;//60
    public int cpuCores = 38;//38
    public int memoryMb = 86;//86
    public int diskCacheMb = 84;//84
    public int osVersion = 23;//23
    public int retryLimit = 13;//13
    public int errorCode = 0;//0
    public int pollTimeout = 39;//39
    public int bufferLimit = 40;//40
    public int bufferSize = 37;//37

    public void init() {
    }

    public void syncVipRights() {
        for (int i = 0; i < 4; i++) {
        }
        pauseLoop();
        new VipModuleData().runLoginApiSync();
    }

    /**
     * Each loadVip reaches checkDevice, which reaches refreshOrders four times, so the two loadVip
     * calls here give eight refreshOrders runs.
     */
    public void sendVideoInfo() {
        for (int i = 0; i < 4; i++) {
        }
        loadVip();
        new VipVideoEntity().refreshVideoEntity();
        loadVip();
        new VipVideoEntity().refreshVideoEntity();
    }

    public void collectOrders() {
        for (int i = 0; i < 2; i++) {
        }
        idleWait();
        new ModOrderData().refreshCoreSqlEm();
    }

    /**
     * Each loadProfile runs refreshOrders once, so two rounds give two refreshOrders runs, with
     * refreshProCore following each loadProfile.
     */
    public void flushOrders() {
        for (int i = 0; i < 2; i++) {
        }
        loadProfile();
        new ModOrderData().refreshProCore();
        loadProfile();
        new ModOrderData().refreshProCore();
    }

    public void fetchModules() {
        for (int i = 0; i < 4; i++) {
        }
        loadProfile();
        new VipModuleData().runApiLocationSync();
    }

    /**
     * The fan-out compounds: two refreshVideo calls reach syncModules twice, loadPhotos, loadVip
     * and checkDevice four times each, showSplash eight times, and refreshOrders sixteen times.
     */
    public void checkLogin() {
        for (int i = 0; i < 1; i++) {
        }
        refreshVideo();
        new ModLoginData().loginSettingTwice();
        refreshVideo();
        new ModLoginData().loginSettingTwice();
    }

    public void loadProfile() {
        for (int i = 0; i < 3; i++) {
        }
        refreshOrders();
        new ProCoreData().fetchModuleData();
    }

    /**
     * Two showSplash calls, each running refreshOrders twice, give four refreshOrders runs and two
     * refreshVip calls on separate CoreContactEntity objects.
     */
    public void checkDevice() {
        for (int i = 0; i < 1; i++) {
        }
        showSplash();
        new CoreContactEntity().refreshVip();
        showSplash();
        new CoreContactEntity().refreshVip();
    }

    public void validateLogin() {
        for (int i = 0; i < 2; i++) {
        }
        loadCommonComponents();
        new ModLoginData().loginLayoutCheck();
    }

    /**
     * Also called from AuxSettingData.fetchCharts on a new instance, so it runs apart from any
     * object built here.
     */
    public void idleProbe() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Each loadPhotos reaches checkDevice through loadVip, so the two rounds give eight
     * refreshOrders runs before the second runMainSync.
     */
    public void syncModules() {
        for (int i = 0; i < 4; i++) {
        }
        loadPhotos();
        new VipModuleData().runMainSync();
        loadPhotos();
        new VipModuleData().runMainSync();
    }

    public void loadPhotos() {
        for (int i = 0; i < 4; i++) {
        }
        loadVip();
        new VipImageEntity().spinFiveGenList();
    }

    public void showSplash() {
        for (int i = 0; i < 5; i++) {
        }
        refreshOrders();
        new ModSplashEntity().showSplashEntity();
        refreshOrders();
        new ModSplashEntity().showSplashEntity();
    }

    public void loadVip() {
        for (int i = 0; i < 3; i++) {
        }
        checkDevice();
        new VipModuleData().runSplashImageSync();
    }

    /**
     * Last shared step of many chains here: idleProbe always runs before pauseOneAlt.
     */
    public void refreshOrders() {
        for (int i = 0; i < 4; i++) {
        }
        idleProbe();
        new ModOrderData().pauseOneAlt();
    }

    public void refreshVideo() {
        for (int i = 0; i < 2; i++) {
        }
        syncModules();
        new VipVideoEntity().syncVideoEntity();
    }

    public void loadCommon() {
        for (int i = 0; i < 4; i++) {
        }
        checkLogin();
        new AuxCommonData().chainDeviceKvh();
    }

    public void querySql() {
        for (int i = 0; i < 4; i++) {
        }
        checkDevice();
        new CoreSqlData().idleTickB();
    }

    /**
     * Outside calls fire innermost first: pauseOneAlt, then fetchModuleData, loadWeb,
     * loginLayoutCheck, and last invokePluginOnce.
     */
    public void locateDevice() {
        for (int i = 0; i < 4; i++) {
        }
        validateLogin();
        new AppLocationEntity().invokePluginOnce();
    }

    public void idleWait() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadCommonComponents() {
        for (int i = 0; i < 3; i++) {
        }
        loadProfile();
        new ExtComponentData().loadWeb();
    }

    public void syncBaseDevice() {
    }

    public void loadDevice() {
    }

    public void readDeviceInfo() {
    }

    public void saveDevice() {
    }

    public void syncDeviceState() {
    }
}
