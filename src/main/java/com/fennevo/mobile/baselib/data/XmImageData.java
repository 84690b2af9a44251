/*
 * Each public round method runs a short local loop, calls a local helper round, then builds a new
 * object of another class and calls one method on it, sometimes doing both twice. Rounds nest into
 * trees whose call counts multiply: baseChainRound goes through editRounds, modelEditRounds,
 * infoPassRound and configRound. editRounds calls XmEditEntity.startSearchRound, and
 * XmEditEntity.imageRecurse calls baseChainRound, so the two classes call into each other.
 */
package com.fennevo.mobile.baselib.data;

public class XmImageData {
    /**
     * Twenty public per-instance ints with fixed starting values; each new XmImageData starts with
     * these numbers.
     */
    public int imageValue1 = 18;
    public int imageValue2 = 53;
    public int imageValue3 = 21;
    public int imageValue4 = 46;
    public int imageValue5 = 34;
    public int imageValue6 = 19;
    public int imageValue7 = 53;
    public int imageValue8 = 54;
    public int imageValue9 = 74;
    public int imageValue10 = 4;
    public int imageValue11 = 81;
    public int imageValue12 = 28;
    public int imageValue13 = 31;
    public int imageValue14 = 56;
    public int imageValue15 = 58;
    public int imageValue16 = 57;
    public int imageValue17 = 18;
    public int imageValue18 = 41;
    public int imageValue19 = 61;
    public int imageValue20 = 76;

    public void init() {
    }

    /**
     * Goes through modelPassRound, teamDataRound and baseHopRound before BaseDataData idleStepA.
     */
    public void baseRound() {
        for (int i = 0; i < 5; i++) {
        }
        modelPassRound();
        BaseDataData _updateFeedObject = new BaseDataData();
        _updateFeedObject.idleStepA();
    }

    /**
     * Called twice by infoRounds for each of its runs, so it is reached four times per textRounds
     * call.
     */
    public void searchRecurse() {
        for (int i = 0; i < 5; i++) {
        }
        idleThreeLoop();
        BaseSearchEntity notifyDeviceBundle = new BaseSearchEntity();
        notifyDeviceBundle.runProTeamCycle();
    }

    /**
     * Two searchRecurse calls, each followed by an idleWait on a new ExtInfoEntity.
     */
    public void infoRounds() {
        for (int i = 0; i < 3; i++) {
        }
        searchRecurse();
        ExtInfoEntity refreshSessionData = new ExtInfoEntity();
        refreshSessionData.idleWait();
        searchRecurse();
        ExtInfoEntity syncTextTokenObject = new ExtInfoEntity();
        syncTextTokenObject.idleWait();
    }

    public void infoPassRound() {
        for (int i = 0; i < 3; i++) {
        }
        configRound();
        ExtInfoEntity tagInfoObject = new ExtInfoEntity();
        tagInfoObject.runFilePass();
    }

    public void idleOneLoop() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleTwoLoop() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleTwoLoopB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * modelEditRounds runs twice and each runs infoPassRound twice, so one call gives four
     * configRound calls, four runFilePass, four runImageRound and two XmEditEntity
     * startSearchRound calls.
     */
    public void editRounds() {
        for (int i = 0; i < 5; i++) {
        }
        modelEditRounds();
        XmEditEntity _cacheMatchObject = new XmEditEntity();
        _cacheMatchObject.startSearchRound();
        modelEditRounds();
        XmEditEntity synchronizeData = new XmEditEntity();
        synchronizeData.startSearchRound();
    }

    /**
     * Runs the whole editRounds tree before a single BaseDataData runDataStep;
     * XmEditEntity.imageRecurse enters this class here.
     */
    public void baseChainRound() {
        for (int i = 0; i < 5; i++) {
        }
        editRounds();
        BaseDataData _syncDraftList = new BaseDataData();
        _syncDraftList.runDataStep();
    }

    /**
     * Goes through proMediaRound and componentRound, so skipShort and runIdleThreeThenEdit run
     * before spinTwoTicks.
     */
    public void tokenRound() {
        for (int i = 0; i < 2; i++) {
        }
        proMediaRound();
        ProTokenEntity flushTeamTwice = new ProTokenEntity();
        flushTeamTwice.spinTwoTicks();
    }

    public void audioRound() {
        for (int i = 0; i < 3; i++) {
        }
        idleOneLoop();
        ExtAudioEntity setupResultBundle = new ExtAudioEntity();
        setupResultBundle.syncTokenState();
    }

    /**
     * Runs vipRound first, so runHelpChain comes before syncToolBatch.
     */
    public void teamRound() {
        for (int i = 0; i < 2; i++) {
        }
        vipRound();
        ProTeamEntity pushWebConfig = new ProTeamEntity();
        pushWebConfig.syncToolBatch();
    }

    /**
     * Shares vipRound with teamRound; runProfileStep runs after runHelpChain.
     */
    public void profileRound() {
        for (int i = 0; i < 1; i++) {
        }
        vipRound();
        ExtProfileData receiveFileRound = new ExtProfileData();
        receiveFileRound.runProfileStep();
    }

    public void componentRound() {
        for (int i = 0; i < 2; i++) {
        }
        idleTwoLoopB();
        BaseComponentData _syncTeamDraftObject = new BaseComponentData();
        _syncTeamDraftObject.skipShort();
    }

    /**
     * Common first step of teamRound and profileRound: one VipEntityData runHelpChain call.
     */
    public void vipRound() {
        for (int i = 0; i < 3; i++) {
        }
        idleTwoLoop();
        VipEntityData _calcYearObject = new VipEntityData();
        _calcYearObject.runHelpChain();
    }

    /**
     * infoRounds runs twice, so one call gives four searchRecurse calls, four idleWait and two
     * textTokenLoop calls.
     */
    public void textRounds() {
        for (int i = 0; i < 4; i++) {
        }
        infoRounds();
        ModTextData _updateUserMetadata2 = new ModTextData();
        _updateUserMetadata2.textTokenLoop();
        infoRounds();
        ModTextData reportBugObject = new ModTextData();
        reportBugObject.textTokenLoop();
    }

    /**
     * teamRound runs twice, so one call gives two runHelpChain, two syncToolBatch and two
     * runCommonStep calls.
     */
    public void commonTeamRounds() {
        for (int i = 0; i < 5; i++) {
        }
        teamRound();
        XmCommonData setupDeviceState = new XmCommonData();
        setupDeviceState.runCommonStep();
        teamRound();
        XmCommonData pullDeviceState = new XmCommonData();
        pullDeviceState.runCommonStep();
    }

    /**
     * tickRounds runs twice and each runs modelPassRound twice, so one call gives four
     * modelPassRound, four tickOnce and two runOrderStep calls.
     */
    public void orderTickRounds() {
        for (int i = 0; i < 5; i++) {
        }
        tickRounds();
        GenOrderEntity _pullMetadataList = new GenOrderEntity();
        _pullMetadataList.runOrderStep();
        tickRounds();
        GenOrderEntity _pushMetadataList = new GenOrderEntity();
        _pushMetadataList.runOrderStep();
    }

    /**
     * Shared by baseRound and tickRounds; reaches XmTeamData chainEditDataTwice through
     * teamDataRound before runProfileRounds.
     */
    public void modelPassRound() {
        for (int i = 0; i < 1; i++) {
        }
        teamDataRound();
        ModEditData _flushAdBundle = new ModEditData();
        _flushAdBundle.runProfileRounds();
    }

    /**
     * Two modelPassRound calls, each followed by tickOnce on a new AuxSplashData.
     */
    public void tickRounds() {
        for (int i = 0; i < 4; i++) {
        }
        modelPassRound();
        AuxSplashData fileDataObject = new AuxSplashData();
        fileDataObject.tickOnce();
        modelPassRound();
        AuxSplashData fetchRatingsFile = new AuxSplashData();
        fetchRatingsFile.tickOnce();
    }

    /**
     * Runs componentRound first, so skipShort runs before runIdleThreeThenEdit.
     */
    public void proMediaRound() {
        for (int i = 0; i < 2; i++) {
        }
        componentRound();
        ProMediaData storeSosList = new ProMediaData();
        storeSosList.runIdleThreeThenEdit();
    }

    public void idleThreeLoop() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void configRound() {
        for (int i = 0; i < 1; i++) {
        }
        idleOneLoop();
        ExtConfigEntity _replyResultEntity = new ExtConfigEntity();
        _replyResultEntity.updateModModel();
    }

    /**
     * Two infoPassRound calls, each followed by runImageRound on a new ModEditData.
     */
    public void modelEditRounds() {
        for (int i = 0; i < 2; i++) {
        }
        infoPassRound();
        ModEditData _flushBundleObject = new ModEditData();
        _flushBundleObject.runImageRound();
        infoPassRound();
        ModEditData processRatingEntity = new ModEditData();
        processRatingEntity.runImageRound();
    }

    /**
     * Runs baseHopRound first, so runLocationChainA comes before chainEditDataTwice.
     */
    public void teamDataRound() {
        for (int i = 0; i < 3; i++) {
        }
        baseHopRound();
        XmTeamData _flushChatState = new XmTeamData();
        _flushChatState.chainEditDataTwice();
    }

    /**
     * The innermost step of the modelPassRound chain: one runLocationChainA call.
     */
    public void baseHopRound() {
        for (int i = 0; i < 2; i++) {
        }
        idleTwoLoop();
        BaseDataData _processTokenObject2 = new BaseDataData();
        _processTokenObject2.runLocationChainA();
    }

    public void prepareImage() {
    }

    public void loadImage() {
    }

    public void decodeImage() {
    }

    public void resizeImage() {
    }

    public void cacheImage() {
    }

    public void bindImage() {
    }

    public void loadImageData() {
    }

    public void fetchImageOne() {
    }

    public void fetchImageTwo() {
    }

    public void fetchImageThree() {
    }

    public void fetchImageFour() {
    }

    public void refreshImageCache() {
    }

    public void loadImageBatch() {
    }

    public void resizeImageBatch() {
    }

    public void cacheImageBatch() {
    }

    public void flushImageCache() {
    }

    public void refreshImageState() {
    }

    public void trimImageCache() {
    }

    public void syncImageMeta() {
    }

    public void cacheImageEntries() {
    }

    public void updateImage() {
    }

    public void releaseImage() {
    }

    public void processImageData() {
    }

    public void refreshImageData() {
    }

    public void prepareImageData() {
    }

    public void scaleImageData() {
    }

    public void cacheImageData() {
    }

    public void releaseImageData() {
    }

    public void scaleImage() {
    }

    public void loadImageConfig() {
    }

    public void applyImageConfig() {
    }

    public void refreshImageConfig() {
    }

    public void runImageCycle() {
    }

    public void runImageStep() {
    }

    public void refreshImageList() {
    }

    public void syncImageList() {
    }

    public void flushImageList() {
    }

    public void pumpImageList() {
    }

    public void resetImageList() {
    }

    public void cacheImageList() {
    }

    public void runImagePass() {
    }

    public void prepareImageCache() {
    }

    public void syncImageData() {
    }
}
