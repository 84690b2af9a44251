/*
 * Builds call chains from its own helper methods and from single calls on new instances of other
 * classes in this package. Several "Double" methods run the same sub-chain twice, so the number of
 * calls multiplies with nesting. Within this class the calls form no cycle. The longest in-class
 * path runs from chainWebDouble through chainVideoSync, chainFileStep, chainBrowserStep,
 * chainSizeDouble, chainWidgetDouble and chainStatusStep to idleMediumWait. None of the methods
 * writes the eleven size fields, and every object created is local to one call.
 */
package com.fennevo.mobile.baselib.entity;

public class AuxSocketData {

    public int sizeOne = 17;
    public int sizeTwo = 38;
    public int sizeThree = 24;
    public int sizeFour = 81;
    public int sizeFive = 23;
    public int sizeSix = 89;
    public int sizeSeven = 39;
    public int sizeEight = 41;
    public int sizeNine = 79;
    public int sizeTen = 90;
    public int sizeEleven = 75;

    /**
     * Runs the whole chainWidgetDouble chain, which makes two notifySync and two styleSync calls,
     * before calling GenConfigData.loadFonts.
     */
    public void chainConfigStep() {
        for (int i = 0; i < 1; i++) {
        }
        chainWidgetDouble();
        GenConfigData autoDataWarehouse = new GenConfigData();
        autoDataWarehouse.loadFonts();
    }

    public void recurseBaseStep() {
        for (int i = 0; i < 1; i++) {
        }
        shortPause();
        BaseBaseData audienceDataManager = new BaseBaseData();
        audienceDataManager.syncPlayerScores();
    }

    public void chainCameraStep() {
        for (int i = 0; i < 5; i++) {
        }
        chainHelperSync();
        BaseCameraEntity periodDataManager = new BaseCameraEntity();
        periodDataManager.pauseOneTickCam();
    }

    /**
     * Runs chainColorDouble first, which makes eight chainMessageC, four pollComponent and two
     * renderFrame calls, and then calls syncStatusFlag once.
     */
    public void chainStatusSync() {
        for (int i = 0; i < 2; i++) {
        }
        chainColorDouble();
        AuxStatusEntity cfgDataManager = new AuxStatusEntity();
        cfgDataManager.syncStatusFlag();
    }

    /**
     * One call here yields two relayJuliet calls and two refreshAppCache calls through
     * chainAppDoubleSync, then one syncAppState.
     */
    public void chainAppSyncDouble() {
        for (int i = 0; i < 4; i++) {
        }
        chainAppDoubleSync();
        BaseAppData paymentDataManager = new BaseAppData();
        paymentDataManager.syncAppState();
    }

    /**
     * Runs chainAppSyncDouble twice, which gives four relayJuliet, four refreshAppCache and two
     * syncAppState calls. It also calls flushComponent on two separate CoreComponentEntity
     * instances.
     */
    public void chainComponentDouble() {
        for (int i = 0; i < 4; i++) {
        }
        chainAppSyncDouble();
        CoreComponentEntity poemDataManager = new CoreComponentEntity();
        poemDataManager.flushComponent();
        chainAppSyncDouble();
        new CoreComponentEntity().flushComponent();
    }

    /**
     * Each chainComponentSync makes four chainMessageC calls and two pollComponent calls. Running
     * it twice therefore gives eight and four, plus two renderFrame calls.
     */
    public void chainColorDouble() {
        for (int i = 0; i < 5; i++) {
        }
        chainComponentSync();
        GenColorEntity ratingEntity = new GenColorEntity();
        ratingEntity.renderFrame();
        chainComponentSync();
        new GenColorEntity().renderFrame();
    }

    public void chainFilterStep() {
        for (int i = 0; i < 5; i++) {
        }
        shortPause();
        XmFilterData commonDataManager = new XmFilterData();
        commonDataManager.runBaseVideoK4Pass();
    }

    public void chainBrowserStep() {
        for (int i = 0; i < 3; i++) {
        }
        chainSizeDouble();
        ExtBrowserData loginDataManager = new ExtBrowserData();
        loginDataManager.playerHelperSync();
    }

    public void chainStatusStep() {
        for (int i = 0; i < 1; i++) {
        }
        idleMediumWait();
        AuxStatusEntity cfgDataManager = new AuxStatusEntity();
        cfgDataManager.notifySync();
    }

    public void idleFourWait() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void shortPause() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Calls chainHelperSync twice, so relayJuliet runs twice. refreshAppCache also runs twice, on
     * two distinct BaseAppData objects.
     */
    public void chainAppDoubleSync() {
        for (int i = 0; i < 5; i++) {
        }
        chainHelperSync();
        BaseAppData paymentDataManager = new BaseAppData();
        paymentDataManager.refreshAppCache();
        chainHelperSync();
        new BaseAppData().refreshAppCache();
    }

    public void recurseAuthStep() {
        for (int i = 0; i < 4; i++) {
        }
        idleFourWait();
        ExtAuthData paymentDataManager = new ExtAuthData();
        paymentDataManager.editGenData();
    }

    /**
     * Follows the same pattern as chainComponentDouble, so four relayJuliet and four
     * refreshAppCache calls run, but ends with pollCameraState on two AppMessageEntity instances.
     */
    public void chainMessageDouble() {
        for (int i = 0; i < 1; i++) {
        }
        chainAppSyncDouble();
        AppMessageEntity svipDataManager = new AppMessageEntity();
        svipDataManager.pollCameraState();
        chainAppSyncDouble();
        new AppMessageEntity().pollCameraState();
    }

    public void chainVideoStep() {
        for (int i = 0; i < 4; i++) {
        }
        chainFilterStep();
        AppVideoData appDataManager = new AppVideoData();
        appDataManager.idleHold();
    }

    /**
     * Each chainVideoSync makes four notifySync, four styleSync, two refreshMediaSlots, and one
     * each of playerHelperSync, idleChunk and idlePulse. Running it twice doubles all of these,
     * and two syncThemeState calls follow.
     */
    public void chainWebDouble() {
        for (int i = 0; i < 5; i++) {
        }
        chainVideoSync();
        AppWebData shopDataManager = new AppWebData();
        shopDataManager.syncThemeState();
        chainVideoSync();
        new AppWebData().syncThemeState();
    }

    public void chainHelperStep() {
        for (int i = 0; i < 4; i++) {
        }
        chainVideoStep();
        BaseHelperData audioDataManager = new BaseHelperData();
        audioDataManager.refreshFilterRules();
    }

    /**
     * Runs chainFontDouble twice, giving four chainMessageC calls, plus two pollComponent calls on
     * separate instances.
     */
    public void chainComponentSync() {
        for (int i = 0; i < 1; i++) {
        }
        chainFontDouble();
        CoreComponentEntity poemDataManager = new CoreComponentEntity();
        poemDataManager.pollComponent();
        chainFontDouble();
        new CoreComponentEntity().pollComponent();
    }

    public void idleLongWait() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void chainFileStep() {
        for (int i = 0; i < 3; i++) {
        }
        chainBrowserStep();
        XmFileData paymentDataManager = new XmFileData();
        paymentDataManager.idleChunk();
    }

    public void init() {
    }

    public void chainMessageStep() {
        for (int i = 0; i < 2; i++) {
        }
        chainComponentDouble();
        AppMessageEntity svipDataManager = new AppMessageEntity();
        svipDataManager.dispatchVipTools();
    }

    /**
     * Runs chainFileStep, which passes through chainBrowserStep and chainSizeDouble, before
     * calling idlePulse on a new AppVideoData.
     */
    public void chainVideoSync() {
        for (int i = 0; i < 3; i++) {
        }
        chainFileStep();
        AppVideoData appDataManager = new AppVideoData();
        appDataManager.idlePulse();
    }

    /**
     * Each chainStatusStep makes one notifySync call, so this method makes two notifySync calls
     * and two styleSync calls.
     */
    public void chainWidgetDouble() {
        for (int i = 0; i < 2; i++) {
        }
        chainStatusStep();
        VipWidgetData toolCacheManager = new VipWidgetData();
        toolCacheManager.styleSync();
        chainStatusStep();
        new VipWidgetData().styleSync();
    }

    public void chainSyncPing() {
        for (int i = 0; i < 1; i++) {
        }
        chainLoginDouble();
        XmScoreData settingDataManager = new XmScoreData();
        settingDataManager.scoreSyncRun();
    }

    /**
     * Calls chainMessageC on two separate AppFontData instances, each call preceded by
     * idleShortWait.
     */
    public void chainFontDouble() {
        for (int i = 0; i < 4; i++) {
        }
        idleShortWait();
        AppFontData appDataManager = new AppFontData();
        appDataManager.chainMessageC();
        idleShortWait();
        new AppFontData().chainMessageC();
    }

    public void chainHelperSync() {
        for (int i = 0; i < 2; i++) {
        }
        idleShortWait();
        CoreHelperData imagesDataManager = new CoreHelperData();
        imagesDataManager.relayJuliet();
    }

    public void idleShortWait() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void chainMapStep() {
        for (int i = 0; i < 1; i++) {
        }
        chainWidgetDouble();
        ModMapEntity commonEntity = new ModMapEntity();
        commonEntity.idlePaddingH();
    }

    public void chainVideoIdle() {
        for (int i = 0; i < 5; i++) {
        }
        idleLongWait();
        BaseVideoEntity baseDataManager = new BaseVideoEntity();
        baseDataManager.idleTickG();
    }

    public void idleMediumWait() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Calls syncVipPlayer twice on separate BaseLoginEntity objects, with shortPause before each.
     * chainSyncPing uses this before scoreSyncRun.
     */
    public void chainLoginDouble() {
        for (int i = 0; i < 2; i++) {
        }
        shortPause();
        BaseLoginEntity playerEntity = new BaseLoginEntity();
        playerEntity.syncVipPlayer();
        shortPause();
        new BaseLoginEntity().syncVipPlayer();
    }

    /**
     * Runs chainWidgetDouble twice, which yields four notifySync and four styleSync calls, and
     * calls refreshMediaSlots on two ExtThemeData instances.
     */
    public void chainSizeDouble() {
        for (int i = 0; i < 5; i++) {
        }
        chainWidgetDouble();
        ExtThemeData globalDataWarehouse = new ExtThemeData();
        globalDataWarehouse.refreshMediaSlots();
        chainWidgetDouble();
        new ExtThemeData().refreshMediaSlots();
    }

    public void refreshSocketLink() {
    }

    public void syncSocketQueue() {
    }

    public void pollSocketState() {
    }

    public void flushSocketBuffer() {
    }

    public void resetSocketChannel() {
    }

    public void openSocket() {
    }

    public void configureSocket() {
    }

    public void sendSocketPing() {
    }

    public void readSocketReply() {
    }

    public void sortSocketQueue() {
    }

    public void closeSocket() {
    }

    public void chainSocketStep() {
    }

    public void syncSocketState() {
    }
}
