/*
 * A class with sixteen public int fields, whose fixed starting values none of its shown methods
 * read. Most of its methods spin an empty counted loop, then call other methods of this class and
 * a method on a newly created object of another entity class. Calls fan out: a method often calls
 * a helper twice, so the number of runs multiplies down each chain. No field is ever written, so
 * an instance carries no state between calls.
 */
package com.fennevo.mobile.baselib.entity;

public class AuxSqlData {
    public int retryLimit = 42;
    public int batchSize = 67;
    public int pivotValue = 11;
    public int pageIndex = 6;
    public int cacheSize = 54;
    public int spareLevel = 14;
    public int threadCount = 28;
    public int bufferKb = 71;
    public int queueDepth = 48;
    public int priority = 94;
    public int limitCount = 92;
    public int offsetStep = 54;
    public int versionCode = 61;
    public int colorIndex = 77;
    public int sizeHint = 44;
    public int delayMs = 22;

    public void init() {
    }

    /**
     * The loop body is empty, so only the calls after it have effect: waitLonger followed by
     * syncComponents on a new CoreThemeData, that pair run twice.
     */
    public void reloadThemes() {
        for (int i = 0; i < 2; i++) {
        }

        waitLonger();
        new CoreThemeData().syncComponents();
        waitLonger();
        new CoreThemeData().syncComponents();
    }

    public void waitLonger() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void loadFiles() {
        for (int i = 0; i < 5; i++) {
        }

        loadThemes();
        new XmFileData().mapStep();
    }

    public void flushTools() {
        for (int i = 0; i < 4; i++) {
        }

        waitStub();
        new VipToolsEntity().syncLeaveFive();
    }

    /**
     * Two flushTools calls, so one syncTools reaches waitStub and VipToolsEntity.syncLeaveFive
     * twice each, and CoreToolsData.runProLogin twice.
     */
    public void syncTools() {
        for (int i = 0; i < 2; i++) {
        }

        flushTools();
        new CoreToolsData().runProLogin();
        flushTools();
        new CoreToolsData().runProLogin();
    }

    public void syncMessages() {
        for (int i = 0; i < 3; i++) {
        }

        refreshVideos();
        new AppVideoData().idleHold();
    }

    public void loadThemes() {
        for (int i = 0; i < 1; i++) {
        }

        waitBriefly();
        new CoreThemeData().pollAppStatus();
    }

    /**
     * Two syncTools calls make four flushTools runs and four runProLogin calls per
     * refreshCameraPair.
     */
    public void refreshCameraPair() {
        for (int i = 0; i < 2; i++) {
        }

        syncTools();
        new XmCameraEntity().userAuthRelay();
        syncTools();
        new XmCameraEntity().userAuthRelay();
    }

    public void feedbackSync() {
        for (int i = 0; i < 3; i++) {
        }

        syncBrowser();
        new AppVideoData().flushFontData();
        syncBrowser();
        new AppVideoData().flushFontData();
    }

    public void prepareUtils() {
        for (int i = 0; i < 4; i++) {
        }

        refreshScores();
        new CoreHelperData().relayGrove();
    }

    public void waitStub() {
        for (int i = 0; i < 1; i++) {
        }

    }

    /**
     * Two refreshCameraPair calls give eight flushTools runs, eight runProLogin calls, four
     * userAuthRelay calls and two relayVideoMessages calls per refreshVideos.
     */
    public void refreshVideos() {
        for (int i = 0; i < 2; i++) {
        }

        refreshCameraPair();
        new BaseVideoEntity().relayVideoMessages();
        refreshCameraPair();
        new BaseVideoEntity().relayVideoMessages();
    }

    public void syncBrowser() {
        for (int i = 0; i < 5; i++) {
        }

        refreshWidgets();
        new ExtBrowserData().flushMessageQueue();
    }

    public void waitBriefly() {
        for (int i = 0; i < 3; i++) {
        }

    }

    /**
     * feedbackSync runs twice and calls syncBrowser twice each, so one feedbackRoot reaches
     * refreshWidgets four times, hence four refreshCameraPair runs and sixteen flushTools runs.
     */
    public void feedbackRoot() {
        for (int i = 0; i < 2; i++) {
        }

        feedbackSync();
        new XmFeedbackEntity().listStep();
        feedbackSync();
        new XmFeedbackEntity().listStep();
    }

    public void playerSync() {
        for (int i = 0; i < 4; i++) {
        }

        flushTools();
        new VipPlayerData().refreshVideos();
    }

    public void runFontPass() {
        for (int i = 0; i < 1; i++) {
        }

        syncFilters();
        new CoreHelperData().relayZed();
        syncFilters();
        new CoreHelperData().relayZed();
    }

    public void refreshScores() {
        for (int i = 0; i < 2; i++) {
        }

        flushTools();
        new XmScoreData().tallyScores();
        flushTools();
        new XmScoreData().tallyScores();
    }

    public void syncFilters() {
        for (int i = 0; i < 1; i++) {
        }

        loadFiles();
        new XmToolsData().syncFontTools();
    }

    public void loadEdit() {
        for (int i = 0; i < 3; i++) {
        }

        refreshWidgets();
        new GenEditData().pullEditRows();
    }

    public void syncWidgetsFromPrepare() {
        for (int i = 0; i < 5; i++) {
        }

        prepareUtils();
        new VipWidgetData().messageTick();
    }

    public void startCameraFlow() {
        for (int i = 0; i < 2; i++) {
        }

        loadEdit();
        new XmCameraEntity().filterRelay();
    }

    public void refreshWidgets() {
        for (int i = 0; i < 1; i++) {
        }

        refreshCameraPair();
        new VipWidgetData().sendFileData();
    }

    /**
     * Empty, like init, runFeedbackTwice and syncSqlRecords; calling it does nothing.
     */
    public void syncSqlEntry() {
    }

    public void runFeedbackTwice() {
    }

    public void syncSqlRecords() {
    }
}
