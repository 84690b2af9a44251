/*
 * Drives a fixed cascade of calls. Each method with a body runs a short counted loop with an empty
 * body, then calls one or two other methods of this class, then creates a new instance of another
 * entity or data class to call one method on it, keeping no reference afterward. Within this class
 * the calls never loop back, and they bottom out in the empty init, which is reached only through
 * syncSplashState. No method returns a value, so the only effects come from the other classes'
 * methods and from how many times they run.
 */
package com.fennevo.mobile.user.entity;

public class AuxHomeEntity {

  public int scaleFactor = 6;
  public int hueShift = 61;
  public int maxRetries = 39;
  public int thumbnailSize = 29;
  public int spinnerCount = 33;
  public int columnCount = 54;
  public int version = 2;
  public int layoutPadding = 9;
  public int sessionTimeout = 57;
  public int batchSize = 11;
  public int cacheLimit = 57;
  public int loadDelay = 23;
  public int bufferSize = 71;
  public int retryDelay = 33;
  public int priority = 2;
  public int maxItems = 7;
  public int offsetValue = 35;

  /**
   * Runs the whole loadVipVideo chain before its own AppLocationEntity call, so one
   * refreshLocation triggers a full loadBaseResults pass, and with it four syncSplashState runs,
   * before invokeFontOnce.
   */
  public void refreshLocation() {
    for (int i = 0; i < 5; i++) {}
    loadVipVideo();
    AppLocationEntity appLocationEntityInstance = new AppLocationEntity();
    appLocationEntityInstance.invokeFontOnce();
  }
  public void syncSplashState() {
    for (int i = 0; i < 4; i++) {}
    init();
    ModSplashEntity modSplashEntityInstance = new ModSplashEntity();
    modSplashEntityInstance.refreshExtChat();
  }
  /**
   * Repeats the chainExtChat-then-BaseResultData pair twice. Because chainExtChat itself calls
   * syncSplashState twice, one call here yields four syncSplashState runs, four
   * ExtChatEntity.loadLocation calls and two runFontChain calls.
   */
  public void loadBaseResults() {
    for (int i = 0; i < 5; i++) {}
    chainExtChat();
    BaseResultData baseResultDataInstance = new BaseResultData();
    baseResultDataInstance.runFontChain();
    chainExtChat();
    BaseResultData baseResultDataInstance2 = new BaseResultData();
    baseResultDataInstance2.runFontChain();
  }
  public void updateVipImages() {
    for (int i = 0; i < 2; i++) {}
    refreshAuxImage();
    VipImageEntity vipImageEntityInstance = new VipImageEntity();
    vipImageEntityInstance.spinOneComponentRefresh();
    refreshAuxImage();
    VipImageEntity vipImageEntityInstance2 = new VipImageEntity();
    vipImageEntityInstance2.spinOneComponentRefresh();
  }
  /**
   * Each of its two rounds first calls syncSplashState, which reaches the empty init and one
   * ModSplashEntity.refreshExtChat, and then has a new ExtChatEntity load its location.
   */
  public void chainExtChat() {
    for (int i = 0; i < 2; i++) {}
    syncSplashState();
    ExtChatEntity extChatEntityInstance = new ExtChatEntity();
    extChatEntityInstance.loadLocation();
    syncSplashState();
    ExtChatEntity extChatEntityInstance2 = new ExtChatEntity();
    extChatEntityInstance2.loadLocation();
  }
  public void loadVipVideo() {
    for (int i = 0; i < 2; i++) {}
    loadBaseResults();
    VipVideoEntity vipVideoEntityInstance = new VipVideoEntity();
    vipVideoEntityInstance.playVipVideo();
  }
  public void init(){}
  /**
   * Counts multiply down the chain: two updateVipImages calls, each making two refreshAuxImage
   * calls, each running chainExtChat once. That gives 4 chainExtChat and 8 syncSplashState runs
   * per refreshGeneralInfo, plus the two refreshProCoreData calls here.
   */
  public void refreshGeneralInfo() {
    for (int i = 0; i < 4; i++) {}
    updateVipImages();
    GenInfoData genInfoDataInstance = new GenInfoData();
    genInfoDataInstance.refreshProCoreData();
    updateVipImages();
    GenInfoData genInfoDataInstance2 = new GenInfoData();
    genInfoDataInstance2.refreshProCoreData();
  }
  public void loadVipModules() {
    for (int i = 0; i < 5; i++) {}
    refreshGeneralInfo();
    VipModuleData vipModuleDataInstance = new VipModuleData();
    vipModuleDataInstance.pauseFive();
  }
  /**
   * Alternates refreshLocation and syncOrderLayoutMain twice, so one call runs loadBaseResults
   * twice and syncSplashState eight times in total.
   */
  public void syncCoreMain() {
    for (int i = 0; i < 3; i++) {}
    refreshLocation();
    CoreMainData coreMainDataInstance = new CoreMainData();
    coreMainDataInstance.syncOrderLayoutMain();
    refreshLocation();
    CoreMainData coreMainDataInstance2 = new CoreMainData();
    coreMainDataInstance2.syncOrderLayoutMain();
  }
  /**
   * AuxImageEntity.noopImageStep only runs an empty loop, so the real work of this method is its
   * single chainExtChat pass.
   */
  public void refreshAuxImage() {
    for (int i = 0; i < 1; i++) {}
    chainExtChat();
    AuxImageEntity auxImageEntityInstance = new AuxImageEntity();
    auxImageEntityInstance.noopImageStep();
  }

    public void loadHomeData() {
    }

    public void syncHomeData() {
    }

    public void refreshHomeCache() {
    }

    public void updateHomeState() {
    }

    public void saveHomeState() {
    }

    public void prepareHomeText() {
    }

    public void loadHome() {
    }

    public void parseHomeTerms() {
    }

    public void buildHomeLayout() {
    }

    public void saveHomeTerms() {
    }

    public void clearHomeCache() {
    }

    public void syncHomeChart() {
    }

    public void updateHomeComponents() {
    }

    public void refreshHome() {
    }
}
