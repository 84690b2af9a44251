/*
 * Builds fixed call trees out of no-argument void methods. Each public method runs an empty
 * counted loop, then calls a helper in this class or one method on a newly built object of another
 * class, often as the pair helper-then-object done twice. Within this class the calls form a graph
 * with no cycles that ends at methods calling nothing, such as the wait... methods. So a chain's
 * shape is set here, but its counts multiply wherever a helper is called twice. Each external
 * object is built at its point of use, used for one call and then dropped. Nothing here catches
 * exceptions, so a failure in any created object's method ends the rest of the chain.
 */
package com.fennevo.mobile.baselib.data;

public class ModEditData {

    /**
     * Public, non-final and set per instance at construction, so any holder of a ModEditData can
     * overwrite them directly.
     */
    public int tuningValue1 = 14;
    public int tuningValue2 = 13;
    public int tuningValue3 = 86;
    public int tuningValue4 = 71;
    public int tuningValue5 = 80;
    public int tuningValue6 = 13;
    public int tuningValue7 = 3;
    public int tuningValue8 = 3;
    public int tuningValue9 = 27;
    public int tuningValue10 = 3;
    public int tuningValue11 = 79;
    public int tuningValue12 = 33;
    public int tuningValue13 = 55;
    public int tuningValue14 = 89;
    public int tuningValue15 = 50;
    public int tuningValue16 = 59;

    /**
     * This is the deepest tree in the class. Each of its two runWebRounds calls goes down through
     * the session, app-data, web-media, token-web and profile chains. A resetModEdit on its own
     * new ExtConfigEntity follows each one, so the second reset waits for the second full tree to
     * return.
     */
    public void runExternalConfigRounds() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runWebRounds();
        new ExtConfigEntity().resetModEdit();
        runWebRounds();
        new ExtConfigEntity().resetModEdit();
    }

    /**
     * Alternates the do-nothing waitThreeTicksAgain with settleBuffer, twice. The two
     * GenDeviceData objects are distinct, so no instance state carries from the first settleBuffer
     * to the second.
     */
    public void runDeviceRounds() {
        for (int step = 0; step < 4; step++) {
            // placeholder iteration
        }
        waitThreeTicksAgain();
        new GenDeviceData().settleBuffer();
        waitThreeTicksAgain();
        new GenDeviceData().settleBuffer();
    }

    /**
     * Only one pass is made. recursiveToolsRound (waitThreeTicks, then loadBaseCascade) must
     * return before runCacheChainC is called.
     */
    public void runBaseDataRound() {
        for (int step = 0; step < 4; step++) {
            // placeholder iteration
        }
        recursiveToolsRound();
        new BaseDataData().runCacheChainC();
    }

    /**
     * Each runDeviceMediaRound below reaches runCommonRounds four times. So one call here gives 8
     * runCommonRounds and 16 flushCommonBase calls, interleaved with 2 recurseBase calls on
     * separate AuxBaseEntity objects.
     */
    public void runAuxBaseRounds() {
        for (int step = 0; step < 3; step++) {
            // placeholder iteration
        }
        runDeviceMediaRound();
        new AuxBaseEntity().recurseBase();
        runDeviceMediaRound();
        new AuxBaseEntity().recurseBase();
    }

    public void runImageRound() {
        for (int step = 0; step < 3; step++) {
            // placeholder iteration
        }
        runSqlRounds();
        new XmImageData().processImageData();
    }

    /**
     * runExternalConfigRounds calls this twice, so one runExternalConfigRounds yields four session
     * trees and four loadSettings calls, each on a new ExtWebData.
     */
    public void runWebRounds() {
        for (int step = 0; step < 3; step++) {
            // placeholder iteration
        }
        runSessionRounds();
        new ExtWebData().loadSettings();
        runSessionRounds();
        new ExtWebData().loadSettings();
    }

    public void runOrderRounds() {
        for (int step = 0; step < 5; step++) {
            // placeholder iteration
        }
        waitThreeTicksAgain();
        new GenOrderEntity().idleThree();
        waitThreeTicksAgain();
        new GenOrderEntity().idleThree();
    }

    public void runLocationRound() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runProfileRounds();
        new ModLocationEntity().idleLoopOne();
    }

    /**
     * Calls nothing, so runBaseDataRound's chain (through recursiveToolsRound) bottoms out here.
     */
    public void waitThreeTicks() {
        for (int step = 0; step < 3; step++) {
            // placeholder iteration
        }
    }

    /**
     * Each runSqlRounds yields 2 runTeamCycle, 2 startProfileSearch and 2 runDataChain calls. One
     * call here therefore gives 4 of each, plus 2 relayMediaOnce calls.
     */
    public void runTeamRounds() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runSqlRounds();
        new ProTeamEntity().relayMediaOnce();
        runSqlRounds();
        new ProTeamEntity().relayMediaOnce();
    }

    public void runTokenRound() {
        for (int step = 0; step < 5; step++) {
            // placeholder iteration
        }
        runTokenWebRounds();
        new ProTeamEntity().relayOrderBatch();
    }

    public void runAppDataRounds() {
        for (int step = 0; step < 5; step++) {
            // placeholder iteration
        }
        runWebMediaRounds();
        new VipAppData().runAppCycle();
        runWebMediaRounds();
        new VipAppData().runAppCycle();
    }

    public void waitFiveTicks() {
        for (int step = 0; step < 5; step++) {
            // placeholder iteration
        }
    }

    public void recursiveSearchRound() {
        for (int step = 0; step < 4; step++) {
            // placeholder iteration
        }
        waitFourTicks();
        new BaseSearchEntity().runProfileCycle();
    }

    public void waitFourTicks() {
        for (int step = 0; step < 4; step++) {
            // placeholder iteration
        }
    }

    public void runWidgetRound() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runModelRounds();
        new AuxWidgetEntity().applyTheme();
    }

    public void runModelRounds() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runWebMediaRounds();
        new ModModelEntity().modelTokenSync();
        runWebMediaRounds();
        new ModModelEntity().modelTokenSync();
    }

    public void runTextRounds() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runTextModelRounds();
        new ModModelEntity().modelLoginSync();
        runTextModelRounds();
        new ModModelEntity().modelLoginSync();
    }

    public void runHolderRounds() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runAudioRound();
        new BaseDataData().runInfoChainA();
    }

    public void runTokenWebRounds() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runProfileRounds();
        new ProTokenEntity().runModelNotify();
    }

    /**
     * Each runTeamSqlRounds runs runTeamDataRounds and then startProfileSearch. Team work and
     * VipSqlEntity.runDataChain therefore strictly alternate, twice.
     */
    public void runSqlRounds() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runTeamSqlRounds();
        new VipSqlEntity().runDataChain();
        runTeamSqlRounds();
        new VipSqlEntity().runDataChain();
    }

    public void runMediaRound() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runImageRound();
        new ProMediaData().runMediaCycle();
    }

    public void runModelRoundOnce() {
        for (int step = 0; step < 1; step++) {
            // placeholder iteration
        }
        waitThreeTicksOnce();
        new ExtModelEntity().runFileCheck();
    }

    /**
     * Shared by runAppDataRounds and runModelRounds. It always descends through runTokenWebRounds
     * into runProfileRounds, so every model, widget, text, audio and network chain here runs a
     * full profile tree before each recursiveFlush.
     */
    public void runWebMediaRounds() {
        for (int step = 0; step < 5; step++) {
            // placeholder iteration
        }
        runTokenWebRounds();
        new ExtWebData().recursiveFlush();
    }

    public void runTeamDataRounds() {
        for (int step = 0; step < 5; step++) {
            // placeholder iteration
        }
        waitFourTicksAgain();
        new XmTeamData().runTeamCycle();
    }

    public void runImageTextRounds() {
        for (int step = 0; step < 4; step++) {
            // placeholder iteration
        }
        runTextModelRounds();
        new XmImageData().refreshImageData();
        runTextModelRounds();
        new XmImageData().refreshImageData();
    }

    public void runTextModelRounds() {
        for (int step = 0; step < 4; step++) {
            // placeholder iteration
        }
        runModelRounds();
        new ModTextData().textLocationSync();
    }

    /**
     * The two runWidgetRound calls each reach runModelRounds. One call here gives 4
     * runWebMediaRounds, 4 modelTokenSync, 2 applyTheme and 2 prepareGuide calls.
     */
    public void runAudioRound() {
        for (int step = 0; step < 1; step++) {
            // placeholder iteration
        }
        runWidgetRound();
        new ExtAudioEntity().prepareGuide();
        runWidgetRound();
        new ExtAudioEntity().prepareGuide();
    }

    public void runOrderTeamRound() {
        for (int step = 0; step < 3; step++) {
            // placeholder iteration
        }
        runTeamDataRounds();
        new AppOrderEntity().startGuideRefresh();
    }

    public void waitThreeTicksAgain() {
        for (int step = 0; step < 3; step++) {
            // placeholder iteration
        }
    }

    public void runConfigRound() {
        for (int step = 0; step < 4; step++) {
            // placeholder iteration
        }
        waitFourTicks();
        new ModConfigEntity().recurseChatConfig();
    }

    public void init() {}

    public void runMediaHolderRounds() {
        for (int step = 0; step < 5; step++) {
            // placeholder iteration
        }
        runHolderRounds();
        new ProMediaData().runIdleFourE();
        runHolderRounds();
        new ProMediaData().runIdleFourE();
    }

    public void runConfigDeviceRounds() {
        for (int step = 0; step < 5; step++) {
            // placeholder iteration
        }
        runCommonRounds();
        new ExtConfigEntity().flushFileEntity();
        runCommonRounds();
        new ExtConfigEntity().flushFileEntity();
    }

    public void runAuxRound() {
        for (int step = 0; step < 1; step++) {
            // placeholder iteration
        }
        runNetworkRound();
        new AuxBaseEntity().recurseBase();
        runNetworkRound();
        new AuxBaseEntity().recurseBase();
    }

    public void waitThreeTicksOnce() {
        for (int step = 0; step < 3; step++) {
            // placeholder iteration
        }
    }

    public void runTeamSqlRounds() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runTeamDataRounds();
        new AppSearchEntity().startProfileSearch();
    }

    public void runSessionRounds() {
        for (int step = 0; step < 3; step++) {
            // placeholder iteration
        }
        runAppDataRounds();
        new CoreSessionData().callFileEntity();
    }

    public void runMediaImageRounds() {
        for (int step = 0; step < 4; step++) {
            // placeholder iteration
        }
        runImageTextRounds();
        new ProMediaData().runIdleOneThenText();
    }

    public void runTeamRound() {
        for (int step = 0; step < 1; step++) {
            // placeholder iteration
        }
        runTeamSqlRounds();
        new ProTeamEntity().relayCacheSync();
    }

    public void recursiveToolsRound() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        waitThreeTicks();
        new ExtToolsData().loadBaseCascade();
    }

    /**
     * Worked count: 2 runAuxBaseRounds give 4 runDeviceMediaRound, 16 runCommonRounds and 32
     * flushCommonBase calls, plus 4 recurseBase calls. idleLoopFour runs twice, each time after
     * one of the halves.
     */
    public void runProfileRounds() {
        for (int step = 0; step < 3; step++) {
            // placeholder iteration
        }
        runAuxBaseRounds();
        new ExtProfileData().idleLoopFour();
        runAuxBaseRounds();
        new ExtProfileData().idleLoopFour();
    }

    public void runDeviceMediaRound() {
        for (int step = 0; step < 5; step++) {
            // placeholder iteration
        }
        runDeviceConfigRound();
        new ProMediaData().runIdleTwoThenComponent();
    }

    public void waitThreeTicksThird() {
        for (int step = 0; step < 3; step++) {
            // placeholder iteration
        }
    }

    /**
     * This is the bottom of the profile tree. It alternates the do-nothing waitThreeTicksThird
     * with flushCommonBase on a new XmCommonData, twice.
     */
    public void runCommonRounds() {
        for (int step = 0; step < 1; step++) {
            // placeholder iteration
        }
        waitThreeTicksThird();
        new XmCommonData().flushCommonBase();
        waitThreeTicksThird();
        new XmCommonData().flushCommonBase();
    }

    public void waitFourTicksAgain() {
        for (int step = 0; step < 4; step++) {
            // placeholder iteration
        }
    }

    /**
     * Calls runConfigDeviceRounds twice, so one pass issues 4 runCommonRounds, 8 flushCommonBase
     * and 4 flushFileEntity calls. A drainTeamQueue on a new GenDeviceData follows each half.
     */
    public void runDeviceConfigRound() {
        for (int step = 0; step < 5; step++) {
            // placeholder iteration
        }
        runConfigDeviceRounds();
        new GenDeviceData().drainTeamQueue();
        runConfigDeviceRounds();
        new GenDeviceData().drainTeamQueue();
    }

    /**
     * Runs one full runModelRounds tree before syncModTextBatch. runAuxRound calls this twice,
     * giving two such trees per runAuxRound.
     */
    public void runNetworkRound() {
        for (int step = 0; step < 2; step++) {
            // placeholder iteration
        }
        runModelRounds();
        new ExtNetworkEntity().syncModTextBatch();
    }

    public void runEditPass() {
    }

    public void runGuideRounds() {
    }
}
