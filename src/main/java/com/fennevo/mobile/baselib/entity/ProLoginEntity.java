/*
 * Offers a set of public entry points that each run a short counted loop, call one method of this
 * class, then call a method on a newly constructed object of another class. Because every call
 * builds a new instance, nothing is carried between calls on those objects. Inside this class,
 * calls form chains that end in small leaf methods. Some methods run their inner step twice, which
 * multiplies the work further down. Six methods at the end have empty bodies.
 */
package com.fennevo.mobile.baselib.entity;

public class ProLoginEntity {
    /**
     * These are public integer settings with fixed defaults. Callers may assign them directly,
     * since there are no setters.
     */
    public int quotaLimit = 51;
    public int batchSize = 98;
    public int retryLimit = 3;
    public int bufferSize = 73;
    public int pageSize = 20;
    public int cacheTtl = 52;
    public int maxRetries = 67;
    public int tickRate = 84;
    public int delayMs = 47;
    public int windowSize = 35;
    public int threadCount = 79;
    public int queueDepth = 48;

    public void init() {
    }

    /**
     * Calls refreshStyles twice. Each pass goes refreshStyles, loginSync, componentSync, mapSync,
     * idleTick, so one call reaches idleTick twice and creates two ExtAuthData objects.
     */
    public void syncAuth() {
        for (int loopIndex = 0; loopIndex < 2; loopIndex++) {
        }
        refreshStyles();
        new ExtAuthData().processFileBatch();
        refreshStyles();
        new ExtAuthData().processFileBatch();
    }

    public void refreshStyles() {
        for (int loopIndex = 0; loopIndex < 5; loopIndex++) {
        }
        loginSync();
        new ExtStyleData().reloadLoginProfile();
    }

    public void loginSync() {
        for (int loopIndex = 0; loopIndex < 5; loopIndex++) {
        }
        componentSync();
        new BaseLoginEntity().syncXmTools();
    }

    public void componentSync() {
        for (int loopIndex = 0; loopIndex < 5; loopIndex++) {
        }
        mapSync();
        new CoreComponentEntity().runComponentTask();
    }

    /**
     * This is the shared tail of two chains: componentSync reaches it, and so does vipMapSync via
     * feedbackSync and tokenVips.
     */
    public void mapSync() {
        for (int loopIndex = 0; loopIndex < 1; loopIndex++) {
        }
        idleTick();
        new ModMapEntity().idlePaddingB();
    }

    public void loadTools() {
        for (int loopIndex = 0; loopIndex < 5; loopIndex++) {
        }
        emptyTick();
        new XmToolsData().syncWidgetTools();
    }

    public void emptyTick() {
        for (int loopIndex = 0; loopIndex < 2; loopIndex++) {
        }
    }

    public void idleTick() {
        for (int loopIndex = 0; loopIndex < 4; loopIndex++) {
        }
    }

    /**
     * Runs the whole syncAuth chain once before the tools call.
     */
    public void toolsSetup() {
        for (int loopIndex = 0; loopIndex < 4; loopIndex++) {
        }
        syncAuth();
        new XmToolsData().syncFilterTools();
    }

    public void deviceTools() {
        for (int loopIndex = 0; loopIndex < 4; loopIndex++) {
        }
        vipSync();
        new CoreToolsData().runToolChain();
    }

    /**
     * Runs feedbackSync twice, each time through tokenVips and vipMapSync down to mapSync.
     * deviceTools and dispatchTools both enter here.
     */
    public void vipSync() {
        for (int loopIndex = 0; loopIndex < 1; loopIndex++) {
        }
        feedbackSync();
        new VipCoreEntity().dispatchToolsTask();
        feedbackSync();
        new VipCoreEntity().dispatchToolsTask();
    }

    public void feedbackSync() {
        for (int loopIndex = 0; loopIndex < 4; loopIndex++) {
        }
        tokenVips();
        new XmFeedbackEntity().themeStep();
    }

    public void tokenVips() {
        for (int loopIndex = 0; loopIndex < 4; loopIndex++) {
        }
        vipMapSync();
        new VipToolsEntity().dispatchWaStyle();
    }

    public void vipMapSync() {
        for (int loopIndex = 0; loopIndex < 1; loopIndex++) {
        }
        mapSync();
        new VipToolsEntity().idleTwoAlt();
    }

    public void dispatchTools() {
        for (int loopIndex = 0; loopIndex < 1; loopIndex++) {
        }
        vipSync();
        new XmToolsData().refreshScoreTools();
    }

    /**
     * Runs themeRefresh twice. Each pass goes through pushVideos to noopSettle.
     */
    public void filterRefresh() {
        for (int loopIndex = 0; loopIndex < 4; loopIndex++) {
        }
        themeRefresh();
        new XmFilterData().runLoginBieePass();
        themeRefresh();
        new XmFilterData().runLoginBieePass();
    }

    public void themeRefresh() {
        for (int loopIndex = 0; loopIndex < 5; loopIndex++) {
        }
        pushVideos();
        new ExtThemeData().updateMessageQueue();
    }

    public void pushVideos() {
        for (int loopIndex = 0; loopIndex < 2; loopIndex++) {
        }
        noopSettle();
        new AppMessageEntity().reloadFontState();
    }

    /**
     * Calls pushVideos and creates an AppVideoData twice, so noopSettle runs twice per call.
     */
    public void pushVideoBatch() {
        for (int loopIndex = 0; loopIndex < 4; loopIndex++) {
        }
        pushVideos();
        new AppVideoData().refreshVideo();
        pushVideos();
        new AppVideoData().refreshVideo();
    }

    public void noopSettle() {
        for (int loopIndex = 0; loopIndex < 2; loopIndex++) {
        }
    }

    public void checkAuthStatus() {
        for (int loopIndex = 0; loopIndex < 3; loopIndex++) {
        }
        loginSync();
        new ExtAuthData().appCameraRefresh();
    }

    /**
     * Runs loadTools twice, reaching emptyTick twice and creating two XmToolsData objects.
     */
    public void settingsSync() {
        for (int loopIndex = 0; loopIndex < 3; loopIndex++) {
        }
        loadTools();
        new GenSettingEntity().recurseProPrivacy();
        loadTools();
        new GenSettingEntity().recurseProPrivacy();
    }

    public void syncUsers() {
        for (int loopIndex = 0; loopIndex < 3; loopIndex++) {
        }
        syncAuth();
        new ModMapEntity().doubleMessageDispatch();
    }

    /**
     * Runs syncUsers twice, and each of those runs syncAuth, which runs refreshStyles twice. One
     * reset therefore makes four passes down the loginSync chain and creates four ExtAuthData
     * objects.
     */
    public void resetUser() {
        for (int loopIndex = 0; loopIndex < 1; loopIndex++) {
        }
        syncUsers();
        new BaseUserData().idleTickE();
        syncUsers();
        new BaseUserData().idleTickE();
    }

    public void idleSpin() {
        for (int loopIndex = 0; loopIndex < 2; loopIndex++) {
        }
    }

    public void detailUpdate() {
        for (int loopIndex = 0; loopIndex < 2; loopIndex++) {
        }
        scoreRefresh();
        new AuxDetailEntity().runPlayerSequence();
    }

    public void scoreRefresh() {
        for (int loopIndex = 0; loopIndex < 1; loopIndex++) {
        }
        pauseWarmup();
        new XmScoreData().updateScore();
    }

    public void pauseWarmup() {
        for (int loopIndex = 0; loopIndex < 1; loopIndex++) {
        }
    }

    /**
     * Runs the tokenVips chain twice, and each pass ends in mapSync.
     */
    public void appSync() {
        for (int loopIndex = 0; loopIndex < 2; loopIndex++) {
        }
        tokenVips();
        new BaseAppData().pauseThreeTicksB();
        tokenVips();
        new BaseAppData().pauseThreeTicksB();
    }

    public void warmUp() {
        for (int loopIndex = 0; loopIndex < 1; loopIndex++) {
        }
    }

    public void flushEdits() {
        for (int loopIndex = 0; loopIndex < 3; loopIndex++) {
        }
        noopSettle();
        new GenEditData().applyEdit();
    }

    public void retryConfig() {
        for (int loopIndex = 0; loopIndex < 2; loopIndex++) {
        }
        warmUp();
        new GenConfigData().applyFilters();
    }

    public void scoreSweep() {
        for (int loopIndex = 0; loopIndex < 1; loopIndex++) {
        }
        componentSync();
        new XmToolsData().clearPlayerCache();
        componentSync();
        new XmToolsData().clearPlayerCache();
    }

    /**
     * scoreSweep runs componentSync twice, so one call reaches mapSync twice before resetScore.
     */
    public void sweepScores() {
        for (int loopIndex = 0; loopIndex < 2; loopIndex++) {
        }
        scoreSweep();
        new XmScoreData().resetScore();
    }

    public void listSync() {
        for (int loopIndex = 0; loopIndex < 1; loopIndex++) {
        }
        feedbackSync();
        new GenListEntity().clearList();
    }

    public void publishMessages() {
        for (int loopIndex = 0; loopIndex < 5; loopIndex++) {
        }
        loadTools();
        new AppMessageEntity().syncMessageQueue();
    }

    /**
     * This method and the five after it have empty bodies, so calling them has no effect.
     */
    public void loadLoginProfile() {
    }

    public void validateLoginProfile() {
    }

    public void encodeProfileJson() {
    }

    public void saveLoginProfile() {
    }

    public void refreshScoreBoard() {
    }

    public void triggerBaseCycle() {
    }
}
