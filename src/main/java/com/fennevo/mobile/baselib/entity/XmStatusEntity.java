/*
 * Holds status-related public int values and void methods that relay to other classes through
 * newly built instances, with doubling steps that multiply the calls below them. syncBaseStatus is
 * the bottom of the socket path, and syncToolsStatus hands off to XmToolsData.
 */
package com.fennevo.mobile.baselib.entity;

public class XmStatusEntity {

    public int statusBase = 33;
    public int pendingCount = 64;
    public int failedCount = 70;
    public int retryLimit = 6;
    public int doneCount = 58;
    public int waitSeconds = 16;
    public int stateCode = 24;
    public int connectionState = 61;
    public int progressPercent = 48;
    public int errorCode = 5;
    public int syncProgress = 49;
    public int lastStatus = 80;
    public int priorityLevel = 32;
    public int retryDelay = 15;
    public int maxStatus = 74;
    public int queueSize = 66;
    public int modeFlag = 2;


    public void syncBrowserStatus() {
        for (int i = 0; i < 3; i++) { }
        syncSocketStatus();
        new ExtBrowserData().payBaseSync();
    }

    /**
     * Two syncSocketStatus rounds each run syncBaseStatus twice, and each syncBaseStatus makes two
     * BaseBaseData.pauseFourTicksB calls. That gives 8 pauseFourTicksB, 4
     * AuxSocketData.chainVideoSync and 2 BaseAppData.syncMessageQueue calls.
     */
    public void refreshAppStatus() {
        for (int i = 0; i < 5; i++) { }
        syncSocketStatus();
        new BaseAppData().syncMessageQueue();
        syncSocketStatus();
        new BaseAppData().syncMessageQueue();
    }

    public void refreshVideoStatus() {
        for (int i = 0; i < 4; i++) { }
        syncToolsStatus();
        new AppVideoData().refreshFileQueue();
    }

    public void init() {
    }


    public void syncSocketStatus() {
        for (int i = 0; i < 5; i++) { }
        syncBaseStatus();
        new AuxSocketData().chainVideoSync();
        syncBaseStatus();
        new AuxSocketData().chainVideoSync();
    }

    public void syncBaseStatus() {
        for (int i = 0; i < 5; i++) { }
        new BaseBaseData().pauseFourTicksB();
        new BaseBaseData().pauseFourTicksB();
    }

    public void resetStatus() {
        for (int i = 0; i < 2; i++) { }
    }

    public void refreshVideoEntity() {
        for (int i = 0; i < 3; i++) { }
        clearStatusCache();
        new BaseVideoEntity().applyConfigSnapshot();
    }

    /**
     * Each syncBrowserStatus runs syncSocketStatus once, so two rounds give 8 pauseFourTicksB and
     * 4 chainVideoSync calls, plus 2 payBaseSync and 2 resetCounters.
     */
    public void syncWidgetStatus() {
        for (int i = 0; i < 5; i++) { }
        syncBrowserStatus();
        new VipWidgetData().resetCounters();
        syncBrowserStatus();
        new VipWidgetData().resetCounters();
    }

    /**
     * Each XmToolsData.syncAuthTools runs syncSettingsTools there, which makes 64
     * CoreSqlData.spinOne calls, so this method makes 128. refreshVideoStatus runs it once before
     * AppVideoData.refreshFileQueue.
     */
    public void syncToolsStatus() {
        for (int i = 0; i < 4; i++) { }
        new XmToolsData().syncAuthTools();
        new XmToolsData().syncAuthTools();
    }

    public void clearStatusCache() {
        for (int i = 0; i < 4; i++) { }
    }
}
