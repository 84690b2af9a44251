/*
 * Holds ten public int fields with fixed starting values and a set of methods that call each other
 * and helper classes of this package. Each sequence method runs a short loop, calls a sibling
 * method, then creates a new helper object and calls one method on it, and several repeat that
 * pair twice. Calls fan out: repeatHelpSteps reaches matchSequence twice, cycleToolsTwice four
 * times and runGroupSync eight times.
 */
package com.fennevo.mobile.user.data;

public class VipFontEntity {
    /**
     * These fields are public and not final, so any caller may change them.
     */
    public int slotCode1 = 70;
    public int slotCode2 = 65;
    public int slotCode3 = 89;
    public int slotCode4 = 57;
    public int slotCode5 = 89;
    public int slotCode6 = 34;
    public int slotCode7 = 58;
    public int slotCode8 = 71;
    public int slotCode9 = 33;
    public int slotCode10 = 74;

    public void init() {
    }
    public void warmUp() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
    }
    /**
     * warmUp runs first, then a new ProJsonEntity is created for its single call.
     */
    public void warmUpAndSync() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        warmUp();
        new ProJsonEntity().baseAppJsonSync();
    }
    /**
     * Each processLogEntry reaches matchSequence once, so this method yields 2 matchSequence
     * calls, 4 cycleToolsTwice calls and 8 runGroupSync calls.
     */
    public void repeatHelpSteps() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        processLogEntry();
        new ProHelpData().pingWidgetTwice();
        processLogEntry();
        new ProHelpData().pingWidgetTwice();
    }
    public void processLogEntry() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        matchSequence();
        new XmLogEntity().retryFlush();
    }
    public void cycleToolsTwice() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        warmUp();
        new VipToolsData().runGroupSync();
        warmUp();
        new VipToolsData().runGroupSync();
    }
    /**
     * The two calls alternate, giving two baseAppJsonSync and two runProHelpStep calls.
     */
    public void runModuleSequence() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        warmUpAndSync();
        new GenModuleData().runProHelpStep();
        warmUpAndSync();
        new GenModuleData().runProHelpStep();
    }
    /**
     * jsonSequence runs themeSequence twice, so one call here leads to 16 runGroupSync calls
     * before syncChartDbTheme.
     */
    public void chartSequence() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        jsonSequence();
        new BaseChartData().syncChartDbTheme();
    }
    public void themeSequence() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        repeatHelpSteps();
        new CoreThemeEntity().chartLoadTwice();
    }
    /**
     * Each homeSequence runs one themeSequence, so this makes 2 repeatHelpSteps runs in total.
     */
    public void widgetSequence() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        homeSequence();
        new ExtWidgetData().syncWidgetData();
        homeSequence();
        new ExtWidgetData().syncWidgetData();
    }
    /**
     * Calls alternate: tools work, then a quad step, twice.
     */
    public void matchSequence() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        cycleToolsTwice();
        new ModMatchData().runCacheQuadStep();
        cycleToolsTwice();
        new ModMatchData().runCacheQuadStep();
    }
    public void jsonSequence() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        themeSequence();
        new ProJsonEntity().themeKgJson();
        themeSequence();
        new ProJsonEntity().themeKgJson();
    }
    public void homeSequence() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        themeSequence();
        new XmHomeData().dispatchNotices();
    }
    public void matchHomeSequence() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        matchSequence();
        new XmHomeData().commitBundles();
    }

    public void loadFonts() {
    }

    public void measureFonts() {
    }

    public void applyFontStyle() {
    }

    public void releaseFonts() {
    }
}
