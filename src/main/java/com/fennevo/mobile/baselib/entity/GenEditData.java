/*
 * Holds eighteen public int fields with fixed start values, plus step methods that call lower
 * steps of this class and then one method on a newly created instance of another class. Each step
 * first runs a counted loop with no body, so only the calls after the loop act. Inside this class
 * the calls form a tree that ends at loopIdleOne and loopLoginOnce. No object is kept between
 * calls. Steps that call their child twice double the outside calls at each level.
 */
package com.fennevo.mobile.baselib.entity;

public class GenEditData {
    public int value1 = 67;
    public int value2 = 67;
    public int value3 = 92;
    public int value4 = 78;
    public int value5 = 97;
    public int value6 = 88;
    public int value7 = 14;
    public int value8 = 20;
    public int value9 = 46;
    public int value10 = 8;
    public int value11 = 10;
    public int value12 = 63;
    public int value13 = 50;
    public int value14 = 87;
    public int value15 = 56;
    public int value16 = 91;
    public int value17 = 72;
    public int value18 = 99;

    public void init() {
        // empty
    }

    /**
     * Runs loopIdleOne, then idleGate on a new AppWebData. It makes no call back into itself, so
     * one call gives exactly one idleGate call.
     */
    public void recurseBrowserLoop() {
        for (int i = 0; i < 4; i++) {
            // noop
        }
        loopIdleOne();
        new AppWebData().idleGate();
    }

    /**
     * Runs runScoreStep once, which gives one syncScoreState, two fileSync and four relayGrove
     * calls. Then it calls settingsSync once on a new ProLoginEntity.
     */
    public void runLoginProStep() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runScoreStep();
        new ProLoginEntity().settingsSync();
    }

    public void runVideoStep() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        loopIdleOne();
        new BaseVideoEntity().idleTickF();
    }

    /**
     * Alternates runLoginStep and relayHarbor twice. Since runLoginStep makes two syncModMap
     * calls, one call here gives four syncModMap and two relayHarbor calls.
     */
    public void runRelayStep() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runLoginStep();
        new CoreHelperData().relayHarbor();
        runLoginStep();
        new CoreHelperData().relayHarbor();
    }

    /**
     * Makes two passes of runStatusStep followed by clearVideoCache. Each runStatusStep gives four
     * idleTickF and four relayGrove calls, so one call here gives eight of each, four fileSync and
     * two clearVideoCache calls.
     */
    public void runToolsStep() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runStatusStep();
        new XmToolsData().clearVideoCache();
        runStatusStep();
        new XmToolsData().clearVideoCache();
    }

    public void loopLoginOnce() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
    }

    /**
     * Doubles runLoginProStep. One call therefore gives two settingsSync, two syncScoreState, two
     * resetUser and eight relayGrove calls, each on its own new object.
     */
    public void runUserStep() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runLoginProStep();
        new ProLoginEntity().resetUser();
        runLoginProStep();
        new ProLoginEntity().resetUser();
    }

    public void runHelperStep() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runModStep();
        new BaseHelperData().tickModRoutes();
    }

    /**
     * Runs runLoginStep first, so both syncModMap calls on BaseLoginEntity happen before
     * pollCameraState on a new AppMessageEntity.
     */
    public void runCameraStep() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runLoginStep();
        new AppMessageEntity().pollCameraState();
    }

    public void runColorStep() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runModStep();
        new GenColorEntity().renderFrame();
    }

    /**
     * Both passes call runRelayTwo before fileSync, so each fileSync follows two idleTickF and two
     * relayGrove calls. One call totals four of each plus two fileSync calls.
     */
    public void runStatusStep() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runRelayTwo();
        new AuxStatusEntity().fileSync();
        runRelayTwo();
        new AuxStatusEntity().fileSync();
    }

    /**
     * Alternates runVideoStep and relayGrove twice. Each runVideoStep does loopIdleOne and then
     * one idleTickF, so one call gives two idleTickF and two relayGrove calls.
     */
    public void runRelayTwo() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runVideoStep();
        new CoreHelperData().relayGrove();
        runVideoStep();
        new CoreHelperData().relayGrove();
    }

    public void loopIdleOne() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
    }

    /**
     * Calls syncModMap twice, each time on a separate new BaseLoginEntity, and each call follows a
     * loopLoginOnce pass.
     */
    public void runLoginStep() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        loopLoginOnce();
        new BaseLoginEntity().syncModMap();
        loopLoginOnce();
        new BaseLoginEntity().syncModMap();
    }

    /**
     * Drives one full runBrowserStep, so all sixteen of its idleTickF and relayGrove calls finish
     * before runPaySequence runs.
     */
    public void runDetailStep() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runBrowserStep();
        new AuxDetailEntity().runPaySequence();
    }

    /**
     * Runs runCameraStep and refreshBrowserCore twice. One call gives four syncModMap, two
     * pollCameraState and two refreshBrowserCore calls. runHelperStep and runColorStep both start
     * from here.
     */
    public void runModStep() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runCameraStep();
        new ModMessageData().refreshBrowserCore();
        runCameraStep();
        new ModMessageData().refreshBrowserCore();
    }

    /**
     * The widest fan-out in this class. Two runToolsStep passes give sixteen idleTickF, sixteen
     * relayGrove, eight fileSync and four clearVideoCache calls, and each pass ends with
     * themeLoginSync.
     */
    public void runBrowserStep() {
        for (int i = 0; i < 2; i++) {
            // noop
        }
        runToolsStep();
        new ExtBrowserData().themeLoginSync();
        runToolsStep();
        new ExtBrowserData().themeLoginSync();
    }

    /**
     * Makes a single runToolsStep pass, so the counts are half of runBrowserStep's: eight
     * idleTickF and eight relayGrove, four fileSync and two clearVideoCache calls. It ends with
     * one refreshMessageRecordTwice.
     */
    public void runMessageStep() {
        for (int i = 0; i < 1; i++) {
            // noop
        }
        runToolsStep();
        new ModMessageData().refreshMessageRecordTwice();
    }

    /**
     * One runStatusStep pass (four idleTickF, four relayGrove and two fileSync calls) comes before
     * syncScoreState on a new XmScoreData.
     */
    public void runScoreStep() {
        for (int i = 0; i < 5; i++) {
            // noop
        }
        runStatusStep();
        new XmScoreData().syncScoreState();
    }

    public void refreshEdit() {
    }

    public void flushEdit() {
    }

    public void prepareEdit() {
    }

    public void syncEditState() {
    }

    public void refreshEditFields() {
    }

    public void validateEdit() {
    }

    public void applyEdit() {
    }

    public void resetEdit() {
    }

    public void loadEditPlugins() {
    }

    public void syncEditPlugins() {
    }

    public void refreshEditPlugins() {
    }

    public void flushEditPlugins() {
    }

    public void pullEditRows() {
    }

    public void syncEditFlags() {
    }

    public void commitEdits() {
    }

    public void applyEditChanges() {
    }

    public void loadEditCache() {
    }

    public void resetEditState() {
    }

    public void commitEdit() {
    }

    public void flushEditQueue() {
    }

    public void syncEditCache() {
    }

    public void flushEditBuffers() {
    }

    public void refreshEditTheme() {
    }

    public void runEditFeed() {
    }

    public void prepareMatchEdit() {
    }

    public void loadUserEdit() {
    }

    public void matchUserEdit() {
    }

    public void applyUserInfoEdit() {
    }

    public void validateMatchEdit() {
    }

    public void commitUserInfoEdit() {
    }

    public void mergeEditEntries() {
    }

    public void cacheEditUser() {
    }

    public void editSpinStep() {
    }

    public void clearEdit() {
    }

    public void loadEditState() {
    }

    public void validateEditInput() {
    }

    public void saveEditDraft() {
    }

    public void clearEditState() {
    }

    public void refreshEditState() {
    }

    public void applyEdits() {
    }

    public void loadEditDraft() {
    }

    public void prepareEditState() {
    }

    public void syncEditData() {
    }

    public void refreshEditCache() {
    }

    public void finishEditSession() {
    }
}
