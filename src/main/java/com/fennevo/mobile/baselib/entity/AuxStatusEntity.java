/*
 * A class with seventeen public int fields, whose fixed starting values no shown method reads.
 * Most methods spin an empty counted loop, then call a pause or idle method or another method
 * here, plus a method on a newly created object of another entity class. Apart from init and the
 * nine empty methods at the end, only the pause and idle methods call nothing else. Many methods
 * call their helper twice, so the work doubles at each such level.
 */
package com.fennevo.mobile.baselib.entity;

public class AuxStatusEntity {
    public int statusBase = 68;
    public int errorLimit = 10;
    public int retryCount = 3;
    public int heartbeatSec = 99;
    public int maxStates = 92;
    public int flagMask = 10;
    public int readyTimeout = 82;
    public int stepSize = 12;
    public int gateValue = 78;
    public int bufferDepth = 76;
    public int pollInterval = 77;
    public int codeLimit = 33;
    public int holdTime = 45;
    public int tierLevel = 68;
    public int widthHint = 60;
    public int spanCount = 49;
    public int ceilingValue = 97;

    public void init() {
    }

    /**
     * Reaches idleShort twice through syncEditData, which also calls syncEditFlags on two separate
     * GenEditData objects.
     */
    public void scoreSync() {
        for (int i = 0; i < 1; i++) {
        }

        syncEditData();
        new XmScoreData().pushScoreBatch();
    }

    public void loginCheck() {
        for (int i = 0; i < 5; i++) {
        }

        pauseShort();
        new BaseLoginEntity().refreshVipWidget();
        pauseShort();
        new BaseLoginEntity().refreshVipWidget();
    }

    public void checkPayment() {
        for (int i = 0; i < 1; i++) {
        }

        verifyPayment();
        new VipToolsEntity().syncLeaveTwice();
    }

    public void appDataSync() {
        for (int i = 0; i < 2; i++) {
        }

        pauseShort();
        new BaseAppData().syncVideoEntity();
    }

    public void playbackSync() {
        for (int i = 0; i < 3; i++) {
        }

        pauseLong();
        new AppPlayerData().refreshBaseApp();
        pauseLong();
        new AppPlayerData().refreshBaseApp();
    }

    public void syncEditData() {
        for (int i = 0; i < 1; i++) {
        }

        idleShort();
        new GenEditData().syncEditFlags();
        idleShort();
        new GenEditData().syncEditFlags();
    }

    /**
     * Two messageNotify calls, each reaching notifyRefresh and so reenterStatus twice, give four
     * reenterStatus runs and eight pauseMedium loops per notifySync.
     */
    public void notifySync() {
        for (int i = 0; i < 1; i++) {
        }

        messageNotify();
        new ModMessageData().refreshPlayerState();
        messageNotify();
        new ModMessageData().refreshPlayerState();
    }

    public void mapSync() {
        for (int i = 0; i < 3; i++) {
        }

        syncVideoMap();
        new ModMapEntity().relayMessageRelay();
    }

    public void verifyPayment() {
        for (int i = 0; i < 3; i++) {
        }

        notifySync();
        new XmPayEntity().clearSqlCache();
    }

    public void helperSync() {
        for (int i = 0; i < 4; i++) {
        }

        mapSync();
        new CoreHelperData().relayOrchard();
    }

    public void syncAuthRelay() {
        for (int i = 0; i < 1; i++) {
        }

        notifySync();
        new BaseLoginEntity().syncAuxSocket();
    }

    public void syncSettings() {
        for (int i = 0; i < 5; i++) {
        }

        messageCheck();
        new GenSettingEntity().spinFour();
    }

    public void syncVideoCache() {
        for (int i = 0; i < 4; i++) {
        }

        messageSync();
        new AppVideoData().refreshFileState();
        messageSync();
        new AppVideoData().refreshFileState();
    }

    public void messageRefresh() {
        for (int i = 0; i < 2; i++) {
        }

        pauseShort();
        new GenMessageData().runHelperPassTwice();
        pauseShort();
        new GenMessageData().runHelperPassTwice();
    }

    public void syncVideoMap() {
        for (int i = 0; i < 4; i++) {
        }

        syncMediaState();
        new BaseVideoEntity().refreshWidgetChain();
    }

    public void reenterStatus() {
        for (int i = 0; i < 5; i++) {
        }

        pauseMedium();
        new ExtStyleData().cleanAppData();
        pauseMedium();
        new ExtStyleData().cleanAppData();
    }

    public void statusSync() {
        for (int i = 0; i < 1; i++) {
        }

        messageSync();
        new XmStatusEntity().syncToolsStatus();
    }

    /**
     * Calls refreshCameraPair on a new AuxSqlData, which as traced in that class runs flushTools
     * four times.
     */
    public void sqlRefresh() {
        for (int i = 0; i < 2; i++) {
        }

        messageRefresh();
        new AuxSqlData().refreshCameraPair();
    }

    /**
     * Calls checkPayment twice, and each checkPayment reaches one notifySync through
     * verifyPayment, so one messageSync costs two notifySync chains, eight reenterStatus runs in
     * all.
     */
    public void messageSync() {
        for (int i = 0; i < 5; i++) {
        }

        checkPayment();
        new AppMessageEntity().notifyGenMessage();
        checkPayment();
        new AppMessageEntity().notifyGenMessage();
    }

    public void notifyRefresh() {
        for (int i = 0; i < 3; i++) {
        }

        reenterStatus();
        new AppMessageEntity().syncFontData();
        reenterStatus();
        new AppMessageEntity().syncFontData();
    }

    /**
     * Through syncVideoCache, which calls messageSync twice, one fontSync runs four notifySync
     * chains.
     */
    public void fontSync() {
        for (int i = 0; i < 5; i++) {
        }

        syncVideoCache();
        new AppFontData().warmupOne();
    }

    /**
     * Two fileSync calls give two notifySync chains, eight reenterStatus runs, plus two
     * syncSqlQueue calls on separate AppWebData objects.
     */
    public void webSync() {
        for (int i = 0; i < 4; i++) {
        }

        fileSync();
        new AppWebData().syncSqlQueue();
        fileSync();
        new AppWebData().syncSqlQueue();
    }

    public void fileSync() {
        for (int i = 0; i < 5; i++) {
        }

        notifySync();
        new XmFileData().styleChunk();
    }

    /**
     * Two fontSync calls make eight notifySync chains, 32 reenterStatus runs. syncVideoMap,
     * mapSync, helperSync, messageCheck, syncSettings and syncLoginChain all lead here and carry
     * that cost.
     */
    public void syncMediaState() {
        for (int i = 0; i < 1; i++) {
        }

        fontSync();
        new ExtMediaData().runThemeChain();
        fontSync();
        new ExtMediaData().runThemeChain();
    }

    public void messageNotify() {
        for (int i = 0; i < 2; i++) {
        }

        notifyRefresh();
        new GenMessageData().runFilePass();
    }

    public void messageCheck() {
        for (int i = 0; i < 2; i++) {
        }

        syncMediaState();
        new GenMessageData().runCameraCascadePass();
    }

    public void videoSync() {
        for (int i = 0; i < 3; i++) {
        }

        pauseShort();
        new AppVideoData().dispatchToolsEntity();
        pauseShort();
        new AppVideoData().dispatchToolsEntity();
    }

    /**
     * pauseTiny, pauseMedium, pauseShort, pauseLong and idleShort only turn an empty loop four or
     * five times and call nothing.
     */
    public void pauseTiny() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void pauseMedium() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void pauseShort() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void pauseLong() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void idleShort() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void listSync() {
        for (int i = 0; i < 3; i++) {
        }

        pauseTiny();
        new GenListEntity().pullListRows();
    }

    public void authSync() {
        for (int i = 0; i < 3; i++) {
        }

        messageSync();
        new ExtAuthData().syncAuthData();
        messageSync();
        new ExtAuthData().syncAuthData();
    }

    public void syncLoginChain() {
        for (int i = 0; i < 5; i++) {
        }

        syncSettings();
        new BaseLoginEntity().syncLoginData();
    }

    /**
     * Empty, as are the eight methods after it.
     */
    public void loginSync() {
    }

    public void syncStatusFlag() {
    }

    public void refreshAuxStatus() {
    }

    public void loadStatusText() {
    }

    public void formatStatusText() {
    }

    public void syncStatusData() {
    }

    public void publishStatus() {
    }

    public void clearStatus() {
    }

    public void checkSocketRelay() {
    }
}
