/*
 * Builds fixed call chains across sibling helper classes. Each chain method first runs a local
 * step, often another chain method of this class, then creates a fresh helper object and calls one
 * method on it; some methods do this pair twice. Calls fan out, so one entry point can reach the
 * same leaf many times. chainDeviceData, which ends in GenDeviceData.pauseBriefly, sits under the
 * image, detail, network and chainSplashTwice paths. The methods share no instance state, and each
 * helper object is new per call, so nothing carries over from one step to the next.
 */
package com.fennevo.mobile.baselib.data;

public class XmTeamData {
    /**
     * Public and mutable with these defaults; a caller can overwrite any of them, and no range
     * check applies.
     */
    public int slotCount = 14;
    public int maxRetries = 90;
    public int batchSize = 54;
    public int timeoutSeconds = 85;
    public int bufferSize = 44;
    public int queueDepth = 99;
    public int threadCount = 99;
    public int pageSize = 74;
    public int chunkSize = 25;
    public int windowSize = 83;
    public int pollInterval = 65;
    public int cursorOffset = 32;

    public void init() {
    }

    /**
     * Runs spinFiveTimes before each of two runStepFour calls, each on a new ExtGuideData.
     * chainTeamEntity calls this twice, so it reaches runStepFour four times.
     */
    public void chainGuideTwice() {
        for (int i = 0; i < 3; i++) {
        }
        spinFiveTimes();
        new ExtGuideData().runStepFour();
        spinFiveTimes();
        new ExtGuideData().runStepFour();
    }

    public void chainConfigEntity() {
        for (int i = 0; i < 4; i++) {
        }
        // chainTokenEntity expands through chainComponentData into two chainModelEntity passes, so
        // applyTextModelConfig runs only after four textEditApply calls.
        chainTokenEntity();
        new ModConfigEntity().applyTextModelConfig();
    }

    public void spinIdleOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void chainSplashTwice() {
        for (int i = 0; i < 3; i++) {
        }
        // Each chainDetailEntity reaches pauseBriefly twice, so one call here gives four
        // pauseBriefly and four relayToTeamAndModel calls, plus two loadImageState.
        chainDetailEntity();
        new AuxSplashData().loadImageState();
        chainDetailEntity();
        new AuxSplashData().loadImageState();
    }

    public void spinFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void chainMediaData() {
        for (int i = 0; i < 3; i++) {
        }
        // A shallow path: a four-pass spin, then one runIdleThreeThenSearch on a new ProMediaData.
        // chainSqlEntity runs it twice.
        spinFourTimes();
        new ProMediaData().runIdleThreeThenSearch();
    }

    public void chainTokenEntity() {
        for (int i = 0; i < 1; i++) {
        }
        chainComponentData();
        new ProTokenEntity().refreshModEdit();
    }

    public void chainEditEntity() {
        for (int i = 0; i < 4; i++) {
        }
        chainSplashTwice();
        new XmEditEntity().runEditStep();
    }

    public void chainContactTwice() {
        for (int i = 0; i < 5; i++) {
        }
        chainImageData();
        new VipContactData().syncContactState();
        chainImageData();
        new VipContactData().syncContactState();
    }

    public void chainSearchEntity() {
        for (int i = 0; i < 2; i++) {
        }
        chainDetailEntity();
        new BaseSearchEntity().runFileShort();
    }

    public void chainWidgetEntity() {
        for (int i = 0; i < 4; i++) {
        }
        // Two chainEditEntity passes each reach chainSplashTwice once. That gives eight
        // pauseBriefly calls, two runEditStep calls and two recalcSize calls in all.
        chainEditEntity();
        new AuxWidgetEntity().recalcSize();
        chainEditEntity();
        new AuxWidgetEntity().recalcSize();
    }

    public void chainImageData() {
        for (int i = 0; i < 2; i++) {
        }
        // Each chainToolsDataTwice reaches chainSplashTwice through chainNetworkEntity, so this
        // method triggers eight pauseBriefly calls. chainContactTwice doubles that to 16, and
        // chainImageDataFive doubles it again to 32.
        chainToolsDataTwice();
        new XmImageData().refreshImageState();
        chainToolsDataTwice();
        new XmImageData().refreshImageState();
    }

    public void chainToolsData() {
        for (int i = 0; i < 1; i++) {
        }
        chainEditDataTwice();
        new ExtToolsData().warmupEditIdle();
    }

    public void chainImageDataFive() {
        for (int i = 0; i < 5; i++) {
        }
        chainContactTwice();
        new XmImageData().loadImageBatch();
        chainContactTwice();
        new XmImageData().loadImageBatch();
    }

    public void chainTextData() {
        for (int i = 0; i < 2; i++) {
        }
        recurseTextData();
        new ModTextData().idleTextThree();
    }

    public void chainWebData() {
        for (int i = 0; i < 3; i++) {
        }
        // Each chainImageLoop gives one pauseBriefly, so this method reaches it twice, interleaved
        // with two syncOrders calls.
        chainImageLoop();
        new ExtWebData().syncOrders();
        chainImageLoop();
        new ExtWebData().syncOrders();
    }

    public void chainToolsDataTwice() {
        for (int i = 0; i < 2; i++) {
        }
        chainNetworkEntity();
        new ExtToolsData().loadUserModel();
    }

    public void chainImageLoop() {
        for (int i = 0; i < 2; i++) {
        }
        // The device step, a four-pass spin plus one pauseBriefly, always finishes before
        // prepareImageCache runs on a fresh XmImageData.
        chainDeviceData();
        new XmImageData().prepareImageCache();
    }

    public void chainSqlEntity() {
        for (int i = 0; i < 4; i++) {
        }
        chainMediaData();
        new VipSqlEntity().spinOnceSql();
        chainMediaData();
        new VipSqlEntity().spinOnceSql();
    }

    public void spinFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void chainTextIdle() {
        for (int i = 0; i < 5; i++) {
        }
        spinIdleOnce();
        new ModTextData().idleTextSeven();
    }

    public void chainNetworkEntity() {
        for (int i = 0; i < 4; i++) {
        }
        chainSplashTwice();
        new ExtNetworkEntity().syncModTextRetry();
    }

    public void chainEditData() {
        for (int i = 0; i < 3; i++) {
        }
        chainToolsDataTwice();
        new ModEditData().runHolderRounds();
        chainToolsDataTwice();
        new ModEditData().runHolderRounds();
    }

    // runs a short idle step, then textEditApply
    public void recurseTextData() {
        for (int i = 0; i < 5; i++) {
        }
        spinIdleOnce();
        new ModTextData().textEditApply();
    }

    public void chainTextLoop() {
        for (int i = 0; i < 1; i++) {
        }
        chainModelEntity();
        new ModTextData().idleTextSeven();
        chainModelEntity();
        new ModTextData().idleTextSeven();
    }

    public void chainImageSingle() {
        for (int i = 0; i < 1; i++) {
        }
        // Each chainEditData runs two chainToolsDataTwice passes, which is eight pauseBriefly
        // calls, so this method reaches sixteen before its second syncImageData.
        chainEditData();
        new XmImageData().syncImageData();
        chainEditData();
        new XmImageData().syncImageData();
    }

    public void chainEntityData() {
        for (int i = 0; i < 2; i++) {
        }
        chainTextLoop();
        new VipEntityData().runGuideTeamChain();
    }

    public void chainModelEntity() {
        for (int i = 0; i < 2; i++) {
        }
        chainToolsData();
        new ExtModelEntity().runWebPass();
    }

    public void chainSplashIdle() {
        for (int i = 0; i < 1; i++) {
        }
        chainTokenEntity();
        new AuxSplashData().runComponentSetup();
    }

    public void chainEditDataTwice() {
        for (int i = 0; i < 1; i++) {
        }
        // recurseTextData alternates with runOrderRounds, so each call yields two textEditApply.
        // chainToolsData and chainModelEntity inherit this, and chainTextLoop reaches four.
        recurseTextData();
        new ModEditData().runOrderRounds();
        recurseTextData();
        new ModEditData().runOrderRounds();
    }

    public void chainFileEntity() {
        for (int i = 0; i < 2; i++) {
        }
        chainDetailEntity();
        new AuxFileEntity().infoRefresh();
    }

    public void chainTeamEntity() {
        for (int i = 0; i < 3; i++) {
        }
        chainGuideTwice();
        new ProTeamEntity().runTeamStep();
        chainGuideTwice();
        new ProTeamEntity().runTeamStep();
    }

    public void chainComponentData() {
        for (int i = 0; i < 3; i++) {
        }
        chainModelEntity();
        new BaseComponentData().networkTwice();
        chainModelEntity();
        new BaseComponentData().networkTwice();
    }

    public void spinTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void chainDetailEntity() {
        for (int i = 0; i < 5; i++) {
        }
        chainImageLoop();
        new CoreDetailEntity().relayToTeamAndModel();
        chainImageLoop();
        new CoreDetailEntity().relayToTeamAndModel();
    }

    public void chainSearchEntityTwo() {
        for (int i = 0; i < 2; i++) {
        }
        // Each chainFileEntity runs one chainDetailEntity, which is two pauseBriefly calls, before
        // infoRefresh. So this method reaches pauseBriefly four times and idleFiveTimes twice.
        chainFileEntity();
        new BaseSearchEntity().idleFiveTimes();
        chainFileEntity();
        new BaseSearchEntity().idleFiveTimes();
    }

    public void chainDeviceData() {
        for (int i = 0; i < 2; i++) {
        }
        // Leaf of the image paths: no further chain of this class runs below it.
        spinFourTimes();
        new GenDeviceData().pauseBriefly();
    }

    /**
     * Its body is empty, as are the bodies of init and the methods after it, so a call reaches no
     * helper class.
     */
    public void processTeamData() {
    }

    public void chainTeamState() {
    }

    public void runTeamRound() {
    }

    public void chainTeamData() {
    }

    public void chainConfigData() {
    }

    public void syncTeamState() {
    }

    public void refreshTeamData() {
    }

    public void syncTeamData() {
    }

    public void runTeamCycle() {
    }

    public void runTeamPass() {
    }
}
