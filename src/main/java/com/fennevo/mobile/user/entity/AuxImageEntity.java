/*
 * Builds two separate call trees out of small methods. Each runs a short empty-bodied loop, calls
 * one or two methods of this class, and hands one step to a freshly created helper object that is
 * not kept. One tree bottoms out in fetchApiStatus and its idleApiStep leaf, reached for example
 * through updateVipImageData and syncAppApiState. The other bottoms out in noopImageStep, reached
 * through chainComponentData, refreshProDevice or resetSettingData. Within this class the calls
 * never loop back, and a call's cost doubles at each level that repeats its inner call twice.
 */
package com.fennevo.mobile.user.entity;

public class AuxImageEntity {

  public int imageWidth = 12;
  public int imageHeight = 71;
  public int quality = 50;
  public int borderSize = 14;
  public int opacityLevel = 95;
  public int cropRadius = 83;
  public int frameCount = 31;
  public int zoomLevel = 46;
  public int tintValue = 65;
  public int stride = 30;
  public int alphaThreshold = 25;
  public int gridSize = 89;

  /**
   * resetSettingData runs first, so its two AuxSettingData.syncDatabase calls precede the single
   * pauseThreeSecond on the new ModOrderData.
   */
  public void loadOrderData() {
    for (int i = 0; i < 5; i++) {}
    resetSettingData();
    ModOrderData modOrderDataInstance = new ModOrderData();
    modOrderDataInstance.pauseThreeSecond();
  }
  /**
   * Descends through loadModuleOrder and then refreshProDevice, giving two noopImageStep and two
   * idleTickEleven calls. Then pauseFour runs, and finally commonSyncTwice.
   */
  public void applyChartModule() {
    for (int i = 0; i < 3; i++) {}
    loadModuleOrder();
    ModChartEntity modChartEntityInstance = new ModChartEntity();
    modChartEntityInstance.commonSyncTwice();
  }
  public void refreshLocationInfo() {
    for (int i = 0; i < 3; i++) {}
    updateVipImageData();
    AppLocationEntity appLocationEntityInstance = new AppLocationEntity();
    appLocationEntityInstance.invokeSqlMultiple();
  }
  /**
   * Shared by refreshVipImageLayout and loadLoginAuth, and through them by the video and login
   * paths. Each call runs refreshCommonData, and therefore updateVipImageData with its two
   * fetchApiStatus passes, before idleTwo.
   */
  public void updateLayoutData() {
    for (int i = 0; i < 5; i++) {}
    refreshCommonData();
    CoreLayoutData coreLayoutDataInstance = new CoreLayoutData();
    coreLayoutDataInstance.idleTwo();
  }
  public void syncCoreDashboard() {
    for (int i = 0; i < 4; i++) {}
    refreshDeviceInfo();
    CoreMainData coreMainDataInstance = new CoreMainData();
    coreMainDataInstance.syncProCoreMain();
  }
  /**
   * Runs loadCoreMainInfo twice. Each run goes loadVideoInfo, refreshVipImageLayout,
   * updateLayoutData, refreshCommonData, updateVipImageData, so one call here reaches
   * fetchApiStatus four times.
   */
  public void loadLoginData() {
    for (int i = 0; i < 1; i++) {}
    loadCoreMainInfo();
    ModLoginData modLoginDataInstance = new ModLoginData();
    modLoginDataInstance.loginProfileCheck();
    loadCoreMainInfo();
    ModLoginData modLoginDataInstance2 = new ModLoginData();
    modLoginDataInstance2.loginProfileCheck();
  }
  /**
   * Two chainReportModule rounds each run syncContactData once, which alone fans out to 8
   * chainComponentData calls. One call here therefore reaches chainComponentData 16 times and
   * noopImageStep 32 times.
   */
  public void refreshContactChain() {
    for (int i = 0; i < 5; i++) {}
    chainReportModule();
    GenListData genListDataInstance = new GenListData();
    genListDataInstance.refreshModOrderStatus();
    chainReportModule();
    GenListData genListDataInstance2 = new GenListData();
    genListDataInstance2.refreshModOrderStatus();
  }
  /**
   * One prepareListSummary pass means two syncAppApiState runs, two fetchApiStatus runs and two
   * recurseLogin calls before idleWait.
   */
  public void refreshListSummary() {
    for (int i = 0; i < 5; i++) {}
    prepareListSummary();
    GenListData genListDataInstance = new GenListData();
    genListDataInstance.idleWait();
  }
  public void chainReportModule() {
    for (int i = 0; i < 2; i++) {}
    syncContactData();
    ModReportEntity modReportEntityInstance = new ModReportEntity();
    modReportEntityInstance.syncVipModule();
  }
  public void updateSettingData() {
    for (int i = 0; i < 4; i++) {}
    resetSettingData();
    AuxSettingData auxSettingDataInstance = new AuxSettingData();
    auxSettingDataInstance.loadComponentWeb();
  }
  public void loadPremiumModules() {
    for (int i = 0; i < 1; i++) {}
    refreshModuleSettings();
    VipModuleData vipModuleDataInstance = new VipModuleData();
    vipModuleDataInstance.runHomeDeviceSync();
  }
  /**
   * Alternates the empty noopImageStep with a new ProDeviceData's idleTickEleven, twice. The only
   * calls that leave this class are the two idleTickEleven calls.
   */
  public void refreshProDevice() {
    for (int i = 0; i < 5; i++) {}
    noopImageStep();
    ProDeviceData proDeviceDataInstance = new ProDeviceData();
    proDeviceDataInstance.idleTickEleven();
    noopImageStep();
    ProDeviceData proDeviceDataInstance2 = new ProDeviceData();
    proDeviceDataInstance2.idleTickEleven();
  }
  public void loadModuleOrder() {
    for (int i = 0; i < 2; i++) {}
    refreshProDevice();
    ModOrderData modOrderDataInstance = new ModOrderData();
    modOrderDataInstance.pauseFour();
  }
  /**
   * Makes two chainComponentData passes, each calling noopImageStep and refreshExtensionsComponent
   * twice, interleaved with two postExtChat calls. That is four refreshExtensionsComponent calls
   * per updateProDevice.
   */
  public void updateProDevice() {
    for (int i = 0; i < 1; i++) {}
    chainComponentData();
    ProDeviceData proDeviceDataInstance = new ProDeviceData();
    proDeviceDataInstance.postExtChat();
    chainComponentData();
    ProDeviceData proDeviceDataInstance2 = new ProDeviceData();
    proDeviceDataInstance2.postExtChat();
  }
  public void prepareListSummary() {
    for (int i = 0; i < 2; i++) {}
    syncAppApiState();
    AppApiEntity appApiEntityInstance = new AppApiEntity();
    appApiEntityInstance.recurseLogin();
    syncAppApiState();
    AppApiEntity appApiEntityInstance2 = new AppApiEntity();
    appApiEntityInstance2.recurseLogin();
  }
  /**
   * Shared by prepareListSummary and updateOrderAvail. One fetchApiStatus pass, meaning one
   * idleApiStep and one runMainPair, precedes chainDeviceData.
   */
  public void syncAppApiState() {
    for (int i = 0; i < 3; i++) {}
    fetchApiStatus();
    AuxCommonData auxCommonDataInstance = new AuxCommonData();
    auxCommonDataInstance.chainDeviceData();
  }
  public void chainComponentData() {
    for (int i = 0; i < 5; i++) {}
    noopImageStep();
    ExtComponentData extComponentDataInstance = new ExtComponentData();
    extComponentDataInstance.refreshExtensionsComponent();
    noopImageStep();
    ExtComponentData extComponentDataInstance2 = new ExtComponentData();
    extComponentDataInstance2.refreshExtensionsComponent();
  }
  public void updateOrderAvail() {
    for (int i = 0; i < 2; i++) {}
    syncAppApiState();
    ModOrderData modOrderDataInstance = new ModOrderData();
    modOrderDataInstance.syncApiEntityTwice();
  }
  /**
   * Leaf of the API-side tree. idleApiStep does nothing but loop, so each call's only outside
   * effect is runMainPair on a new AppApiEntity.
   */
  public void fetchApiStatus() {
    for (int i = 0; i < 4; i++) {}
    idleApiStep();
    AppApiEntity appApiEntityInstance = new AppApiEntity();
    appApiEntityInstance.runMainPair();
  }
  public void loadLoginAuth() {
    for (int i = 0; i < 3; i++) {}
    updateLayoutData();
    ModLoginData modLoginDataInstance = new ModLoginData();
    modLoginDataInstance.loginModuleTwice();
    updateLayoutData();
    ModLoginData modLoginDataInstance2 = new ModLoginData();
    modLoginDataInstance2.loginModuleTwice();
  }
  /**
   * Doubles at each level: two updateDeviceBase, four updateProDevice, eight chainComponentData,
   * sixteen noopImageStep and sixteen refreshExtensionsComponent calls per syncContactData, plus
   * the two pauseBrief calls here.
   */
  public void syncContactData() {
    for (int i = 0; i < 4; i++) {}
    updateDeviceBase();
    CoreContactEntity coreContactEntityInstance = new CoreContactEntity();
    coreContactEntityInstance.pauseBrief();
    updateDeviceBase();
    CoreContactEntity coreContactEntityInstance2 = new CoreContactEntity();
    coreContactEntityInstance2.pauseBrief();
  }
  public void pushExtChat() {
    for (int i = 0; i < 2; i++) {}
    refreshDeviceInfo();
    ExtChatEntity extChatEntityInstance = new ExtChatEntity();
    extChatEntityInstance.loadLocationChat();
    refreshDeviceInfo();
    ExtChatEntity extChatEntityInstance2 = new ExtChatEntity();
    extChatEntityInstance2.loadLocationChat();
  }
  /**
   * Has the deepest fan-out on the API side: two refreshSettingAux, four loadLoginData and eight
   * loadCoreMainInfo, hence eight updateVipImageData passes. In total that runs fetchApiStatus
   * sixteen times, alongside the two loadSplashInfo calls.
   */
  public void loadSplashSettings() {
    for (int i = 0; i < 3; i++) {}
    refreshSettingAux();
    ModSplashEntity modSplashEntityInstance = new ModSplashEntity();
    modSplashEntityInstance.loadSplashInfo();
    refreshSettingAux();
    ModSplashEntity modSplashEntityInstance2 = new ModSplashEntity();
    modSplashEntityInstance2.loadSplashInfo();
  }
  public void refreshCommonData() {
    for (int i = 0; i < 1; i++) {}
    updateVipImageData();
    AuxCommonData auxCommonDataInstance = new AuxCommonData();
    auxCommonDataInstance.chainLocationEntity();
  }
  public void updateVipImageData() {
    for (int i = 0; i < 5; i++) {}
    fetchApiStatus();
    VipImageEntity vipImageEntityInstance = new VipImageEntity();
    vipImageEntityInstance.spinFiveGenList();
    fetchApiStatus();
    VipImageEntity vipImageEntityInstance2 = new VipImageEntity();
    vipImageEntityInstance2.spinFiveGenList();
  }
  public void updateOrderStatus() {
    for (int i = 0; i < 2; i++) {}
    syncContactHistory();
    ModOrderData modOrderDataInstance = new ModOrderData();
    modOrderDataInstance.refreshAuxCommon();
  }
  public void resetSettingData() {
    for (int i = 0; i < 1; i++) {}
    noopImageStep();
    AuxSettingData auxSettingDataInstance = new AuxSettingData();
    auxSettingDataInstance.syncDatabase();
    noopImageStep();
    AuxSettingData auxSettingDataInstance2 = new AuxSettingData();
    auxSettingDataInstance2.syncDatabase();
  }
  public void loadCoreMainInfo() {
    for (int i = 0; i < 1; i++) {}
    loadVideoInfo();
    CoreMainData coreMainDataInstance = new CoreMainData();
    coreMainDataInstance.syncExtMessageMain();
  }
  public void syncContactHistory() {
    for (int i = 0; i < 1; i++) {}
    refreshContactChain();
    CoreContactEntity coreContactEntityInstance = new CoreContactEntity();
    coreContactEntityInstance.pauseLong();
  }
  /**
   * Two syncContactHistory rounds each run refreshContactChain once, so one call reaches
   * syncContactData four times and chainComponentData 32 times. loadPremiumModules and
   * syncModuleConfig each pay this cost once.
   */
  public void refreshModuleSettings() {
    for (int i = 0; i < 3; i++) {}
    syncContactHistory();
    CoreContactEntity coreContactEntityInstance = new CoreContactEntity();
    coreContactEntityInstance.refreshVip();
    syncContactHistory();
    CoreContactEntity coreContactEntityInstance2 = new CoreContactEntity();
    coreContactEntityInstance2.refreshVip();
  }
  /**
   * Goes through loadVideoInfo, so it reaches updateVipImageData and two fetchApiStatus calls
   * rather than the noopImageStep tree.
   */
  public void refreshDeviceInfo() {
    for (int i = 0; i < 5; i++) {}
    loadVideoInfo();
    ProDeviceData proDeviceDataInstance = new ProDeviceData();
    proDeviceDataInstance.verifyLoginState();
  }
  /**
   * Two refreshListSummary passes give four syncAppApiState runs and four recurseLogin calls in
   * total, interleaved with the two refreshVipVideoStatus calls.
   */
  public void loadVideoStatus() {
    for (int i = 0; i < 1; i++) {}
    refreshListSummary();
    VipVideoEntity vipVideoEntityInstance = new VipVideoEntity();
    vipVideoEntityInstance.refreshVipVideoStatus();
    refreshListSummary();
    VipVideoEntity vipVideoEntityInstance2 = new VipVideoEntity();
    vipVideoEntityInstance2.refreshVipVideoStatus();
  }
  public void syncModuleConfig() {
    for (int i = 0; i < 2; i++) {}
    refreshModuleSettings();
    VipModuleData vipModuleDataInstance = new VipModuleData();
    vipModuleDataInstance.runMainImageSync();
  }
  /**
   * Only a counted loop with no body. It is the common leaf of refreshProDevice,
   * chainComponentData and resetSettingData, and also the step AuxHomeEntity.refreshAuxImage
   * calls.
   */
  public void noopImageStep() {
    for (int i = 0; i < 3; i++) {}
  }
  public void init() {}
  /**
   * Within this class it is reached only through fetchApiStatus. Like noopImageStep, it is just a
   * three-step empty loop.
   */
  public void idleApiStep() {
    for (int i = 0; i < 3; i++) {}
  }
  public void syncContactLayout() {
    for (int i = 0; i < 2; i++) {}
    syncContactData();
    CoreLayoutData coreLayoutDataInstance = new CoreLayoutData();
    coreLayoutDataInstance.syncLayoutState();
  }
  public void syncServerData() {
    for (int i = 0; i < 5; i++) {}
    refreshVipImageLayout();
    AppServerEntity appServerEntityInstance = new AppServerEntity();
    appServerEntityInstance.syncServerState();
  }
  public void syncOrderMain() {
    for (int i = 0; i < 3; i++) {}
    updateOrderAvail();
    CoreMainData coreMainDataInstance = new CoreMainData();
    coreMainDataInstance.syncProCoreMain();
  }
  public void syncSplashVideo() {
    for (int i = 0; i < 5; i++) {}
    refreshCommonData();
    VipSplashData vipSplashDataInstance = new VipSplashData();
    vipSplashDataInstance.runVideoSync();
  }
  public void loadVideoInfo() {
    for (int i = 0; i < 1; i++) {}
    refreshVipImageLayout();
    VipVideoEntity vipVideoEntityInstance = new VipVideoEntity();
    vipVideoEntityInstance.loadVipVideoInfo();
  }
  public void idleFiveStep() {
    for (int i = 0; i < 5; i++) {}
  }
  public void refreshApiStatus() {
    for (int i = 0; i < 2; i++) {}
    fetchApiStatus();
    AppApiEntity appApiEntityInstance = new AppApiEntity();
    appApiEntityInstance.runApiStep();
  }
  public void updateDeviceBase() {
    for (int i = 0; i < 2; i++) {}
    updateProDevice();
    BaseDeviceData baseDeviceDataInstance = new BaseDeviceData();
    baseDeviceDataInstance.syncBaseDevice();
    updateProDevice();
    BaseDeviceData baseDeviceDataInstance2 = new BaseDeviceData();
    baseDeviceDataInstance2.syncBaseDevice();
  }
  public void idleFourStep() {
    for (int i = 0; i < 4; i++) {}
  }
  /**
   * Each of its two loadLoginData calls reaches fetchApiStatus four times, so one call here costs
   * eight fetchApiStatus runs plus two applyAuxSettings calls.
   */
  public void refreshSettingAux() {
    for (int i = 0; i < 1; i++) {}
    loadLoginData();
    AuxSettingData auxSettingDataInstance = new AuxSettingData();
    auxSettingDataInstance.applyAuxSettings();
    loadLoginData();
    AuxSettingData auxSettingDataInstance2 = new AuxSettingData();
    auxSettingDataInstance2.applyAuxSettings();
  }
  /**
   * Junction for loadVideoInfo and syncServerData: a single updateLayoutData pass, then
   * refreshVipImage on a new VipImageEntity.
   */
  public void refreshVipImageLayout() {
    for (int i = 0; i < 4; i++) {}
    updateLayoutData();
    VipImageEntity vipImageEntityInstance = new VipImageEntity();
    vipImageEntityInstance.refreshVipImage();
  }

    public void prepareImageCache() {
    }

    public void loadImageCache() {
    }

    public void trimImageCache() {
    }

    public void flushImageCache() {
    }

    public void prepareAuxData() {
    }

    public void idleLoop() {
    }

    public void idleStep() {
    }

    public void checkApiStatus() {
    }

    public void syncMainDashboard() {
    }

    public void loadSplashPremium() {
    }

    public void loadServerInfo() {
    }

    public void refreshImageState() {
    }
}
