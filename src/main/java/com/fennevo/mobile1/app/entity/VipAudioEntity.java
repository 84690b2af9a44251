/*
 * Builds a tree of fan-out call chains. Each step method runs another method of this class once or
 * twice, and after each run it creates a fresh helper object of another type and calls one method
 * on it. No step reads or writes the int fields or keeps any other state, so an instance carries
 * nothing from one call to the next and steps may be called in any order. The cost of a call
 * depends only on how deeply its chain nests. The activity creates an instance, calls init, and
 * then calls entry points such as chartStepTwice or gridStepOnce.
 */
package com.fennevo.mobile1.app.entity;

public class VipAudioEntity {
    public int weightA = 18;
    public int weightB = 67;
    public int weightC = 29;
    public int weightD = 47;
    public int weightE = 99;
    public int weightF = 58;
    public int weightG = 40;
    public int weightH = 49;
    public int weightI = 32;
    public int weightJ = 13;
    public int weightK = 84;
    public int weightL = 4;
    public int weightM = 26;
    public int weightN = 9;

    public void init() {
    }

    /**
     * Each xmlPrepareStep goes through prepareXmlSync, which creates a ProPayEntity, and then
     * creates a VipXmlData. One call here therefore creates two ProPayEntity, two VipXmlData and
     * two VipAdapterData objects, in alternating order.
     */
    public void syncAdapterTwice() {
        for (int _gi = 0; _gi < 2; _gi++) {}
        xmlPrepareStep();
        new VipAdapterData().runCycleTwelve();
        xmlPrepareStep();
        new VipAdapterData().runCycleTwelve();
    }

    public void syncAdapterOnce() {
        for (int _gi = 0; _gi < 1; _gi++) {}
        xmlPrepareStep();
        new VipAdapterData().runCycleSeven();
    }

    public void prepareXmlSync() {
        for (int _gi = 0; _gi < 1; _gi++) {}
        idleLoopA();
        new ProPayEntity().runGraphStep();
    }

    /**
     * Each xmlSyncTwice runs gridTwoSync on two new VipXmlData objects, so one call here gives
     * four gridTwoSync runs and two cycleResultInit runs.
     */
    public void syncChartTwice() {
        for (int _gi = 0; _gi < 5; _gi++) {}
        xmlSyncTwice();
        new ProChartData().cycleResultInit();
        xmlSyncTwice();
        new ProChartData().cycleResultInit();
    }

    /**
     * Calls syncAdapterOnce twice, so one call gives two runCycleSeven and two refreshCache runs.
     * reportStepChain repeats this whole method.
     */
    public void reportStepTwice() {
        for (int _gi = 0; _gi < 4; _gi++) {}
        syncAdapterOnce();
        new XmReportEntity().refreshCache();
        syncAdapterOnce();
        new XmReportEntity().refreshCache();
    }

    /**
     * Each reportStepChain calls reportStepTwice twice, which makes four syncAdapterOnce calls.
     * Running the chain twice gives 8 reportStepTwice calls, 16 syncAdapterOnce calls, 8
     * refreshCache runs and 4 refreshGridView runs, then 2 openSession runs.
     */
    public void reportStepAlt() {
        for (int _gi = 0; _gi < 4; _gi++) {}
        reportStepChain();
        new XmReportEntity().openSession();
        reportStepChain();
        new XmReportEntity().openSession();
    }

    public void xmlSyncTwice() {
        for (int _gi = 0; _gi < 3; _gi++) {}
        idleLoopC();
        new VipXmlData().gridTwoSync();
        idleLoopC();
        new VipXmlData().gridTwoSync();
    }

    public void idleLoopA() {
        for (int _gi = 0; _gi < 2; _gi++) {}
    }

    /**
     * Each xmlStepOnce calls xmlStepTwice twice, so one call here makes four fetchVipXml and four
     * mergePayXml calls, plus two pulseFeedback calls. graphStepTwice and cacheStepOnce build on
     * this count.
     */
    public void chartStepTwice() {
        for (int _gi = 0; _gi < 2; _gi++) {}
        xmlStepOnce();
        new ProChartData().pulseFeedback();
        xmlStepOnce();
        new ProChartData().pulseFeedback();
    }

    public void idleLoopB() {
        for (int _gi = 0; _gi < 5; _gi++) {}
    }

    public void chartStepOnce() {
        for (int _gi = 0; _gi < 3; _gi++) {}
        xmlStepTwice();
        new ProChartData().cycleAudioToken();
    }

    public void systemStepOnce() {
        for (int _gi = 0; _gi < 5; _gi++) {}
        reportStepChain();
        new GenSystemData().loadGraphData();
    }

    public void imageStepOnce() {
        for (int _gi = 0; _gi < 2; _gi++) {}
        graphStepTwice();
        new AppImageData().runVipResultTask();
    }

    public void xmlStepTwice() {
        for (int _gi = 0; _gi < 4; _gi++) {}
        idleLoopD();
        new GenXmlEntity().fetchVipXml();
    }

    /**
     * Pairs reportStepTwice with a fresh ExtGraphData each time. One call makes four
     * syncAdapterOnce calls and two refreshGridView calls.
     */
    public void reportStepChain() {
        for (int _gi = 0; _gi < 4; _gi++) {}
        reportStepTwice();
        new ExtGraphData().refreshGridView();
        reportStepTwice();
        new ExtGraphData().refreshGridView();
    }

    public void xmlStepOnce() {
        for (int _gi = 0; _gi < 1; _gi++) {}
        xmlStepTwice();
        new GenXmlEntity().mergePayXml();
        xmlStepTwice();
        new GenXmlEntity().mergePayXml();
    }

    public void payStepOnce() {
        for (int _gi = 0; _gi < 3; _gi++) {}
        cacheCheckStep();
        new ProPayEntity().runSearchStep();
    }

    public void cacheStepOnce() {
        for (int _gi = 0; _gi < 2; _gi++) {}
        chartStepTwice();
        new XmCacheEntity().reportDbSync();
    }

    public void graphStepOnce() {
        for (int _gi = 0; _gi < 1; _gi++) {}
        cacheStepTwice();
        new ExtGraphData().batchDbWrites();
    }

    public void mainStepTwice() {
        for (int _gi = 0; _gi < 5; _gi++) {}
        idleLoopB();
        new VipMainEntity().syncXmlTiles();
        idleLoopB();
        new VipMainEntity().syncXmlTiles();
    }

    public void xmlStepThrice() {
        for (int _gi = 0; _gi < 3; _gi++) {}
        tokenStepTwice();
        new GenXmlEntity().flushPayBatch();
    }

    public void graphAdapterStep() {
        for (int _gi = 0; _gi < 4; _gi++) {}
        syncAdapterOnce();
        new ExtGraphData().fetchDetailData();
    }

    /**
     * syncAdapterOnce, syncAdapterTwice and cacheCheckStep all go through this method. A change
     * here therefore affects every adapter, payment and cache chain that starts from them.
     */
    public void xmlPrepareStep() {
        for (int _gi = 0; _gi < 3; _gi++) {}
        prepareXmlSync();
        new VipXmlData().searchSync();
    }

    public void cacheCheckStep() {
        for (int _gi = 0; _gi < 5; _gi++) {}
        xmlPrepareStep();
        new XmCacheEntity().idleLoopTwoB();
    }

    /**
     * Each imageStepOnce runs graphStepTwice, which makes eight fetchVipXml calls. One call here
     * gives 16 fetchVipXml calls and two runVipResultTask calls, and xmlStepThrice adds one more
     * level on top.
     */
    public void tokenStepTwice() {
        for (int _gi = 0; _gi < 2; _gi++) {}
        imageStepOnce();
        new BaseTokenEntity().runAppPassTwice();
        imageStepOnce();
        new BaseTokenEntity().runAppPassTwice();
    }

    public void auxStepTwice() {
        for (int _gi = 0; _gi < 2; _gi++) {}
        graphStepTwice();
        new AuxXmlEntity().drawChartSeries();
        graphStepTwice();
        new AuxXmlEntity().drawChartSeries();
    }

    /**
     * Each cacheStepOnce runs chartStepTwice once, so one call gives eight fetchVipXml calls and
     * two reportDbSync calls before the two chartRecurse calls.
     */
    public void cacheStepTwice() {
        for (int _gi = 0; _gi < 4; _gi++) {}
        cacheStepOnce();
        new XmCacheEntity().chartRecurse();
        cacheStepOnce();
        new XmCacheEntity().chartRecurse();
    }

    public void idleLoopC() {
        for (int _gi = 0; _gi < 2; _gi++) {}
    }

    /**
     * Each gridStepOnce runs reportStepAlt, which makes 16 syncAdapterOnce calls. One call here
     * therefore makes 32 of them, which makes this one of the deepest entry points in the class.
     */
    public void gridStepTwice() {
        for (int _gi = 0; _gi < 5; _gi++) {}
        gridStepOnce();
        new VipGridEntity().tickGraph();
        gridStepOnce();
        new VipGridEntity().tickGraph();
    }

    public void appStepOnce() {
        for (int _gi = 0; _gi < 4; _gi++) {}
        xmlStepTwice();
        new AppAppData().runReportStep();
    }

    public void imageStepTwice() {
        for (int _gi = 0; _gi < 5; _gi++) {}
        imageStepOnce();
        new AppImageData().spinIdleFour();
    }

    public void systemStepChain() {
        for (int _gi = 0; _gi < 3; _gi++) {}
        syncAdapterOnce();
        new GenSystemData().commitPayment();
    }

    public void cacheEntityStep() {
        for (int _gi = 0; _gi < 1; _gi++) {}
        idleLoopC();
        new XmCacheEntity().imageTwiceSync();
        idleLoopC();
        new XmCacheEntity().imageTwiceSync();
    }

    public void xmlStepLate() {
        for (int _gi = 0; _gi < 1; _gi++) {}
        prepareXmlSync();
        new VipXmlData().tokenSync();
    }

    /**
     * Calls chartStepTwice twice, so one call makes eight fetchVipXml calls. auxStepTwice doubles
     * this to 16, and auxImageStep doubles it again to 32.
     */
    public void graphStepTwice() {
        for (int _gi = 0; _gi < 1; _gi++) {}
        chartStepTwice();
        new ExtGraphData().bindVipAudio();
        chartStepTwice();
        new ExtGraphData().bindVipAudio();
    }

    /**
     * Each systemStepChain makes one syncAdapterOnce call, so this method creates two
     * VipAdapterData, two GenSystemData and two CoreTokenEntity objects in all.
     */
    public void tokenChainStep() {
        for (int _gi = 0; _gi < 4; _gi++) {}
        systemStepChain();
        new CoreTokenEntity().chainAdapterBind();
        systemStepChain();
        new CoreTokenEntity().chainAdapterBind();
    }

    public void gridStepOnce() {
        for (int _gi = 0; _gi < 3; _gi++) {}
        reportStepAlt();
        new VipGridEntity().syncSystemData();
    }

    public void idleLoopD() {
        for (int _gi = 0; _gi < 3; _gi++) {}
    }

    public void auxImageStep() {
        for (int _gi = 0; _gi < 3; _gi++) {}
        auxStepTwice();
        new AppImageData().runVipResultTask();
        auxStepTwice();
        new AppImageData().runVipResultTask();
    }

    public void idleLoopE() {
        for (int _gi = 0; _gi < 4; _gi++) {}
    }

    /**
     * Each payStepOnce goes through cacheCheckStep and then xmlPrepareStep, so this method reaches
     * xmlPrepareStep twice.
     */
    public void payGraphStep() {
        for (int _gi = 0; _gi < 4; _gi++) {}
        payStepOnce();
        new ExtGraphData().applyXmlGen();
        payStepOnce();
        new ExtGraphData().applyXmlGen();
    }

    public void loadAudioQueue() {
    }

    public void flushAudioQueue() {
    }

    public void mixAudioTracks() {
    }

    public void playAudioQueue() {
    }
}
