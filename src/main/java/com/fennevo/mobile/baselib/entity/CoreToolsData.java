/*
 * Holds nineteen public int tool values set once by the constructor, plus methods that count a
 * local variable to a small bound before delegating to each other and to new instances of other
 * classes. The methods never read or change the fields, so every effect comes from those
 * delegations. Calls fan out quickly: runToolChain runs runVipTools twice, and each runVipTools
 * runs sendMessageChain, which runs playVideoChain twice. The last five methods, like init, have
 * empty bodies.
 */
package com.fennevo.mobile.baselib.entity;

public class CoreToolsData {
    public int toolRadius;
    public int toolTimeout;
    public int toolRetryCount;
    public int toolBufferSize;
    public int toolBatchSize;
    public int toolLevel;
    public int toolWeight;
    public int toolDelay;
    public int toolOffsetX;
    public int toolOffsetY;
    public int toolMaxItems;
    public int toolLimit;
    public int toolQuota;
    public int toolPriority;
    public int toolScale;
    public int toolThreshold;
    public int toolMarginX;
    public int toolMarginY;
    public int toolIndex;

    /**
     * Each instance starts from these fixed values, and toolIndex is the only one set to 0.
     */
    public CoreToolsData() {
        super();
        this.toolRadius = 83;
        this.toolTimeout = 99;
        this.toolRetryCount = 82;
        this.toolBufferSize = 21;
        this.toolBatchSize = 6;
        this.toolLevel = 2;
        this.toolWeight = 67;
        this.toolDelay = 28;
        this.toolOffsetX = 24;
        this.toolOffsetY = 38;
        this.toolMaxItems = 33;
        this.toolLimit = 32;
        this.toolQuota = 97;
        this.toolPriority = 15;
        this.toolScale = 53;
        this.toolThreshold = 80;
        this.toolMarginX = 62;
        this.toolMarginY = 74;
        this.toolIndex = 0;
    }

    public void init() {
    }

    public void idleTick() {
        int i = 0;
        while(i < 4) {
            i += 1;
        }
    }

    public void tickOnce() {
        int i = 0;
        while(i < 1) {
            i += 1;
        }
    }

    /**
     * One call runs runVipTools twice, hence sendMessageChain twice and playVideoChain four times.
     * BaseVideoEntity.chainHelperBoot therefore runs four times, alongside two refreshCameraStatus
     * calls.
     */
    public void runToolChain() {
        int i = 0;
        while(i < 1) {
            i += 1;
        }
        this.runVipTools();
        new BaseAppData().refreshCameraStatus();
        this.runVipTools();
        new BaseAppData().refreshCameraStatus();
    }

    public void loadWebContent() {
        int i = 0;
        while(i < 5) {
            i += 1;
        }
        this.refreshListChain();
        new AppWebData().refreshHomeState();
    }

    public void sendMessageChain() {
        int i = 0;
        while(i < 1) {
            i += 1;
        }
        this.playVideoChain();
        new AppMessageEntity().reloadFontState();
        this.playVideoChain();
        new AppMessageEntity().reloadFontState();
    }

    /**
     * Runs one full tool chain, then one GenMessageData.runDetailPass on a new instance.
     */
    public void dispatchMessages() {
        int i = 0;
        while(i < 3) {
            i += 1;
        }
        this.runToolChain();
        new GenMessageData().runDetailPass();
    }

    /**
     * Runs runToolChain twice, so the counts double: eight playVideoChain calls and four
     * dispatchX5cSetting calls per syncVipWidget.
     */
    public void syncVipWidget() {
        int i = 0;
        while(i < 5) {
            i += 1;
        }
        this.runToolChain();
        new VipWidgetData().fileCameraSync();
        this.runToolChain();
        new VipWidgetData().fileCameraSync();
    }

    public void playVideoChain() {
        int i = 0;
        while(i < 4) {
            i += 1;
        }
        this.tickOnce();
        new BaseVideoEntity().chainHelperBoot();
    }

    public void tickTwice() {
        int i = 0;
        while(i < 2) {
            i += 1;
        }
    }

    public void applyFontChain() {
        int i = 0;
        while(i < 2) {
            i += 1;
        }
        this.runVipTools();
        new AppFontData().loadFontData();
    }

    public void sendModMessages() {
        int i = 0;
        while(i < 3) {
            i += 1;
        }
        this.tickTwice();
        new ModMessageData().refreshToolsProfileOnce();
        this.tickTwice();
        new ModMessageData().refreshToolsProfileOnce();
    }

    public void runProToolsChain() {
        int i = 0;
        while(i < 5) {
            i += 1;
        }
        this.loadWebContent();
        new ProToolsEntity().runCameraPass();
    }

    /**
     * Calls runToolChain twice, and loadWebContent calls this method. As a result, loadWebContent,
     * runProToolsChain, loadVideoChain and chainLoginSync each carry two full tool chains.
     */
    public void refreshListChain() {
        int i = 0;
        while(i < 4) {
            i += 1;
        }
        this.runToolChain();
        new GenListEntity().refreshList();
        this.runToolChain();
        new GenListEntity().refreshList();
    }

    public void loadVideoChain() {
        int i = 0;
        while(i < 2) {
            i += 1;
        }
        this.loadWebContent();
        new AppVideoData().refreshSqlState();
    }

    /**
     * Shares the sendMessageChain path with runVipTools but ends with ProLoginEntity.pushVideos
     * instead of VipToolsEntity.dispatchX5cSetting.
     */
    public void runProLogin() {
        int i = 0;
        while(i < 2) {
            i += 1;
        }
        this.sendMessageChain();
        new ProLoginEntity().pushVideos();
    }

    public void runVipTools() {
        int i = 0;
        while(i < 2) {
            i += 1;
        }
        this.sendMessageChain();
        new VipToolsEntity().dispatchX5cSetting();
    }

    public void chainLoginSync() {
        int i = 0;
        while(i < 5) {
            i += 1;
        }
        this.runProToolsChain();
        new BaseLoginEntity().runStartupSequence();
    }

    public void idleSpin() {
    }

    public void loadTerms() {
    }

    public void parseTerms() {
    }

    public void refreshTermsList() {
    }

    public void saveTermsState() {
    }
}
