/*
 * Routes video-related entry points through local helpers and into other entity classes, calling
 * each collaborator on an instance created just for that call. Methods often pair a helper with an
 * external call and repeat the pair, so call counts double at each repeated level. Much of the
 * traffic funnels through refreshListState, flushConfigState and refreshWebState into AppWebData,
 * and through dispatchGenMessage into AppMessageEntity. The loops opening the methods have empty
 * bodies, and these methods leave the int fields untouched.
 */
package com.fennevo.mobile.baselib.entity;

public class AppVideoData {

    /**
     * Each caller in this code builds a new AppVideoData, so every call starts from these values,
     * although no method here reads them.
     */
    public int cropWidth = 17;
    public int cropHeight = 84;
    public int thumbnailCount = 65;
    public int previewDelay = 69;
    public int coverQuality = 91;
    public int encodeLevel = 89;
    public int gopSize = 56;
    public int startFrame = 0;
    public int clipDuration = 57;
    public int audioTrack = 7;
    public int overlayOpacity = 32;
    public int rotationAngle = 98;
    public int gridColumns = 17;
    public int filterStrength = 46;
    public int exportTimeout = 30;
    public int scanInterval = 87;
    public int skipCount = 0;
    public int zoomLevel = 14;
    public int speedStep = 4;

    /**
     * AppMessageEntity.pumpVideoTasks enters here. The chain goes refreshListState,
     * flushConfigState, refreshWebState and AppWebData.refreshWidgetTask, then
     * GenListEntity.refreshList, then CoreComponentEntity.flushComponent.
     */
    public void flushComponentEntity() {
        for (int i = 0; i < 1; i++) { }
        refreshListState();
        new CoreComponentEntity().flushComponent();
    }

    /**
     * Two syncMessageModel passes, each calling reloadFontEntity twice, give 4
     * AppFontData.chainStatusC calls and 4 ModMessageData.refreshMessageBatchTwice calls,
     * interleaved with 2 ProCacheEntity.chainVideoTwice calls.
     */
    public void syncProCache() {
        for (int i = 0; i < 5; i++) { }
        syncMessageModel();
        new ProCacheEntity().chainVideoTwice();
        syncMessageModel();
        new ProCacheEntity().chainVideoTwice();
    }

    public void reloadFontEntity() {
        for (int i = 0; i < 5; i++) { }
        idleFontTask();
        new AppFontData().chainStatusC();
    }

    public void dispatchAuthTask() {
        for (int i = 0; i < 5; i++) { }
        idleVersion();
        new ExtAuthData().applyColorTheme();
    }

    public void refreshWebState() {
        for (int i = 0; i < 2; i++) { }
        idleHold();
        new AppWebData().refreshWidgetTask();
    }

    public void syncSensorState() {
        for (int i = 0; i < 4; i++) { }
        refreshSqlState();
        new GenSensorEntity().spinTwoC();
    }

    public void idleFontTask() {
        for (int i = 0; i < 1; i++) { }
    }

    public void idlePulse() {
        for (int i = 0; i < 5; i++) { }
    }

    public void flushBaseBase() {
        for (int i = 0; i < 4; i++) { }
        idleBaseTask();
        new BaseBaseData().syncWidgetZc();
    }

    public void refreshWidgetQueue() {
        for (int i = 0; i < 3; i++) { }
        syncGenMessage();
        new VipWidgetData().sensorSync();
        syncGenMessage();
        new VipWidgetData().sensorSync();
    }

    public void idleCountdown() {
        for (int i = 0; i < 5; i++) { }
    }

    public void syncMessageModel() {
        for (int i = 0; i < 1; i++) { }
        reloadFontEntity();
        new ModMessageData().refreshMessageBatchTwice();
        reloadFontEntity();
        new ModMessageData().refreshMessageBatchTwice();
    }

    public void dispatchGenMessage() {
        for (int i = 0; i < 2; i++) { }
        idleBaseTask();
        new AppMessageEntity().notifyGenMessage();
    }

    public void refreshSocketState() {
        for (int i = 0; i < 2; i++) { }
        refreshFileQueue();
        new AuxSocketData().chainStatusStep();
    }

    /**
     * AppMessageEntity.loadVideoBatch calls this twice, so one loadVideoBatch yields 4
     * dispatchToolsEntity calls and 4 BaseVideoEntity.refreshVideoList calls.
     */
    public void syncBaseVideo() {
        for (int i = 0; i < 5; i++) { }
        dispatchToolsEntity();
        new BaseVideoEntity().refreshVideoList();
        dispatchToolsEntity();
        new BaseVideoEntity().refreshVideoList();
    }

    /**
     * AppMessageEntity.idlePayTask only runs an empty loop, so the visible work here is the two
     * updateToolsState passes, each ending in XmToolsData.syncStyleComponents.
     */
    public void refreshMessageEntity() {
        for (int i = 0; i < 4; i++) { }
        updateToolsState();
        new AppMessageEntity().idlePayTask();
        updateToolsState();
        new AppMessageEntity().idlePayTask();
    }

    /**
     * flushFontState runs flushConfigState twice, so the two passes here make 4 flushConfigState
     * calls, 4 AppWebData.refreshWidgetTask calls and 4 AppFontData.loopTwoC calls around 2
     * sensorSyncLoginPlaceholder calls.
     */
    public void syncLoginState() {
        for (int i = 0; i < 1; i++) { }
        flushFontState();
        new BaseLoginEntity().sensorSyncLoginPlaceholder();
        flushFontState();
        new BaseLoginEntity().sensorSyncLoginPlaceholder();
    }

    public void refreshEditState() {
        for (int i = 0; i < 4; i++) { }
        refreshListState();
        new GenEditData().refreshEdit();
        refreshListState();
        new GenEditData().refreshEdit();
    }

    public void flushFontState() {
        for (int i = 0; i < 4; i++) { }
        flushConfigState();
        new AppFontData().loopTwoC();
        flushConfigState();
        new AppFontData().loopTwoC();
    }

    public void syncGenMessage() {
        for (int i = 0; i < 3; i++) { }
        dispatchGenMessage();
        new GenMessageData().runFilePass();
    }

    public void refreshSqlState() {
        for (int i = 0; i < 2; i++) { }
        refreshWebState();
        new CoreSqlData().runHelperDataChain();
    }

    public void refreshFileState() {
        for (int i = 0; i < 3; i++) { }
        refreshListState();
        new XmFileData().proLoginWrite();
        refreshListState();
        new XmFileData().proLoginWrite();
    }

    public void dispatchToolsEntity() {
        for (int i = 0; i < 2; i++) { }
        updateToolsState();
        new VipToolsEntity().retryPyVideo();
    }

    public void flushFontData() {
        for (int i = 0; i < 1; i++) { }
        dispatchBrowserState();
        new AppFontData().chainMessageB();
    }

    public void syncScoreTask() {
        for (int i = 0; i < 3; i++) { }
        refreshFileQueue();
        new XmScoreData().syncScore();
    }

    public void init() {

    }

    public void refreshCameraEntity() {
        for (int i = 0; i < 4; i++) { }
        refreshFileQueue();
        new BaseCameraEntity().syncFilterCamera();
    }

    /**
     * Running dispatchBrowserState twice gives 4 notifyGenMessage calls and 4 vipPlayerSync calls,
     * with a loadUserSettings call after each pass.
     */
    public void flushHelperData() {
        for (int i = 0; i < 1; i++) { }
        dispatchBrowserState();
        new BaseHelperData().loadUserSettings();
        dispatchBrowserState();
        new BaseHelperData().loadUserSettings();
    }

    public void updatePayState() {
        for (int i = 0; i < 2; i++) { }
        refreshListState();
        new XmPayEntity().updatePay();
    }

    public void idleBaseTask() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Each dispatchGenMessage call creates a new AppMessageEntity and runs notifyGenMessage. This
     * method therefore triggers 2 of those calls and 2 ExtBrowserData.vipPlayerSync calls.
     */
    public void dispatchBrowserState() {
        for (int i = 0; i < 2; i++) { }
        dispatchGenMessage();
        new ExtBrowserData().vipPlayerSync();
        dispatchGenMessage();
        new ExtBrowserData().vipPlayerSync();
    }

    public void flushModMessage() {
        for (int i = 0; i < 4; i++) { }
        flushBaseBase();
        new ModMessageData().refreshFilterRulesTwice();
    }

    /**
     * Five methods in this class call this as their shared first step, so a change to its chain
     * changes all of them. It always runs flushConfigState before GenListEntity.refreshList.
     */
    public void refreshListState() {
        for (int i = 0; i < 1; i++) { }
        flushConfigState();
        new GenListEntity().refreshList();
    }

    /**
     * refreshSocketState goes through refreshFileQueue into syncMessageModel. The two passes here
     * therefore make 4 refreshMessageBatchTwice calls, 2 AuxSocketData.chainStatusStep calls and 2
     * relayDelta calls.
     */
    public void syncHelperState() {
        for (int i = 0; i < 4; i++) { }
        refreshSocketState();
        new CoreHelperData().relayDelta();
        refreshSocketState();
        new CoreHelperData().relayDelta();
    }

    public void idleVersion() {
        for (int i = 0; i < 4; i++) { }
    }

    public void dispatchVideoQueue() {
        for (int i = 0; i < 3; i++) { }
        syncGenMessageTask();
        new BaseVideoEntity().syncAppStatus();
    }

    /**
     * Ends in the same GenMessageData.runFilePass as syncGenMessage. It reaches that call through
     * the sensor chain of refreshSqlState and refreshWebState rather than through
     * dispatchGenMessage.
     */
    public void syncGenMessageTask() {
        for (int i = 0; i < 1; i++) { }
        syncSensorState();
        new GenMessageData().runFilePass();
    }

    public void refreshFileQueue() {
        for (int i = 0; i < 1; i++) { }
        syncMessageModel();
        new XmFileData().idleLoad();
    }

    public void idleHold() {
        for (int i = 0; i < 2; i++) { }
    }

    public void flushConfigState() {
        for (int i = 0; i < 3; i++) { }
        refreshWebState();
        new GenConfigData().writeToolEntry();
    }

    public void idleWindow() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Takes on syncProCache's fourfold font and message fan-out before making one
     * ExtAuthData.updateHelperState call.
     */
    public void syncAuthCache() {
        for (int i = 0; i < 2; i++) { }
        syncProCache();
        new ExtAuthData().updateHelperState();
    }

    public void updateToolsState() {
        for (int i = 0; i < 5; i++) { }
        refreshListState();
        new XmToolsData().syncStyleComponents();
    }

    public void runVideoStep() {
    }

    public void refreshVideo() {
    }

    public void idleSpinEleven() {
    }
}
