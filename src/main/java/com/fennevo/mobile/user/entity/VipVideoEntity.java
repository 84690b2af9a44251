/*
 * Holds a set of stage methods that each spin an empty counted loop, which leaves no state behind,
 * and then call other stages and a method on a freshly built helper object. Within this class the
 * stage calls form a tree with no cycle. Each chain ends at a stage whose only body is an empty
 * loop: C, H, W, Ac, Ae, Af, Ag, Ah or Aj. Because every helper object is created inside the call
 * that uses it, no state is kept between calls. The empty-bodied methods that follow the stages
 * have no effect, so they can be called in any order.
 */
package com.fennevo.mobile.user.entity;

/** 由空循环和链式调用组成的占位方法集合 */
public class VipVideoEntity {
    public int slot1 = 1;
    public int slot2 = 74;
    public int slot3 = 19;
    public int slot4 = 93;
    public int slot5 = 74;
    public int slot6 = 77;
    public int slot7 = 73;
    public int slot8 = 71;
    public int slot9 = 52;
    public int slot10 = 77;
    public int slot11 = 45;
    public int slot12 = 60;
    public int slot13 = 74;
    public int slot14 = 63;

    /**
     * Runs leaf stage Ah, then builds a new ProCoreData for one refreshImageEntity call, so each
     * call gets its own instance.
     */
    public void runStageA() {
        for (int i = 0; i < 3; i++) {
        }
        runStageAh();
        new ProCoreData().refreshImageEntity();
    }

    public void runStageB() {
        for (int i = 0; i < 4; i++) {
        }
        runStageAc();
        new XmWebEntity().syncSettings();
    }

    public void runStageC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Repeats the same pair twice, so one call makes two separate VipSplashData instances and two
     * runSplashSync calls.
     */
    public void runStageD() {
        for (int i = 0; i < 4; i++) {
        }
        runStageAg();
        new VipSplashData().runSplashSync();
        runStageAg();
        new VipSplashData().runSplashSync();
    }

    /**
     * Runs stage B twice, and each B reaches XmWebEntity.syncSettings once, so one call here makes
     * two syncSettings and two refreshGenInfo calls.
     */
    public void runStageE() {
        for (int i = 0; i < 4; i++) {
        }
        runStageB();
        new ModReportEntity().refreshGenInfo();
        runStageB();
        new ModReportEntity().refreshGenInfo();
    }

    public void runStageF() {
        for (int i = 0; i < 4; i++) {
        }
        runStageA();
        new VipImageEntity().refreshLoginTwice();
        runStageA();
        new VipImageEntity().refreshLoginTwice();
    }

    public void runStageG() {
        for (int i = 0; i < 3; i++) {
        }
        runStageAf();
        new ProDeviceData().syncGlobalSql();
    }

    public void runStageH() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runStageI() {
        for (int i = 0; i < 3; i++) {
        }
        runStageJ();
        new CoreContactEntity().refreshFont();
    }

    /**
     * Calls stage S twice, and each S calls Ab twice, so one J triggers four Ab runs and four
     * ProCoreData.dispatchDeviceOrder calls.
     */
    public void runStageJ() {
        for (int i = 0; i < 2; i++) {
        }
        runStageS();
        new CoreSqlData().syncApiServer();
        runStageS();
        new CoreSqlData().syncApiServer();
    }

    public void runStageK() {
        for (int i = 0; i < 3; i++) {
        }
        runStageV();
        new AuxSettingData().emptyTask();
    }

    /**
     * Calls T twice; since each T reaches stage B four times, one L call leads to eight
     * XmWebEntity.syncSettings calls.
     */
    public void runStageL() {
        for (int i = 0; i < 5; i++) {
        }
        runStageT();
        new AuxSettingData().waitBriefly();
        runStageT();
        new AuxSettingData().waitBriefly();
    }

    /**
     * Goes through stage E once, so it inherits E's two runs of stage B before syncChatMessages.
     */
    public void runStageM() {
        for (int i = 0; i < 2; i++) {
        }
        runStageE();
        new ExtMessageEntity().syncChatMessages();
    }

    public void runStageN() {
        for (int i = 0; i < 4; i++) {
        }
        runStageY();
        new AppServerEntity().spinOneAgain();
    }

    public void runStageO() {
        for (int i = 0; i < 2; i++) {
        }
        runStageK();
        new AppApiEntity().runOrderChain();
    }

    public void runStageP() {
        for (int i = 0; i < 5; i++) {
        }
        runStageAb();
        new BaseResultData().runModuleCheck();
    }

    public void runStageQ() {
        for (int i = 0; i < 5; i++) {
        }
        runStageJ();
        new AuxCommonData().chainLocationData();
    }

    public void runStageR() {
        for (int i = 0; i < 1; i++) {
        }
        runStageK();
        new AppLocationEntity().invokeApiTwice();
        runStageK();
        new AppLocationEntity().invokeApiTwice();
    }

    /**
     * Each of the two Ab runs ends in leaf stage Af and one dispatchDeviceOrder, which gives two
     * dispatches per S.
     */
    public void runStageS() {
        for (int i = 0; i < 4; i++) {
        }
        runStageAb();
        new AppServerEntity().chainExtensionEntity();
        runStageAb();
        new AppServerEntity().chainExtensionEntity();
    }

    /**
     * Calls M twice; each M runs E once, and E runs B twice, so one T reaches stage B four times.
     */
    public void runStageT() {
        for (int i = 0; i < 1; i++) {
        }
        runStageM();
        new ExtMessageEntity().pauseMessagesB();
        runStageM();
        new ExtMessageEntity().pauseMessagesB();
    }

    public void runStageU() {
        for (int i = 0; i < 5; i++) {
        }
        runStageR();
        new ModOrderData().syncGenListTwice();
    }

    /**
     * Goes through Q and then J, so it inherits J's four Ab runs before idleTickI.
     */
    public void runStageV() {
        for (int i = 0; i < 4; i++) {
        }
        runStageQ();
        new ExtMessageEntity().idleTickI();
    }

    public void runStageW() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runStageX() {
        for (int i = 0; i < 1; i++) {
        }
        runStageY();
        new ModOrderData().refreshVipVideo();
    }

    public void runStageY() {
        for (int i = 0; i < 1; i++) {
        }
        runStageP();
        new ExtMessageEntity().syncOrderMessages();
    }

    public void runStageZ() {
        for (int i = 0; i < 5; i++) {
        }
        runStageAc();
        new AppApiEntity().runMainPair();
        runStageAc();
        new AppApiEntity().runMainPair();
    }

    public void runStageAa() {
        for (int i = 0; i < 2; i++) {
        }
        runStageC();
        new ModLoginData().loginSplashTwice();
    }

    /**
     * Shared endpoint for P and S: leaf Af, then one new ProCoreData for dispatchDeviceOrder.
     */
    public void runStageAb() {
        for (int i = 0; i < 5; i++) {
        }
        runStageAf();
        new ProCoreData().dispatchDeviceOrder();
    }

    /**
     * Empty body, so calling it sets up nothing, and the stages don't depend on it.
     */
    public void init() {
    }

    public void runStageAc() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runStageAd() {
        for (int i = 0; i < 3; i++) {
        }
        runStageD();
        new ModChartEntity().profileCheck();
    }

    public void runStageAe() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runStageAf() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runStageAg() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runStageAh() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Example of fan-out: two O calls each reach J through K, V and Q; each J gives four Ab runs,
     * so one Ai call makes eight dispatchDeviceOrder calls and two refreshAllCharts calls.
     */
    public void runStageAi() {
        for (int i = 0; i < 1; i++) {
        }
        runStageO();
        new ModChartEntity().refreshAllCharts();
        runStageO();
        new ModChartEntity().refreshAllCharts();
    }

    public void runStageAj() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * From here to the end of the class, every method has an empty body, so calling any of them
     * has no effect and needs no order.
     */
    public void prepareFilter() {
    }

    public void bindFilter() {
    }

    public void checkPrivacy() {
    }

    public void updatePrivacy() {
    }

    public void applyStatus() {
    }

    public void loadVideo() {
    }

    public void prepareVideo() {
    }

    public void syncVideo() {
    }

    public void refreshVideo() {
    }

    public void finishVideo() {
    }

    public void playVipVideo() {
    }

    public void refreshVipVideoStatus() {
    }

    public void loadVipVideoInfo() {
    }

    public void bindVipVideo() {
    }

    public void releaseVipVideo() {
    }

    public void refreshVideoEntity() {
    }

    public void syncVideoEntity() {
    }

    public void loadVideoState() {
    }

    public void refreshVideoState() {
    }

    public void syncVideoState() {
    }

    public void runVideoStep() {
    }

    public void runVideoPass() {
    }

    public void reloadVideo() {
    }

    public void syncVipVideo() {
    }

    public void startVideoSync() {
    }

    public void checkVideoState() {
    }

    public void loadVideoConfig() {
    }

    public void loadVideoCache() {
    }

    public void playVideoStage() {
    }

    public void pauseVideoStage() {
    }

    public void finishVideoStage() {
    }

    public void refreshVideoQueue() {
    }

    public void syncVideoCache() {
    }

    public void loadVideoFrames() {
    }

    public void updateVideoState() {
    }

    public void preparePay() {
    }

    public void loadScore() {
    }

    public void syncPayScore() {
    }

    public void refreshScore() {
    }

    public void finishPayScore() {
    }

    public void loadSqlList() {
    }

    public void attachSqlBase() {
    }

    public void syncSqlEntries() {
    }

    public void loadVideoEntity() {
    }

    public void playVideoPair() {
    }

    public void loadVideoList() {
    }

    public void refreshVideoCache() {
    }

    public void runVideoStage() {
    }

    public void idleVideoLoop() {
    }

    public void pollVideoState() {
    }

    public void fetchVideoMeta() {
    }

    public void stopVideoStream() {
    }

    /**
     * Like the methods above it, it has no body.
     */
    public void clearVideoCache() {
    }
}
