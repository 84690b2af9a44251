/*
 * Layers feedback steps so that each one runs a lower step of this class before calling a new
 * collaborator. The main ladder goes toolsStep, componentStep, scoreStep, noticeStep, mapStep,
 * listStep, configStep, messageStep, playerStep and idleUser. Several rungs run their lower step
 * twice, so call counts multiply on the way down. No method takes arguments, returns a value or
 * changes a field, and each collaborator is created inside the call.
 */
package com.fennevo.mobile.baselib.entity;

public class XmFeedbackEntity {
    public int ratingValue = 58;
    public int commentLimit = 8;
    public int replyCount = 56;
    public int likeCount = 65;
    public int dislikeCount = 57;
    public int reportCount = 30;
    public int scoreWeight = 54;
    public int tagLimit = 19;
    public int userRank = 78;
    public int voteCount = 42;
    public int starCount = 4;
    public int draftCount = 97;
    public int shareCount = 25;
    public int viewCount = 99;
    public int pinCount = 50;
    public int hideCount = 76;
    public int followerCount = 46;
    public int sortOrder = 59;
    public int pageSize = 20;

    /**
     * viewPrepare, and through it mapStep and the whole list and config chain, completes before
     * restoreBaseState on a new BaseAppData. replyCheck builds on this method.
     */
    public void replyStep() {
        for (int i = 0; i < 2; i++) {}
        viewPrepare();
        BaseAppData baseAppData = new BaseAppData();
        baseAppData.restoreBaseState();
    }

    public void clearDrafts() {
        for (int i = 0; i < 5; i++) {}
    }

    public void replyCheck() {
        for (int i = 0; i < 1; i++) {}
        replyStep();
        ExtBrowserData extBrowserData = new ExtBrowserData();
        extBrowserData.settingsFilterRun();
    }

    public void viewPrepare() {
        for (int i = 0; i < 2; i++) {}
        mapStep();
        AppVideoData appVideoData = new AppVideoData();
        appVideoData.reloadFontEntity();
    }

    public void filterStep() {
        for (int i = 0; i < 4; i++) {}
        playerStep();
        XmFilterData xmFilterData = new XmFilterData();
        xmFilterData.runAppFontLgPass();
    }

    /**
     * configStep, with its two message passes, runs before listFlush. XmCameraEntity.feedbackRelay
     * enters this class here.
     */
    public void listStep() {
        for (int i = 0; i < 5; i++) {}
        configStep();
        GenListEntity genListEntity = new GenListEntity();
        genListEntity.listFlush();
    }

    /**
     * Runs two passes of idleUser followed by refreshUserState on a fresh VipPlayerData. This is
     * the bottom of the ladder.
     */
    public void playerStep() {
        for (int i = 0; i < 2; i++) {}
        idleUser();
        VipPlayerData vipPlayerData = new VipPlayerData();
        vipPlayerData.refreshUserState();
        idleUser();
        vipPlayerData = new VipPlayerData();
        vipPlayerData.refreshUserState();
    }

    /**
     * Runs two passes of idleUser followed by recalcScores, each on its own BaseUserData.
     */
    public void rankSync() {
        for (int i = 0; i < 3; i++) {}
        idleUser();
        BaseUserData baseUserData = new BaseUserData();
        baseUserData.recalcScores();
        idleUser();
        baseUserData = new BaseUserData();
        baseUserData.recalcScores();
    }

    /**
     * Each syncPaymentState follows a messageStep, and each messageStep runs playerStep, so one
     * configStep makes 2 playerStep and 4 idleUser calls.
     */
    public void configStep() {
        for (int i = 0; i < 1; i++) {}
        messageStep();
        GenConfigData genConfigData = new GenConfigData();
        genConfigData.syncPaymentState();
        messageStep();
        genConfigData = new GenConfigData();
        genConfigData.syncPaymentState();
    }

    public void noticeStep() {
        for (int i = 0; i < 3; i++) {}
        mapStep();
        ModMessageData modMessageData = new ModMessageData();
        modMessageData.refreshHelperState();
        mapStep();
        modMessageData = new ModMessageData();
        modMessageData.refreshHelperState();
    }

    public void componentStep() {
        for (int i = 0; i < 1; i++) {}
        scoreStep();
        CoreComponentEntity coreComponentEntity = new CoreComponentEntity();
        coreComponentEntity.componentStep();
        scoreStep();
        coreComponentEntity = new CoreComponentEntity();
        coreComponentEntity.componentStep();
    }

    /**
     * Runs two passes of messageStep followed by themeRefresh on a new ExtThemeData.
     */
    public void themeStep() {
        for (int i = 0; i < 3; i++) {}
        messageStep();
        ExtThemeData extThemeData = new ExtThemeData();
        extThemeData.themeRefresh();
        messageStep();
        extThemeData = new ExtThemeData();
        extThemeData.themeRefresh();
    }

    public void init() {
    }

    public void idleUser() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Worked count: 2 componentStep, 4 scoreStep, 4 noticeStep, 8 mapStep, 8 listStep, 8
     * configStep, 16 messageStep, 16 playerStep and 32 idleUser calls, plus 32
     * VipPlayerData.refreshUserState calls. All of these run before the last idleFourAlt.
     */
    public void toolsStep() {
        for (int i = 0; i < 3; i++) {}
        componentStep();
        VipToolsEntity vipToolsEntity = new VipToolsEntity();
        vipToolsEntity.idleFourAlt();
        componentStep();
        vipToolsEntity = new VipToolsEntity();
        vipToolsEntity.idleFourAlt();
    }

    public void videoStep() {
        for (int i = 0; i < 4; i++) {}
        mapStep();
        AppVideoData appVideoData = new AppVideoData();
        appVideoData.refreshSocketState();
    }

    /**
     * noticeStep, which makes two mapStep calls, runs before scoreRecount. componentStep calls
     * this method twice.
     */
    public void scoreStep() {
        for (int i = 0; i < 4; i++) {}
        noticeStep();
        XmScoreData xmScoreData = new XmScoreData();
        xmScoreData.scoreRecount();
    }

    public void messageStep() {
        for (int i = 0; i < 3; i++) {}
        playerStep();
        AppMessageEntity appMessageEntity = new AppMessageEntity();
        appMessageEntity.flushBaseUser();
    }

    /**
     * listStep runs first. viewPrepare, noticeStep and videoStep all call this method, so each of
     * them also pulls in the config, message and player steps.
     */
    public void mapStep() {
        for (int i = 0; i < 5; i++) {}
        listStep();
        ModMapEntity modMapEntity = new ModMapEntity();
        modMapEntity.doubleLoginDispatch();
    }

    public void flushFeedback() {
    }

    public void feedbackStep() {
    }

    public void audioFeedbackStep() {
    }

    public void utilsStep() {
    }

    public void sendDraft() {
    }

    public void closeFeedback() {
    }

    public void openFeedback() {
    }

    public void flushFeedbackState() {
    }

    public void submitFeedback() {
    }
}
