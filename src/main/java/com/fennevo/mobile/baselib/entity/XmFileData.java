/*
 * Groups file-side steps. Each runs a helper of this class, usually an idle loop or another step,
 * and then calls one method on a newly built collaborator; many repeat that pair twice. Two hubs
 * carry most paths: chunkSync, reached through noticeFlush and loginChunk, and statusStep, reached
 * through settingStep, toolsStatus and paymentWrite. No method takes arguments, returns a value or
 * changes a field. Collaborators are created fresh inside each call, so nothing is shared between
 * calls.
 */
package com.fennevo.mobile.baselib.entity;

public class XmFileData {
    public int maxFileCount = 84;
    public int chunkSize = 31;
    public int retryLimit = 4;
    public int bufferBlocks = 40;
    public int pathDepth = 65;
    public int nameLength = 18;
    public int cacheSlots = 89;
    public int readTimeout = 19;
    public int writeTimeout = 17;
    public int blockSize = 76;
    public int fileLimit = 37;
    public int segmentCount = 76;
    public int headerSize = 38;
    public int footerSize = 54;
    public int indexDepth = 21;
    public int versionCode = 73;

    public void clearTempStep() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Runs two passes of idleChunk followed by refreshScoreBoard, each on its own
     * AppMessageEntity. This is the common bottom of the notice, login and write paths.
     */
    public void chunkSync() {
        for (int i = 0; i < 2; i++) {}
        idleChunk();
        AppMessageEntity messageEntity = new AppMessageEntity();
        messageEntity.refreshScoreBoard();
        idleChunk();
        messageEntity = new AppMessageEntity();
        messageEntity.refreshScoreBoard();
    }

    public void configRead() {
        for (int i = 0; i < 4; i++) {}
        mapStep();
        GenConfigData configData = new GenConfigData();
        configData.releaseCore();
    }

    public void idleChunk() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * idleStatus runs before syncMediaState on a new AuxStatusEntity. VipWidgetData.fileCameraSync
     * also calls this method on a freshly created instance.
     */
    public void statusStep() {
        for (int i = 0; i < 1; i++) {}
        idleStatus();
        AuxStatusEntity statusEntity = new AuxStatusEntity();
        statusEntity.syncMediaState();
    }

    public void webStep() {
        for (int i = 0; i < 1; i++) {}
        idleWeb();
        AppWebData webData = new AppWebData();
        webData.syncWidgetEntity();
        idleWeb();
        webData = new AppWebData();
        webData.syncWidgetEntity();
    }

    /**
     * The nesting is toolsWrite, configRead, mapStep, idleChunk. The first collaborator call is
     * therefore relaySettingsInit, followed by releaseCore and syncStyleComponents, and the last
     * is scoreCommit.
     */
    public void scoreWrite() {
        for (int i = 0; i < 5; i++) {}
        toolsWrite();
        XmScoreData scoreData = new XmScoreData();
        scoreData.scoreCommit();
    }

    /**
     * Runs two passes of chunkSync followed by syncModMap, giving four refreshScoreBoard calls and
     * two syncModMap calls per loginChunk.
     */
    public void loginChunk() {
        for (int i = 0; i < 4; i++) {}
        chunkSync();
        BaseLoginEntity loginEntity = new BaseLoginEntity();
        loginEntity.syncModMap();
        chunkSync();
        loginEntity = new BaseLoginEntity();
        loginEntity.syncModMap();
    }

    /**
     * Goes through mapChunk, styleChunk and mapStep, so relaySettingsInit, styleBatch,
     * relayCameraDispatch and relayVideoMessages run in that order.
     */
    public void videoEntityStep() {
        for (int i = 0; i < 3; i++) {}
        mapChunk();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        videoEntity.relayVideoMessages();
    }

    public void idleStatus() {
        for (int i = 0; i < 1; i++) {}
    }

    public void noticeWrite() {
        for (int i = 0; i < 5; i++) {}
        idleChunk();
        AppMessageEntity messageEntity = new AppMessageEntity();
        messageEntity.notifyGenMessage();
    }

    public void videoChunkStep() {
        for (int i = 0; i < 1; i++) {}
        clearTempStep();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        videoEntity.bootAppData();
        clearTempStep();
        videoEntity = new BaseVideoEntity();
        videoEntity.bootAppData();
    }

    public void idleBlock() {
        for (int i = 0; i < 4; i++) {}
    }

    public void toolsWrite() {
        for (int i = 0; i < 5; i++) {}
        configRead();
        XmToolsData toolsData = new XmToolsData();
        toolsData.syncStyleComponents();
    }

    public void settingStep() {
        for (int i = 0; i < 1; i++) {}
        statusStep();
        GenSettingEntity settingEntity = new GenSettingEntity();
        settingEntity.recurseToolsFour();
    }

    public void init() {
    }

    public void helperSync() {
        for (int i = 0; i < 2; i++) {}
        idleSave();
        CoreHelperData helperData = new CoreHelperData();
        helperData.idleZulu();
        idleSave();
        helperData = new CoreHelperData();
        helperData.idleZulu();
    }

    public void mapChunk() {
        for (int i = 0; i < 2; i++) {}
        styleChunk();
        ModMapEntity mapEntity = new ModMapEntity();
        mapEntity.relayCameraDispatch();
    }

    /**
     * Runs two passes of statusStep followed by syncSettingTools, so each toolsStatus makes two
     * syncMediaState calls.
     */
    public void toolsStatus() {
        for (int i = 0; i < 4; i++) {}
        statusStep();
        XmToolsData toolsData = new XmToolsData();
        toolsData.syncSettingTools();
        statusStep();
        toolsData = new XmToolsData();
        toolsData.syncSettingTools();
    }

    public void toolsEntityWrite() {
        for (int i = 0; i < 5; i++) {}
        fontWrite();
        VipToolsEntity vipToolsEntity = new VipToolsEntity();
        vipToolsEntity.dispatchFaStyle();
    }

    /**
     * Worked count: 2 webStep, 4 idleWeb and 4 syncWidgetEntity calls, interleaved with 2
     * syncHelperJw calls. Each syncHelperJw follows its own webStep.
     */
    public void baseWebStep() {
        for (int i = 0; i < 1; i++) {}
        webStep();
        BaseBaseData baseBaseData = new BaseBaseData();
        baseBaseData.syncHelperJw();
        webStep();
        baseBaseData = new BaseBaseData();
        baseBaseData.syncHelperJw();
    }

    /**
     * Runs two passes of noticeFlush followed by syncAuth. Each noticeFlush runs chunkSync once,
     * so two refreshScoreBoard calls precede each syncAuth.
     */
    public void proLoginStep() {
        for (int i = 0; i < 4; i++) {}
        noticeFlush();
        ProLoginEntity proLoginEntity = new ProLoginEntity();
        proLoginEntity.syncAuth();
        noticeFlush();
        proLoginEntity = new ProLoginEntity();
        proLoginEntity.syncAuth();
    }

    public void userSync() {
        for (int i = 0; i < 1; i++) {}
        idleLoad();
        BaseUserData baseUserData = new BaseUserData();
        baseUserData.runSettingsSyncChain();
        idleLoad();
        baseUserData = new BaseUserData();
        baseUserData.runSettingsSyncChain();
    }

    /**
     * helperSync, with its two idleSave and idleZulu pairs, completes before runCoreChain on a new
     * CoreSqlData.
     */
    public void sqlStep() {
        for (int i = 0; i < 1; i++) {}
        helperSync();
        CoreSqlData coreSqlData = new CoreSqlData();
        coreSqlData.runCoreChain();
    }

    public void idleWeb() {
        for (int i = 0; i < 3; i++) {}
    }

    public void mapStep() {
        for (int i = 0; i < 2; i++) {}
        idleChunk();
        ModMapEntity mapEntity = new ModMapEntity();
        mapEntity.relaySettingsInit();
    }

    /**
     * Worked count: 2 toolsStatus, 4 statusStep, 4 idleStatus, 4 syncMediaState and 4
     * syncSettingTools calls, then 2 chainSqlSpin calls, each after its own toolsStatus.
     */
    public void settingStatus() {
        for (int i = 0; i < 4; i++) {}
        toolsStatus();
        GenSettingEntity settingEntity = new GenSettingEntity();
        settingEntity.chainSqlSpin();
        toolsStatus();
        settingEntity = new GenSettingEntity();
        settingEntity.chainSqlSpin();
    }

    public void styleChunk() {
        for (int i = 0; i < 2; i++) {}
        mapStep();
        ExtStyleData styleData = new ExtStyleData();
        styleData.styleBatch();
    }

    /**
     * Runs two passes of noticeChunk, each being noticeWrite followed by syncThemeStyles, before
     * reloadFontBundle.
     */
    public void themeWrite() {
        for (int i = 0; i < 5; i++) {}
        noticeChunk();
        ExtThemeData themeData = new ExtThemeData();
        themeData.reloadFontBundle();
        noticeChunk();
        themeData = new ExtThemeData();
        themeData.reloadFontBundle();
    }

    public void proLoginWrite() {
        for (int i = 0; i < 1; i++) {}
        noticeChunk();
        ProLoginEntity proLoginEntity = new ProLoginEntity();
        proLoginEntity.pushVideos();
    }

    /**
     * Runs two passes of modMapWrite, each going through noticeFlush and chunkSync, before
     * runMessageLinkPass. VipWidgetData.sendFileData also reaches modMapWrite.
     */
    public void sensorWrite() {
        for (int i = 0; i < 5; i++) {}
        modMapWrite();
        GenSensorEntity sensorEntity = new GenSensorEntity();
        sensorEntity.runMessageLinkPass();
        modMapWrite();
        sensorEntity = new GenSensorEntity();
        sensorEntity.runMessageLinkPass();
    }

    public void idleSensor() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Worked count: 2 loginChunk, 4 chunkSync, 8 idleChunk and 8 refreshScoreBoard calls,
     * interleaved with 4 syncModMap and 2 chainVideo calls. toolsEntityWrite adds one
     * dispatchFaStyle after all of these.
     */
    public void fontWrite() {
        for (int i = 0; i < 4; i++) {}
        loginChunk();
        AppFontData fontData = new AppFontData();
        fontData.chainVideo();
        loginChunk();
        fontData = new AppFontData();
        fontData.chainVideo();
    }

    public void noticeChunk() {
        for (int i = 0; i < 5; i++) {}
        noticeWrite();
        XmPayEntity payEntity = new XmPayEntity();
        payEntity.syncThemeStyles();
    }

    /**
     * Runs two passes of statusStep followed by syncWallet, each on its own XmPayEntity.
     */
    public void paymentWrite() {
        for (int i = 0; i < 5; i++) {}
        statusStep();
        XmPayEntity payEntity = new XmPayEntity();
        payEntity.syncWallet();
        statusStep();
        payEntity = new XmPayEntity();
        payEntity.syncWallet();
    }

    public void idleLoad() {
        for (int i = 0; i < 4; i++) {}
    }

    public void modMapWrite() {
        for (int i = 0; i < 5; i++) {}
        noticeFlush();
        ModMapEntity mapEntity = new ModMapEntity();
        mapEntity.doubleBrowserDispatch();
    }

    public void idleFlush() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * chunkSync finishes before reloadFontState. Both proLoginStep and modMapWrite share this
     * method, so each of them triggers two refreshScoreBoard calls per noticeFlush.
     */
    public void noticeFlush() {
        for (int i = 0; i < 5; i++) {}
        chunkSync();
        AppMessageEntity messageEntity = new AppMessageEntity();
        messageEntity.reloadFontState();
    }

    public void idleSave() {
        for (int i = 0; i < 3; i++) {}
    }

    public void openFile() {
    }

    public void readFileHeader() {
    }

    public void parseFileJson() {
    }

    public void closeFile() {
    }

    public void syncFileState() {
    }
}
