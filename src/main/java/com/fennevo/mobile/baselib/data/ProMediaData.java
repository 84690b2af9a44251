package com.fennevo.mobile.baselib.data;

/**
 * Each runIdle method runs an empty loop, so any effect comes from the calls after it. The "Then"
 * forms call one helper, then a method on a newly built object. The doubled forms repeat both the
 * helper and the object creation instead of reusing the first object.
 */
public class ProMediaData {
  public int slotLimit = 78;
  public int pageSpan = 82;
  public int retryBudget = 37;
  public int frameDelay = 71;
  public int bucketCount = 93;
  public int batchSize = 36;
  public int chunkLength = 79;
  public int queueDepth = 17;
  public int threadWeight = 66;
  public int tokenQuota = 77;
  public int cursorStep = 91;
  public int windowSpan = 19;
  public int pollInterval = 66;

  public void init() {
  }

  public void runIdleFourA() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
  }

  public void runIdleFourB() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
  }

  public void runIdleThreeThenSearch() {
    for (int i = 0; i < 3; i++) {
      // no-op
    }
    runIdleFiveThenResult();
    BaseSearchEntity obj = new BaseSearchEntity();
    obj.runProfileCycle();
  }

  /**
   * Called from the activity. One call makes 2 measureChildren calls through
   * runIdleFourThenWidget, then 1 refreshSearchIndex.
   */
  public void runIdleFiveThenSearch() {
    for (int i = 0; i < 5; i++) {
      // no-op
    }
    runIdleFourThenWidget();
    BaseSearchEntity obj = new BaseSearchEntity();
    obj.refreshSearchIndex();
  }

  public void runIdleOneThenImage() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
    runIdleFourThenWidget();
    XmImageData obj = new XmImageData();
    obj.decodeImage();
  }

  public void runIdleTwo() {
    for (int i = 0; i < 2; i++) {
      // no-op
    }
  }

  public void runIdleOneThenEdit() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
    runIdleThreeThenEditC();
    ModEditData obj = new ModEditData();
    obj.runBaseDataRound();
    runIdleThreeThenEditC();
    obj = new ModEditData();
    obj.runBaseDataRound();
  }

  /**
   * Called from the activity. Each runIdleOneThenBase goes through runIdleFiveThenResult, so this
   * one call makes 8 attachComponent, 4 prepareMediaData, 4 resultTextSync, 2 loadTokenMedia and 2
   * syncTeamEdits calls.
   */
  public void runIdleFiveThenProfile() {
    for (int i = 0; i < 5; i++) {
      // no-op
    }
    runIdleOneThenBase();
    ExtProfileData obj = new ExtProfileData();
    obj.syncTeamEdits();
    runIdleOneThenBase();
    obj = new ExtProfileData();
    obj.syncTeamEdits();
  }

  public void runIdleFourC() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
  }

  /**
   * Two runIdleFourThenTeam calls give 8 measureChildren, 4 retryChain and 2 applyConfigState
   * calls.
   */
  public void runIdleTwoThenSplash() {
    for (int i = 0; i < 2; i++) {
      // no-op
    }
    runIdleFourThenTeam();
    AuxSplashData obj = new AuxSplashData();
    obj.applyConfigState();
    runIdleFourThenTeam();
    obj = new AuxSplashData();
    obj.applyConfigState();
  }

  public void runIdleTwoThenOrder() {
    for (int i = 0; i < 2; i++) {
      // no-op
    }
    runIdleThreeThenImage();
    GenOrderEntity obj = new GenOrderEntity();
    obj.repeatTeamUpdate();
  }

  public void runIdleThreeThenEdit() {
    for (int i = 0; i < 3; i++) {
      // no-op
    }
    runIdleFiveThenSearch();
    ModEditData obj = new ModEditData();
    obj.runDeviceConfigRound();
  }

  /**
   * The two runIdleFiveThenSearch calls give 4 measureChildren and 2 refreshSearchIndex calls,
   * then 2 waitBriefly calls.
   */
  public void runIdleFiveThenCache() {
    for (int i = 0; i < 5; i++) {
      // no-op
    }
    runIdleFiveThenSearch();
    XmCacheEntity obj = new XmCacheEntity();
    obj.waitBriefly();
    runIdleFiveThenSearch();
    obj = new XmCacheEntity();
    obj.waitBriefly();
  }

  public void runIdleFourD() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
  }

  public void runIdleTwoThenTools() {
    for (int i = 0; i < 2; i++) {
      // no-op
    }
    runIdleThreeThenEditB();
    ExtToolsData obj = new ExtToolsData();
    obj.loadComponentCascade();
  }

  public void runIdleFiveB() {
    for (int i = 0; i < 5; i++) {
      // no-op
    }
  }

  public void runIdleOne() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
  }

  public void runIdleTwoThenData() {
    for (int i = 0; i < 2; i++) {
      // no-op
    }
    runIdleThreeThenEditC();
    BaseDataData obj = new BaseDataData();
    obj.runTeamChainA();
  }

  public void runIdleFourThenToken() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
    runIdleFourThenImage();
    ProTokenEntity obj = new ProTokenEntity();
    obj.syncModModel();
  }

  public void runIdleThreeThenDevice() {
    for (int i = 0; i < 3; i++) {
      // no-op
    }
    runIdleOneThenChat();
    GenDeviceData obj = new GenDeviceData();
    obj.retryOrderSync();
  }

  public void runIdleTwoThenDevice() {
    for (int i = 0; i < 2; i++) {
      // no-op
    }
    runIdleThreeThenEditB();
    GenDeviceData obj = new GenDeviceData();
    obj.runTeamCycle();
  }

  public void runIdleOneThenText() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
    runIdleThreeThenEditC();
    ModTextData obj = new ModTextData();
    obj.textCacheSync();
  }

  /**
   * Each call makes exactly 2 measureChildren calls, on two separate AuxWidgetEntity objects.
   */
  public void runIdleFourThenWidget() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
    runIdleFourB();
    AuxWidgetEntity obj = new AuxWidgetEntity();
    obj.measureChildren();
    runIdleFourB();
    obj = new AuxWidgetEntity();
    obj.measureChildren();
  }

  public void runIdleFiveThenSearchB() {
    for (int i = 0; i < 5; i++) {
      // no-op
    }
    runIdleThreeThenEdit();
    BaseSearchEntity obj = new BaseSearchEntity();
    obj.idleFiveTimes();
  }

  public void runIdleFourE() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
  }

  public void runIdleThreeThenEditB() {
    for (int i = 0; i < 3; i++) {
      // no-op
    }
    runIdleOneThenChat();
    XmEditEntity obj = new XmEditEntity();
    obj.commitEdit();
    runIdleOneThenChat();
    obj = new XmEditEntity();
    obj.commitEdit();
  }

  public void runIdleThreeB() {
    for (int i = 0; i < 3; i++) {
      // no-op
    }
  }

  /**
   * Each call makes 2 warmUpCycle calls and 2 scaleImage calls.
   */
  public void runIdleFourThenImage() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
    runIdleOneThenChat();
    XmImageData obj = new XmImageData();
    obj.scaleImage();
    runIdleOneThenChat();
    obj = new XmImageData();
    obj.scaleImage();
  }

  public void runIdleFiveThenCacheB() {
    for (int i = 0; i < 5; i++) {
      // no-op
    }
    runIdleTwoThenComponent();
    XmCacheEntity obj = new XmCacheEntity();
    obj.prepareMediaData();
  }

  public void runIdleFourThenSql() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
    runIdleOneThenEdit();
    VipSqlEntity obj = new VipSqlEntity();
    obj.runDataPair();
  }

  public void runIdleOneRecursive() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
    runIdleOne();
    BaseDataData obj = new BaseDataData();
    obj.runTeamChainA();
    runIdleOne();
    obj = new BaseDataData();
    obj.runTeamChainA();
  }

  public void runIdleOneThenSearch() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
    runIdleThreeThenSearchB();
    AppSearchEntity obj = new AppSearchEntity();
    obj.runTeamSearchTwice();
  }

  public void runIdleFiveC() {
    for (int i = 0; i < 5; i++) {
      // no-op
    }
  }

  public void runIdleOneThenChat() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
    runIdleOne();
    AppChatEntity obj = new AppChatEntity();
    obj.warmUpCycle();
  }

  public void runIdleOneThenBase() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
    runIdleFiveThenResult();
    AuxBaseEntity obj = new AuxBaseEntity();
    obj.loadTokenMedia();
  }

  /**
   * Each call makes 2 decodeImage, 4 measureChildren and 2 cacheImage calls.
   */
  public void runIdleThreeThenImage() {
    for (int i = 0; i < 3; i++) {
      // no-op
    }
    runIdleOneThenImage();
    XmImageData obj = new XmImageData();
    obj.cacheImage();
    runIdleOneThenImage();
    obj = new XmImageData();
    obj.cacheImage();
  }

  public void runIdleTwoThenEdit() {
    for (int i = 0; i < 2; i++) {
      // no-op
    }
    runIdleOneThenModEdit();
    ModEditData obj = new ModEditData();
    obj.runLocationRound();
  }

  /**
   * Each runIdleOneThenEntity brings the whole image and widget chain, so this call makes 8
   * decodeImage, 16 measureChildren and 2 loadContacts calls.
   */
  public void runIdleOneThenProfile() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
    runIdleOneThenEntity();
    VipContactData obj = new VipContactData();
    obj.loadContacts();
    runIdleOneThenEntity();
    obj = new VipContactData();
    obj.loadContacts();
  }

  public void runIdleTwoThenComponent() {
    for (int i = 0; i < 2; i++) {
      // no-op
    }
    runIdleThreeC();
    BaseComponentData obj = new BaseComponentData();
    obj.attachComponent();
    runIdleThreeC();
    obj = new BaseComponentData();
    obj.attachComponent();
  }

  public void runIdleOneThenModEdit() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
    runIdleOneThenProfile();
    ExtProfileData obj = new ExtProfileData();
    obj.loadProfile();
  }

  /**
   * Each call makes 4 measureChildren and 2 retryChain calls.
   */
  public void runIdleFourThenTeam() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
    runIdleFourThenWidget();
    ProTeamEntity obj = new ProTeamEntity();
    obj.retryChain();
    runIdleFourThenWidget();
    obj = new ProTeamEntity();
    obj.retryChain();
  }

  public void runIdleTwoThenTeam() {
    for (int i = 0; i < 2; i++) {
      // no-op
    }
    runIdleFourA();
    XmTeamData obj = new XmTeamData();
    obj.chainImageLoop();
  }

  /**
   * Called from the activity. Two runIdleThreeThenImage calls give 4 decodeImage, 8
   * measureChildren, 4 cacheImage and 2 spinTwice calls.
   */
  public void runIdleOneThenEntity() {
    for (int i = 0; i < 1; i++) {
      // no-op
    }
    runIdleThreeThenImage();
    VipEntityData obj = new VipEntityData();
    obj.spinTwice();
    runIdleThreeThenImage();
    obj = new VipEntityData();
    obj.spinTwice();
  }

  public void runIdleThreeC() {
    for (int i = 0; i < 3; i++) {
      // no-op
    }
  }

  /**
   * Each runIdleFiveThenCacheB brings 2 attachComponent calls. This gives 4 attachComponent, 2
   * prepareMediaData and 2 resultTextSync calls in all.
   */
  public void runIdleFiveThenResult() {
    for (int i = 0; i < 5; i++) {
      // no-op
    }
    runIdleFiveThenCacheB();
    ModResultData obj = new ModResultData();
    obj.resultTextSync();
    runIdleFiveThenCacheB();
    obj = new ModResultData();
    obj.resultTextSync();
  }

  /**
   * This reaches runIdleFourA and chainImageLoop once, then runNetworkLong once.
   */
  public void runIdleThreeThenSearchB() {
    for (int i = 0; i < 3; i++) {
      // no-op
    }
    runIdleTwoThenTeam();
    BaseSearchEntity obj = new BaseSearchEntity();
    obj.runNetworkLong();
  }

  public void runIdleThreeThenEditC() {
    for (int i = 0; i < 3; i++) {
      // no-op
    }
    runIdleOneThenEdit();
    BaseSearchEntity obj = new BaseSearchEntity();
    obj.runTextOnce();
  }

  public void runIdleFourThenModel() {
    for (int i = 0; i < 4; i++) {
      // no-op
    }
    runIdleThreeThenSearchB();
    ModModelEntity obj = new ModModelEntity();
    obj.modelGuideSync();
    runIdleThreeThenSearchB();
    obj = new ModModelEntity();
    obj.modelGuideSync();
  }

  /**
   * Called from the activity. This runs one full runIdleThreeThenImage chain (2 decodeImage, 4
   * measureChildren, 2 cacheImage), then 1 refreshLoginImage.
   */
  public void runIdleThreeThenProfile() {
    for (int i = 0; i < 3; i++) {
      // no-op
    }
    runIdleThreeThenImage();
    ExtProfileData obj = new ExtProfileData();
    obj.refreshLoginImage();
  }

    public void runMediaSync() {
    }

    public void pumpMediaTokens() {
    }

    public void refreshMediaSearch() {
    }

    public void runProMediaSync() {
    }

    public void runMediaCache() {
    }

    public void prepareMedia() {
    }

    public void runMediaCycle() {
    }

    public void runMediaStep() {
    }

    public void mediaRepeatPass() {
    }

    public void mediaLoopPass() {
    }

    public void refreshMediaState() {
    }
}
