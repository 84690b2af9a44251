/*
 * Holds sixteen public int fields with fixed start values, plus step methods that call lower steps
 * of this class and then one method on a new instance of another class. Each step starts with a
 * counted loop with no body, so only the calls after it act. Inside this class the call tree ends
 * at loopEmptyOne, loopEmptyTwo and loopEmptyThree. Steps that call their child twice double the
 * outside calls at each level, so deep chains such as runSensorStep issue dozens of calls.
 */
package com.fennevo.mobile.baselib.entity;

public class GenListEntity {
    public int value1 = 53;
    public int value2 = 92;
    public int value3 = 7;
    public int value4 = 34;
    public int value5 = 40;
    public int value6 = 22;
    public int value7 = 43;
    public int value8 = 71;
    public int value9 = 36;
    public int value10 = 49;
    public int value11 = 98;
    public int value12 = 54;
    public int value13 = 7;
    public int value14 = 25;
    public int value15 = 38;
    public int value16 = 69;

    public void init() {
        // empty
    }

    /**
     * Chains runAppStep (loopEmptyThree, then syncThemeConfig) before refreshStyleAuth, and never
     * reaches the relayZed chain.
     */
    public void runHelperKcStep() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runAppStep();
        new BaseHelperData().refreshStyleAuth();
    }

    public void runPayTwo() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runRelayStep();
        new XmPayEntity().applyPayState();
    }

    /**
     * Calls loopEmptyThree and then relayZed, twice, each relayZed on a new CoreHelperData, so one
     * call gives two relayZed calls. runPayTwo and runPlayerStep build on this method.
     */
    public void runRelayStep() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        loopEmptyThree();
        new CoreHelperData().relayZed();
        loopEmptyThree();
        new CoreHelperData().relayZed();
    }

    public void loopEmptyOne() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
    }

    /**
     * Calls loopEmptyOne, whose loop runs once, then runConfigSocketPassTwice on a new
     * GenMessageData.
     */
    public void runMessageOnce() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        loopEmptyOne();
        new GenMessageData().runConfigSocketPassTwice();
    }

    public void runScoreBase() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runColorTwo();
        new XmScoreData().flushScoreCache();
    }

    /**
     * Two runColorTwo passes, each reaching runSensorTwo, give eight relayZed and two flushQueue
     * calls. Each relayWhiskey follows one full runColorTwo.
     */
    public void runRelayScore() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runColorTwo();
        new CoreHelperData().relayWhiskey();
        runColorTwo();
        new CoreHelperData().relayWhiskey();
    }

    /**
     * Doubles runScoreBase, which reaches runSensorTwo once through runColorTwo. One call gives
     * eight relayZed, two runVideoLinkPass, two flushQueue, two flushScoreCache and two
     * pauseIdleTwo calls.
     */
    public void runModMsgStep() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runScoreBase();
        new ModMessageData().pauseIdleTwo();
        runScoreBase();
        new ModMessageData().pauseIdleTwo();
    }

    public void runColorTwo() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runSensorTwo();
        new GenColorEntity().flushQueue();
    }

    /**
     * Two runSensorTwo passes give eight relayZed and two runVideoLinkPass calls, and each pass is
     * followed by spinFiveTimes.
     */
    public void runFilterStep() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runSensorTwo();
        new XmFilterData().spinFiveTimes();
        runSensorTwo();
        new XmFilterData().spinFiveTimes();
    }

    public void loopToolsStep() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        loopEmptyThree();
        new XmToolsData().syncSqlTools();
        loopEmptyThree();
        new XmToolsData().syncSqlTools();
    }

    /**
     * Two runPlayerStep passes each reach runRelayStep, so one call gives four relayZed, two
     * syncProEntity and two recurseHomeLoop calls.
     */
    public void runDetailTwo() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runPlayerStep();
        new AuxDetailEntity().recurseHomeLoop();
        runPlayerStep();
        new AuxDetailEntity().recurseHomeLoop();
    }

    /**
     * Makes one runDetailTwo pass, so four relayZed calls come before the single runVideoLinkPass.
     */
    public void runSensorTwo() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runDetailTwo();
        new GenSensorEntity().runVideoLinkPass();
    }

    /**
     * The widest fan-out here. Each runMessageRepeat makes two runSensorBase passes, and each of
     * those reaches one runModMsgStep. One call therefore gives 2 × 2 × 8 = 32 relayZed calls and
     * 8 + 2 = 10 runVideoLinkPass calls.
     */
    public void runSensorStep() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runMessageRepeat();
        new GenSensorEntity().runVideoLinkPass();
        runMessageRepeat();
        new GenSensorEntity().runVideoLinkPass();
    }

    /**
     * Doubles runDetailTwo, so one call gives eight relayZed and four recurseHomeLoop calls, then
     * two runComponentCycle calls. runBaseAppStep adds one flushScoreBatch on top of this.
     */
    public void runComponentStep() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runDetailTwo();
        new CoreComponentEntity().runComponentCycle();
        runDetailTwo();
        new CoreComponentEntity().runComponentCycle();
    }

    public void loopEmptyTwo() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
    }

    public void runVideoBase() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        runModMsgStep();
        new BaseVideoEntity().chainHelperBoot();
    }

    public void runAppStep() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        loopEmptyThree();
        new BaseAppData().syncThemeConfig();
    }

    /**
     * Same shape as runComponentStep, but each pass ends with filterStep on a new
     * XmFeedbackEntity.
     */
    public void runFeedbackStep() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runDetailTwo();
        new XmFeedbackEntity().filterStep();
        runDetailTwo();
        new XmFeedbackEntity().filterStep();
    }

    public void runPlayerStep() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runRelayStep();
        new AppPlayerData().syncProEntity();
    }

    public void runSensorBase() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runVideoBase();
        new GenSensorEntity().runBaseAppPass();
    }

    public void runBaseAppStep() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        runComponentStep();
        new BaseAppData().flushScoreBatch();
    }

    /**
     * Calls loopEmptyTwo, whose loop runs four times, then idleCheck. No call goes further into
     * this class.
     */
    public void loopPlayerSelf() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        loopEmptyTwo();
        new AppPlayerData().idleCheck();
    }

    public void loopEmptyThree() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
    }

    public void runPayStep() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        loopEmptyTwo();
        new XmPayEntity().resetPayState();
    }

    /**
     * Stays off the relayZed chain. Two loopToolsStep passes give four syncSqlTools calls, and
     * each pass is followed by syncBrowserPlayer.
     */
    public void runToolsHelperStep() {
        for (int i = 0; i < 3; i++) {
            // noop
        }
        loopToolsStep();
        new BaseHelperData().syncBrowserPlayer();
        loopToolsStep();
        new BaseHelperData().syncBrowserPlayer();
    }

    /**
     * Each runSensorBase goes through runVideoBase into runModMsgStep, so one call gives sixteen
     * relayZed and two refreshScoreBoard calls. chainHelperBoot and runBaseAppPass run once per
     * pass.
     */
    public void runMessageRepeat() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runSensorBase();
        new AppMessageEntity().refreshScoreBoard();
        runSensorBase();
        new AppMessageEntity().refreshScoreBoard();
    }

    public void reloadList() {
    }

    public void refreshList() {
    }

    public void loadList() {
    }

    public void sortList() {
    }

    public void filterList() {
    }

    public void clearList() {
    }

    public void flushListEntries() {
    }

    public void pullListRows() {
    }

    public void refreshListItems() {
    }

    public void syncListItems() {
    }

    public void reloadListCache() {
    }

    public void syncListQueue() {
    }

    public void runListSweep() {
    }

    public void runListStep() {
    }

    public void runListCycle() {
    }

    public void loadListItems() {
    }

    public void sortListItems() {
    }

    public void filterListItems() {
    }

    public void refreshListView() {
    }

    public void bindListItems() {
    }

    public void loadEntries() {
    }

    public void sortEntries() {
    }

    public void filterEntries() {
    }

    public void cacheEntries() {
    }

    public void listFlush() {
    }
}
