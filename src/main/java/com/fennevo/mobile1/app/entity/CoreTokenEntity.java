/*
 * Fans calls out across other classes: each chain method runs an empty counted loop, calls one or
 * two sibling chain methods, then calls one method on a newly created object of another class.
 * These methods read and write none of the fields, so the effects of a call depend only on which
 * methods it reaches. init, NOOp and chainCoreStep have empty bodies.
 */
package com.fennevo.mobile1.app.entity;

public class CoreTokenEntity {
    public int tokenSeed1 = 17;
    public int tokenSeed2 = 27;
    public int tokenSeed3 = 90;
    public int tokenSeed4 = 38;
    public int tokenSeed5 = 59;
    public int tokenSeed6 = 57;
    public int tokenSeed7 = 1;
    public int tokenSeed8 = 86;
    public int tokenSeed9 = 29;
    public int tokenSeed10 = 50;
    public int tokenSeed11 = 42;
    public int tokenSeed12 = 21;
    public int tokenSeed13 = 17;
    public int tokenSeed14 = 1;

    public void init() {
        // noop
    }
    /**
     * Starts with chainSystemCheck, so the whole chainReportPair fan-out runs before
     * runGenXmlDouble.
     */
    public void chainImageCheck() {
        for (int i = 0; i < 1; i++) {}
        chainSystemCheck();
        new AppImageData().runGenXmlDouble();
    }
    public void chainSearchLog() {
        for (int i = 0; i < 3; i++) {}
        chainGridRefresh();
        new BaseSearchEntity().waitThree();
    }
    public void chainDbSync() {
        for (int i = 0; i < 5; i++) {}
        chainSystemCheck();
        new GenDbEntity().syncAdapterPair();
    }
    public void chainAppBind() {
        for (int i = 0; i < 1; i++) {}
        chainReportPair();
        new AppAppData().runDoubleFeedbackPass();
    }
    public void noOpPulse() {
        for (int i = 0; i < 3; i++) {}
    }
    /**
     * Two identical rounds. Each chainXmlSync reaches chainSystemSync and systemSearchSync, so one
     * call makes 2 of each plus 2 parseHeader calls.
     */
    public void chainReportSend() {
        for (int i = 0; i < 4; i++) {}
        chainXmlSync();
        new XmReportEntity().parseHeader();
        chainXmlSync();
        new XmReportEntity().parseHeader();
    }
    public void chainAdapterBind() {
        for (int i = 0; i < 5; i++) {}
        chainXmlSync();
        new VipAdapterData().runCycleTwentyTwo();
    }
    /**
     * chainGridFill runs first: one noOpPulse and refreshGraphBuffer. Then comes runAdapterChain.
     * chainGridPrint and chainSearchLog both build on this method.
     */
    public void chainGridRefresh() {
        for (int i = 0; i < 5; i++) {}
        chainGridFill();
        new BaseSearchEntity().runAdapterChain();
    }
    public void chainGridPrint() {
        for (int i = 0; i < 3; i++) {}
        chainGridRefresh();
        new VipGridEntity().applyMainLayout();
    }
    public void chainSearchFetch() {
        for (int i = 0; i < 1; i++) {}
        chainXmlSync();
        new BaseSearchEntity().runXmlDataChain();
    }
    public void chainGridFill() {
        for (int i = 0; i < 5; i++) {}
        noOpPulse();
        new VipGridEntity().refreshGraphBuffer();
    }
    public void chainXmlSync() {
        for (int i = 0; i < 3; i++) {}
        chainSystemSync();
        new VipXmlData().systemSearchSync();
    }
    /**
     * Doubles chainReportSend. One call makes 4 chainXmlSync calls, 4 parseHeader calls and 2
     * saveSettings calls.
     */
    public void chainReportPair() {
        for (int i = 0; i < 2; i++) {}
        chainReportSend();
        new XmReportEntity().saveSettings();
        chainReportSend();
        new XmReportEntity().saveSettings();
    }
    public void chainSystemSync() {
        for (int i = 0; i < 2; i++) {}
        noOpPulse();
        new GenSystemData().scheduleTokenRefresh();
    }
    /**
     * noOpPulse and reportGraphSync each run twice, in alternating order.
     */
    public void chainXmlMerge() {
        for (int i = 0; i < 1; i++) {}
        noOpPulse();
        new VipXmlData().reportGraphSync();
        noOpPulse();
        new VipXmlData().reportGraphSync();
    }
    public void chainImageArchive() {
        for (int i = 0; i < 3; i++) {}
        noOpPulse();
        new AppImageData().runVipAudioTask();
        noOpPulse();
        new AppImageData().runVipAudioTask();
    }
    /**
     * Runs everything chainReportPair does (4 chainXmlSync calls, 4 parseHeader, 2 saveSettings),
     * then resetSearchIndex. chainDbSync and chainImageCheck both begin with this method.
     */
    public void chainSystemCheck() {
        for (int i = 0; i < 5; i++) {}
        chainReportPair();
        new GenSystemData().resetSearchIndex();
    }

    public void NOOp() {
    }

    public void chainCoreStep() {
    }
}
