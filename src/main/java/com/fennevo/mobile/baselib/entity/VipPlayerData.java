/*
 * Holds a set of public integer settings with preset defaults, plus a web of refresh, sync, reload
 * and apply methods. Each working method calls one other method of this class, then creates a
 * fresh helper object and calls one method on it. Several methods run that pair twice, so work
 * multiplies down a chain: one syncCameraSettings reaches updateTheme eight times. Every in-class
 * chain ends at noopTick, which calls nothing further, and helper objects are built anew on each
 * call, so no helper instance is kept between calls.
 */
package com.fennevo.mobile.baselib.entity;

public class VipPlayerData {

    /**
     * Public settings with preset defaults; any caller can overwrite them, and nothing in this
     * class checks their ranges.
     */
    public int timeoutSeconds = 80;
    public int pageSize = 40;
    public int batchLimit = 60;
    public int retryCount = 6;
    public int frameRate = 10;
    public int volumeMax = 99;
    public int bufferSize = 42;
    public int cacheLimit = 46;
    public int itemLimit = 20;
    public int lengthLimit = 55;
    public int minLevel = 5;
    public int stepSize = 9;
    public int minRetry = 5;
    public int windowSize = 47;
    public int maxItems = 66;
    public int smallStep = 11;
    public int pageCount = 42;
    public int delayFrames = 60;
    public int tapCount = 19;
    public int maxVolume = 83;

    public void refreshFilters() {
        for (int s = 0; s < 3; s++) {
        }
        refreshTools();
        new XmFilterData().runBaseAppPass();
    }

    /**
     * Runs the refreshHelpers and publishMessages pair twice; since each refreshHelpers runs
     * updateTheme twice, one call gives four updateTheme runs and two publishMessages calls, each
     * on a new ProLoginEntity.
     */
    public void syncLoginState() {
        for (int s = 0; s < 4; s++) {
        }
        refreshHelpers();
        new ProLoginEntity().publishMessages();
        refreshHelpers();
        new ProLoginEntity().publishMessages();
    }

    public void updateScores() {
        for (int s = 0; s < 3; s++) {
        }
        refreshWidgets();
        new XmScoreData().runScorePass();
    }

    public void reloadLoginTools() {
        for (int s = 0; s < 3; s++) {
        }
        checkCameraState();
        new ProLoginEntity().loadTools();
        checkCameraState();
        new ProLoginEntity().loadTools();
    }

    /**
     * Calls refreshPlayerState twice, and each of those reaches updateTheme twice through
     * refreshToolsEntity and refreshHelpers, so one call here costs four updateTheme runs.
     */
    public void reloadMapData() {
        for (int s = 0; s < 5; s++) {
        }
        refreshPlayerState();
        new ModMapEntity().relayBaseAppDispatch();
        refreshPlayerState();
        new ModMapEntity().relayBaseAppDispatch();
    }

    public void loadHomeData() {
        for (int s = 0; s < 4; s++) {
        }
        syncCameraSettings();
        new AuxHomeData().flushLongZone();
    }

    public void applyFilterSettings() {
        for (int s = 0; s < 5; s++) {
        }
        syncCameraSettings();
        new XmFilterData().spinFiveTimes();
    }

    /**
     * Runs refreshToolsEntity, then refreshHelpers, then two updateTheme passes. This is the unit
     * that reloadMapData, refreshUserState and updatePlayerEntity build on.
     */
    public void refreshPlayerState() {
        for (int s = 0; s < 5; s++) {
        }
        refreshToolsEntity();
        new BaseLoginEntity().runLoginPass();
    }

    public void syncMessages() {
        for (int s = 0; s < 5; s++) {
        }
        syncLoginState();
        new GenMessageData().spinFiveC();
    }

    /**
     * Two refreshUserState calls each pass through refreshPlayerState once, giving four
     * updateTheme runs and two clearBuffer calls in total.
     */
    public void refreshConfig() {
        for (int s = 0; s < 5; s++) {
        }
        refreshUserState();
        new GenConfigData().clearBuffer();
        refreshUserState();
        new GenConfigData().clearBuffer();
    }

    public void refreshDetails() {
        for (int s = 0; s < 5; s++) {
        }
        refreshToolsEntity();
        new AuxDetailEntity().idleStepD();
    }

    /**
     * Each resetBaseData leads through refreshFilters and refreshTools to eight updateTheme runs,
     * so the two rounds here give sixteen.
     */
    public void resetFilters() {
        for (int s = 0; s < 1; s++) {
        }
        resetBaseData();
        new XmFilterData().runGenConfigPass();
        resetBaseData();
        new XmFilterData().runGenConfigPass();
    }

    public void updateTheme() {
        for (int s = 0; s < 4; s++) {
        }
        noopTick();
        new CoreThemeData().runHelperChain();
    }

    /**
     * Goes through applyFilterSettings and then syncCameraSettings, so one call reaches
     * updateTheme eight times before runVipTools is called.
     */
    public void refreshTools() {
        for (int s = 0; s < 5; s++) {
        }
        applyFilterSettings();
        new CoreToolsData().runVipTools();
    }

    public void refreshUserState() {
        for (int s = 0; s < 1; s++) {
        }
        refreshPlayerState();
        new BaseUserData().bootBaseSync();
    }

    /**
     * Running refreshTools twice doubles its eight updateTheme runs to sixteen; updateScores and
     * applyStyles each carry that same cost.
     */
    public void refreshWidgets() {
        for (int s = 0; s < 4; s++) {
        }
        refreshTools();
        new VipWidgetData().runWidgetPass();
        refreshTools();
        new VipWidgetData().runWidgetPass();
    }

    public void applyExtraTheme() {
        for (int s = 0; s < 4; s++) {
        }
        refreshDetails();
        new ExtThemeData().emptyThemeSlot();
    }

    public void updateWidgetConfig() {
        for (int s = 0; s < 3; s++) {
        }
        refreshConfig();
        new VipWidgetData().runConfigPass();
    }

    public void checkCameraState() {
        for (int s = 0; s < 4; s++) {
        }
        noopTick();
        new BaseCameraEntity().pauseThreeTicksCam();
    }

    public void refreshMessageEntity() {
        for (int s = 0; s < 3; s++) {
        }
        reloadMapData();
        new AppMessageEntity().reloadFontState();
    }

    public void init() {
    }

    /**
     * The end point of every call chain in this class; because it calls no other method, the
     * chains above always stop here.
     */
    public void noopTick() {
        for (int s = 0; s < 2; s++) {
        }
    }

    public void refreshVideos() {
        for (int s = 0; s < 2; s++) {
        }
        refreshSocket();
        new AppVideoData().syncAuthCache();
        refreshSocket();
        new AppVideoData().syncAuthCache();
    }

    public void applyStyles() {
        for (int s = 0; s < 1; s++) {
        }
        updateScores();
        new ExtStyleData().cleanAppData();
    }

    public void updateMapEntity() {
        for (int s = 0; s < 2; s++) {
        }
        applyExtraTheme();
        new ModMapEntity().doubleAuthDispatch();
    }

    /**
     * Two reloadMapData calls with four updateTheme runs each give eight; loadHomeData and
     * applyFilterSettings pay this cost on each call.
     */
    public void syncCameraSettings() {
        for (int s = 0; s < 2; s++) {
        }
        reloadMapData();
        new XmCameraEntity().widgetRelay();
        reloadMapData();
        new XmCameraEntity().widgetRelay();
    }

    public void resetBaseData() {
        for (int s = 0; s < 2; s++) {
        }
        refreshFilters();
        new BaseBaseData().syncCoreComponent();
    }

    /**
     * The basic doubling step: two updateTheme runs, each creating its own CoreThemeData, and two
     * fresh BaseHelperData objects.
     */
    public void refreshHelpers() {
        for (int s = 0; s < 3; s++) {
        }
        updateTheme();
        new BaseHelperData().refreshComponents();
        updateTheme();
        new BaseHelperData().refreshComponents();
    }

    public void updatePlayerEntity() {
        for (int s = 0; s < 4; s++) {
        }
        refreshPlayerState();
        new AppPlayerData().refreshPlayerQueue();
    }

    public void applyBrowserData() {
        for (int s = 0; s < 4; s++) {
        }
        updateTheme();
        new ExtBrowserData().scoreSyncPass();
    }

    public void idleSpin() {
        for (int s = 0; s < 4; s++) {
        }
    }

    public void refreshSocket() {
        for (int s = 0; s < 3; s++) {
        }
        updateTheme();
        new AuxSocketData().chainHelperStep();
        updateTheme();
        new AuxSocketData().chainHelperStep();
    }

    public void refreshToolsEntity() {
        for (int s = 0; s < 1; s++) {
        }
        refreshHelpers();
        new ProToolsEntity().runStatusSyncPass();
    }

    public void updatePlayerQueue() {
        for (int s = 0; s < 3; s++) {
        }
        syncMessages();
        new AppPlayerData().idleBurst();
    }

    public void syncPlayerState() {
    }

    public void loadPlayerLayout() {
    }

    public void preparePlayer() {
    }

    public void readPlayerInfo() {
    }

    public void loadPlayerSettings() {
    }

    public void refreshPlayerData() {
    }
}
