/*
 * Holds a set of integer settings with fixed starting values, plus methods that call deeper
 * helpers in this class and then one method on a newly built object of another class in the
 * package. Control runs downward through chains such as refreshLayout to prepareComponents to
 * loadImages to retryImage to idleTick. The chains end at methods whose only statement is a
 * counting loop with an empty body. Each outside call constructs its own instance, so no object
 * state carries from one step to the next. Many methods run their pair of calls twice, and nesting
 * multiplies this.
 */
package com.fennevo.mobile.user.entity;

public class AuxSettingData {
    public int widgetCount = 52;//52
    public int cacheLimit = 79;//79
    public int pageSize = 24;//24
    public int maxRetries = 5;//5
    public int fontSize = 27;//27
    public int loadDelayMs = 55;//55
    public int lineSpacing = 11;//11
    public int columnCount = 14;//14
    public int imageQuality = 66;//66
    public int badgeLimit = 57;//57
    public int tabIndex = 36;//36
    public int screenBrightness = 80;//80
    public int sortMode = 1;//1
    public int volumeLevel = 49;//49

    public void init() {
    }

    public void waitBriefly() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Goes through prepareComponents, then loadImages, then retryImage, so one call runs idleTick
     * twice before runPluginChain on a fresh AppApiEntity.
     */
    public void refreshLayout() {
        for (int i = 0; i < 2; i++) {
        }
        prepareComponents();
        new AppApiEntity().runPluginChain();
    }

    /**
     * The full refreshLayout chain runs before each ProCoreData poll, and the pair runs twice. One
     * call therefore gives four idleTick runs and two polls, each poll on its own new instance.
     */
    public void syncDevice() {
        for (int i = 0; i < 4; i++) {
        }
        refreshLayout();
        new ProCoreData().pollServerEntity();
        refreshLayout();
        new ProCoreData().pollServerEntity();
    }

    /**
     * Each refreshApi runs reloadProfile twice, so one call here reaches reloadProfile and
     * runDbLogin four times each and commonRefresh twice.
     */
    public void updateBadges() {
        for (int i = 0; i < 5; i++) {
        }
        refreshApi();
        new ModChartEntity().commonRefresh();
        refreshApi();
        new ModChartEntity().commonRefresh();
    }

    public void pauseTask() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadVipProfile() {
        for (int i = 0; i < 2; i++) {
        }
        delayTick();
        new VipModuleData().runChartMainSync();
    }

    public void openWebPage() {
        for (int i = 0; i < 5; i++) {
        }
        loadChatWeb();
        new XmWebEntity().syncExtensions();
    }

    public void startChat() {
        for (int i = 0; i < 4; i++) {
        }
        fetchServer();
        new ExtChatEntity().fetchVideoList();
    }

    /**
     * idleTick always runs before each chainDeviceTG, and the two chainDeviceTG calls go to two
     * separate AuxCommonData objects.
     */
    public void retryImage() {
        for (int i = 0; i < 4; i++) {
        }
        idleTick();
        new AuxCommonData().chainDeviceTG();
        idleTick();
        new AuxCommonData().chainDeviceTG();
    }

    /**
     * Descends loadChartData, then syncDatabase, then two loadDatabase calls, each reaching
     * fetchServer and fetchResult. It ends with idleProbe on a new BaseDeviceData, which only runs
     * its loop.
     */
    public void fetchCharts() {
        for (int i = 0; i < 5; i++) {
        }
        loadChartData();
        new BaseDeviceData().idleProbe();
    }

    public void prepareComponents() {
        for (int i = 0; i < 3; i++) {
        }
        loadImages();
        new ExtComponentData().syncCoreService();
    }

    public void idleTick() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadImages() {
        for (int i = 0; i < 1; i++) {
        }
        retryImage();
        new AuxImageEntity().refreshSettingAux();
    }

    /**
     * loginCheck passes through loadImages and retryImage, so the two loginCheck calls here give
     * four idleTick runs, with spinFiveAgain after each loginCheck.
     */
    public void scheduleOrders() {
        for (int i = 0; i < 2; i++) {
        }
        loginCheck();
        new AuxCommonData().spinFiveAgain();
        loginCheck();
        new AuxCommonData().spinFiveAgain();
    }

    public void submitOrders() {
        for (int i = 0; i < 4; i++) {
        }
        emptyTask();
        new ModOrderData().syncAppLocationTwice();
        emptyTask();
        new ModOrderData().syncAppLocationTwice();
    }

    public void fetchResult() {
        for (int i = 0; i < 5; i++) {
        }
        delayTick();
        new BaseResultData().runWidgetPass();
    }

    /**
     * Calling fetchCharts twice doubles its chain. That gives two syncDatabase calls, four
     * loadDatabase and fetchServer calls, and two splashLink calls, interleaved in that order.
     */
    public void flushCharts() {
        for (int i = 0; i < 2; i++) {
        }
        fetchCharts();
        new ModChartEntity().splashLink();
        fetchCharts();
        new ModChartEntity().splashLink();
    }

    public void openWeb() {
        for (int i = 0; i < 1; i++) {
        }
        openWebPage();
        new ModOrderData().refreshProDevice();
    }

    public void noopDelay() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadComponentWeb() {
        for (int i = 0; i < 2; i++) {
        }
        prepareComponents();
        new XmWebEntity().pauseChat();
    }

    public void warmLoop() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void buildLayout() {
        for (int i = 0; i < 3; i++) {
        }
        warmLoop();
        new CoreLayoutData().idleThree();
    }

    public void loadChartData() {
        for (int i = 0; i < 2; i++) {
        }
        syncDatabase();
        new ModChartEntity().loginSyncTwice();
    }

    /**
     * reloadProfile runs waitLoop and then loadFontEntity, and it always comes before each
     * runDbLogin.
     */
    public void refreshApi() {
        for (int i = 0; i < 5; i++) {
        }
        reloadProfile();
        new AppApiEntity().runDbLogin();
        reloadProfile();
        new AppApiEntity().runDbLogin();
    }

    public void reloadProfile() {
        for (int i = 0; i < 2; i++) {
        }
        waitLoop();
        new ProCoreData().loadFontEntity();
    }

    public void waitLoop() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reloadVip() {
        for (int i = 0; i < 5; i++) {
        }
        loadVipProfile();
        new VipModuleData().runHomeSync();
        loadVipProfile();
        new VipModuleData().runHomeSync();
    }

    /**
     * Works like flushCharts: two loadChartData calls reach syncDatabase twice and loadDatabase
     * four times, with refreshGeneralInfo after each loadChartData.
     */
    public void refreshHome() {
        for (int i = 0; i < 2; i++) {
        }
        loadChartData();
        new AuxHomeEntity().refreshGeneralInfo();
        loadChartData();
        new AuxHomeEntity().refreshGeneralInfo();
    }

    public void loginCheck() {
        for (int i = 0; i < 5; i++) {
        }
        loadImages();
        new ModLoginData().loginGenCheck();
    }

    public void initFonts() {
        for (int i = 0; i < 1; i++) {
        }
        waitBriefly();
        new CoreFontEntity().waitThree();
    }

    public void loadDatabase() {
        for (int i = 0; i < 3; i++) {
        }
        fetchServer();
        new BaseResultData().runFontChain();
    }

    public void fetchServer() {
        for (int i = 0; i < 2; i++) {
        }
        fetchResult();
        new AppServerEntity().chainExtensionEntity();
    }

    public void pollLoop() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadInfo() {
        for (int i = 0; i < 3; i++) {
        }
        pauseTask();
        new GenInfoData().refreshOrderModule();
    }

    /**
     * Each loadDatabase runs fetchServer, then fetchResult, then delayTick, before its
     * loadChartEntities call. With two rounds, that is two of each per call.
     */
    public void syncDatabase() {
        for (int i = 0; i < 4; i++) {
        }
        loadDatabase();
        new CoreDbData().loadChartEntities();
        loadDatabase();
        new CoreDbData().loadChartEntities();
    }

    /**
     * Part of the openWeb path: openWeb, openWebPage, loadChatWeb, startChat, fetchServer,
     * fetchResult. Outside calls fire innermost first, so runWidgetPass comes before
     * rebuildDeviceCache.
     */
    public void loadChatWeb() {
        for (int i = 0; i < 3; i++) {
        }
        startChat();
        new GenInfoData().rebuildDeviceCache();
    }

    public void delayTick() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void emptyTask() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applyAuxSettings() {
    }

    public void loadSettings() {
    }

    public void parseSettings() {
    }

    public void validateSettings() {
    }

    public void applySettings() {
    }

    public void saveSettings() {
    }

    public void resetSettings() {
    }

    public void applySettingEntry() {
    }

    public void readSettingEntry() {
    }

    public void syncSettingPair() {
    }
}
