/*
 * Holds ten public integer settings with fixed starting values and a web of methods that call each
 * other, sometimes twice in a row, and call methods on fresh instances of other entity classes.
 * Calls inside the class form no cycle and end in leaf methods such as pauseTimer, idleWait,
 * drainToolQueue and captureCameraState. Because many methods repeat a call, work multiplies down
 * a chain: a method two doubling levels above queryMessages runs it four times.
 */
package com.fennevo.mobile.baselib.entity;

public class GenConfigData {
    /**
     * No method of this class reads or writes these settings; they keep their starting values
     * unless other code changes them.
     */
    public int retryLimit = 88;
    public int timeoutSeconds = 19;
    public int bufferSize = 69;
    public int threadCount = 82;
    public int pollInterval = 27;
    public int maxItems = 40;
    public int cacheCapacity = 86;
    public int queueDepth = 33;
    public int qualityLevel = 98;
    public int enabledFlag = 1;

    public void init() {
    }

    /**
     * buildUserCache leads through countAppUsage to queryMessages, so one rebuild runs
     * queryMessages twice, along with everything beneath it.
     */
    public void rebuildIndex() {
        for (int i = 0; i < 5; i++) {
        }
        buildUserCache();
        new BaseCameraEntity().syncHelperPsy();
        buildUserCache();
        new BaseCameraEntity().syncHelperPsy();
    }

    /**
     * decodeVideo runs twice and each run calls clearBuffer twice through decodeFrames, so one
     * batch makes four relayRomeo calls.
     */
    public void syncBatch() {
        for (int i = 0; i < 3; i++) {
        }
        decodeVideo();
        new BaseVideoEntity().drivePlayerStatus();
        decodeVideo();
        new BaseVideoEntity().drivePlayerStatus();
    }

    public void decodeVideo() {
        for (int i = 0; i < 3; i++) {
        }
        decodeFrames();
        new BaseCameraEntity().syncFileCamera();
    }

    public void decodeFrames() {
        for (int i = 0; i < 5; i++) {
        }
        clearBuffer();
        new BaseVideoEntity().filterHelperVideos();
        clearBuffer();
        new BaseVideoEntity().filterHelperVideos();
    }

    public void checkLogin() {
        for (int i = 0; i < 4; i++) {
        }
        captureFrame();
        new ProLoginEntity().mapSync();
    }

    public void stopPlayer() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applyFilters() {
        for (int i = 0; i < 4; i++) {
        }
        fetchPage();
        new ExtStyleData().flushScoreBuffer();
    }

    public void writeFileRecords() {
        for (int i = 0; i < 5; i++) {
        }
        pauseTimer();
        new XmFileData().statusStep();
        pauseTimer();
        new XmFileData().statusStep();
    }

    public void pauseTimer() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void readPlayerState() {
        for (int i = 0; i < 5; i++) {
        }
        stopPlayer();
        new VipPlayerData().readPlayerInfo();
    }

    public void openBrowserTabs() {
        for (int i = 0; i < 2; i++) {
        }
        idleWait();
        new ExtBrowserData().toolsPlayerSync();
        idleWait();
        new ExtBrowserData().toolsPlayerSync();
    }

    public void mergeRecords() {
        for (int i = 0; i < 4; i++) {
        }
        updateDetail();
        new ExtAuthData().mergeAuthRecords();
        updateDetail();
        new ExtAuthData().mergeAuthRecords();
    }

    /**
     * Doubling twice: two mergeRecords give four updateDetail calls and so four fetchPage chains,
     * plus two mergeEditEntries and four mergeAuthRecords calls.
     */
    public void mergeEditState() {
        for (int i = 0; i < 2; i++) {
        }
        mergeRecords();
        new GenEditData().mergeEditEntries();
        mergeRecords();
        new GenEditData().mergeEditEntries();
    }

    public void fetchDetailRecord() {
        for (int i = 0; i < 3; i++) {
        }
        writeToolEntry();
        new AuxDetailEntity().checkLogin();
    }

    public void releaseCamera() {
        for (int i = 0; i < 5; i++) {
        }
        buildUserCache();
        new BaseHelperData().updateStatusIndicator();
    }

    public void resolveStyles() {
        for (int i = 0; i < 3; i++) {
        }
        fetchPage();
        new ExtStyleData().updateMapEntries();
    }

    public void drainToolQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void readFilterSettings() {
        for (int i = 0; i < 5; i++) {
        }
        readToolList();
        new VipToolsEntity().dispatchU1Twice();
        readToolList();
        new VipToolsEntity().dispatchU1Twice();
    }

    /**
     * Worked count: two retryUpload calls make four queryMessages runs, which go through
     * loadFonts, playMedia, authorizeMedia and decodeVideo four times and so reach clearBuffer
     * eight times.
     */
    public void loadPaymentRecords() {
        for (int i = 0; i < 1; i++) {
        }
        retryUpload();
        new VipPlayerData().checkCameraState();
        retryUpload();
        new VipPlayerData().checkCameraState();
    }

    public void captureCameraState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void releaseCore() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshStatus() {
        for (int i = 0; i < 4; i++) {
        }
        validateToken();
        new CoreToolsData().sendModMessages();
        validateToken();
        new CoreToolsData().sendModMessages();
    }

    public void readToolList() {
        for (int i = 0; i < 1; i++) {
        }
        drainToolQueue();
        new ProToolsEntity().runFilterPass();
    }

    public void reloadComponents() {
        for (int i = 0; i < 3; i++) {
        }
        playMedia();
        new CoreComponentEntity().reloadComponentState();
        playMedia();
        new CoreComponentEntity().reloadComponentState();
    }

    public void buildUserCache() {
        for (int i = 0; i < 1; i++) {
        }
        countAppUsage();
        new GenEditData().cacheEditUser();
    }

    public void countAppUsage() {
        for (int i = 0; i < 3; i++) {
        }
        queryMessages();
        new BaseAppData().syncMessageBrowser();
    }

    public void validateToken() {
        for (int i = 0; i < 4; i++) {
        }
        writeToolEntry();
        new VipCoreEntity().drainAppQueue();
    }

    public void sendBrowserEvent() {
        for (int i = 0; i < 5; i++) {
        }
        enumerateComponents();
        new ExtBrowserData().themeLoginSync();
    }

    public void captureFrame() {
        for (int i = 0; i < 3; i++) {
        }
        captureCameraState();
        new BaseCameraEntity().syncLoginCamera();
    }

    /**
     * Has the same retryUpload fan-out as loadPaymentRecords, but its follow-up calls are
     * updatePlayerEntity instead of checkCameraState.
     */
    public void syncPaymentState() {
        for (int i = 0; i < 2; i++) {
        }
        retryUpload();
        new VipPlayerData().updatePlayerEntity();
        retryUpload();
        new VipPlayerData().updatePlayerEntity();
    }

    /**
     * Each reloadComponents runs playMedia twice, so this makes four playMedia chains and four
     * reloadComponentState calls.
     */
    public void flushHelpers() {
        for (int i = 0; i < 2; i++) {
        }
        reloadComponents();
        new CoreHelperData().relayBase();
        reloadComponents();
        new CoreHelperData().relayBase();
    }

    public void enumerateComponents() {
        for (int i = 0; i < 2; i++) {
        }
        pauseTimer();
        new CoreComponentEntity().enumerateComponentEntries();
    }

    public void rebuildSockets() {
        for (int i = 0; i < 2; i++) {
        }
        resolveStyles();
        new AuxSocketData().chainFilterStep();
        resolveStyles();
        new AuxSocketData().chainFilterStep();
    }

    public void playMedia() {
        for (int i = 0; i < 2; i++) {
        }
        authorizeMedia();
        new ExtMediaData().runMessageChain();
    }

    public void authorizeMedia() {
        for (int i = 0; i < 3; i++) {
        }
        decodeVideo();
        new ExtAuthData().clearFilterSet();
    }

    public void writeToolEntry() {
        for (int i = 0; i < 1; i++) {
        }
        idleWait();
        new XmToolsData().syncMessageEntityTools();
    }

    public void updateDetail() {
        for (int i = 0; i < 3; i++) {
        }
        fetchPage();
        new AuxDetailEntity().idleStepA();
    }

    /**
     * Reached from applyFilters, resolveStyles and updateDetail; it goes on through
     * fetchDetailRecord and writeToolEntry down to idleWait.
     */
    public void fetchPage() {
        for (int i = 0; i < 5; i++) {
        }
        fetchDetailRecord();
        new ProLoginEntity().feedbackSync();
    }

    /**
     * Calls queryMessages twice, so it is the doubling step that loadPaymentRecords and
     * syncPaymentState repeat once more.
     */
    public void retryUpload() {
        for (int i = 0; i < 3; i++) {
        }
        queryMessages();
        new XmPayEntity().syncMaps();
        queryMessages();
        new XmPayEntity().syncMaps();
    }

    /**
     * Two readFilterSettings calls each run readToolList twice, giving four runFilterPass and four
     * dispatchU1Twice calls.
     */
    public void applyFilterSet() {
        for (int i = 0; i < 4; i++) {
        }
        readFilterSettings();
        new XmFilterData().runModMapBxPass();
        readFilterSettings();
        new XmFilterData().runModMapBxPass();
    }

    public void mergeHelpers() {
        for (int i = 0; i < 2; i++) {
        }
        mergeRecords();
        new BaseHelperData().idleWait();
        mergeRecords();
        new BaseHelperData().idleWait();
    }

    public void idleWait() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadFonts() {
        for (int i = 0; i < 4; i++) {
        }
        playMedia();
        new AppFontData().warmupFour();
    }

    public void clearBuffer() {
        for (int i = 0; i < 1; i++) {
        }
        pauseTimer();
        new CoreHelperData().relayRomeo();
    }

    /**
     * Sits on top of the deepest chain in the class: loadFonts, playMedia, authorizeMedia,
     * decodeVideo, decodeFrames, clearBuffer and finally pauseTimer.
     */
    public void queryMessages() {
        for (int i = 0; i < 1; i++) {
        }
        loadFonts();
        new AppMessageEntity().flushAuxSql();
    }

    public void tickOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * releaseCore is a leaf here, so the only further work is pollSettingsRetry on a new
     * VipCoreEntity.
     */
    public void closeCoreSession() {
        for (int i = 0; i < 1; i++) {
        }
        releaseCore();
        new VipCoreEntity().pollSettingsRetry();
    }

    public void idleWaitShort() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void stallWait() {
    }
}
